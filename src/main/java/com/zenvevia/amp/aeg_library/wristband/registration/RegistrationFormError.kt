/*
 * Lists the registration form inputs that can fail validation, one value per rejected field.
 */
package com.zenvevia.amp.aeg_library.wristband.registration

enum class RegistrationFormError {
    INVALID_WRISTBAND_ID,
    INVALID_EMAIL,
    INVALID_PHONE,
    INVALID_FIRST_NAME,
    INVALID_LAST_NAME,
    INVALID_BIRTH_FORMAT,
    INVALID_AGE
}
