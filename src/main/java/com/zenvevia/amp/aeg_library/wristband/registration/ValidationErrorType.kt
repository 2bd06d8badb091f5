/*
 * Outcome codes of a birth-year check, mapped to form errors during validation.
 */
package com.zenvevia.amp.aeg_library.wristband.registration

enum class ValidationErrorType {
    NO_ERROR,
    INVALID_VALUE,
    INVALID_AGE
}
