/*
 * Models a person being registered: Gson writes it out in a registration request and reads it back
 * as an entry of registration or report payloads. The constructor fills the sign-up form values,
 * and the isValid and validateBirthYear methods check those values. Fields such as the registrant
 * id, password and tag ids are set only when Gson fills them from JSON, since no constructor or
 * setter here assigns them.
 */
package com.zenvevia.amp.aeg_library.api.model;

import android.text.TextUtils;
import android.util.Patterns;

import com.zenvevia.amp.aeg_library.wristband.registration.ValidationErrorType;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class Registrant {

    /**
     * Smallest accepted gap between the current year and the birth year; only whole years are
     * subtracted, so month and day play no part.
     */
    private static final int MIN_AGE = 13;
    private static final int MIN_YEAR = 1900;
    private static final int PHONE_NUMBER_LENGTH = 10;

    @SerializedName("registrant_id")
    private String registrantId;

    @SerializedName("email_params")
    private Object emailParams;

    @SerializedName("email")
    private String email;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("password")
    private String password;

    @SerializedName("location")
    private String location;

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("facebook_id")
    private String facebookId;

    @SerializedName("fb_opt_in")
    private String fbOptIn;

    @SerializedName("tag_id")
    private String tagId;

    @SerializedName("voucher_tag_id")
    private String voucherTagId;

    @SerializedName("registration_code")
    private String registrationCode;

    @SerializedName("external_registration_id")
    private String externalRegistrationId;

    @SerializedName("phone")
    private String phoneNumber;

    @SerializedName("sms_opt_in")
    private Integer smsOptIn;

    /**
     * Stores the form values as given, without checking them, and sets location to a fixed string.
     * Every other field stays null, including smsOptIn and externalRegistrationId until their
     * setters run.
     */
    public Registrant(String email, String firstName, String lastName, String birthday, String registrationCode, String phoneNumber) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthday = birthday;
        this.registrationCode = registrationCode;
        this.phoneNumber = phoneNumber;
        // Fixed default location
        this.location = "90210";
    }

    public boolean isValidRegistrationCode() {
        return !TextUtils.isEmpty(registrationCode);
    }

    public boolean isValidEmail() {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Accepts any non-empty string of exactly ten characters; only the length is compared, so
     * digits, spaces or dashes all count alike.
     */
    public boolean isValidPhone() {
        return !TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == PHONE_NUMBER_LENGTH;
    }

    public boolean isValidFirstName() {
        return !TextUtils.isEmpty(firstName);
    }

    public boolean isValidLastName() {
        return !TextUtils.isEmpty(lastName);
    }

    /**
     * Returns INVALID_VALUE when the birthday is empty, not all digits, before MIN_YEAR or after
     * the current year. It returns INVALID_AGE when the year is in range but fewer than MIN_AGE
     * years back, and NO_ERROR otherwise. The birthday must be non-null, because isEmpty is called
     * on it directly.
     */
    public ValidationErrorType validateBirthYear() {
        ValidationErrorType res = ValidationErrorType.NO_ERROR;

        if (!birthday.isEmpty() && android.text.TextUtils.isDigitsOnly(birthday)) {
            int year = Integer.parseInt(birthday);
            Calendar now = Calendar.getInstance();
            int currentYear = now.get(Calendar.YEAR);
            boolean validYear = year >= MIN_YEAR && year <= currentYear;
            // For a current year Y, a birth year of Y minus 12 gives 12 and yields INVALID_AGE,
            // while Y minus 13 gives 13 and passes; the range check runs first, so a future year
            // reports INVALID_VALUE instead of an age error.
            boolean validAge = currentYear - year >= MIN_AGE;
            if (!validYear) {
                res = ValidationErrorType.INVALID_VALUE;
            } else if (!validAge) {
                res = ValidationErrorType.INVALID_AGE;
            }
        } else {
            res = ValidationErrorType.INVALID_VALUE;
        }

        return res;
    }

    public String getRegistrantId() {
        return registrantId;
    }

    public Object getEmailParams() {
        return emailParams;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPassword() {
        return password;
    }

    public String getLocation() {
        return location;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getFbOptIn() {
        return fbOptIn;
    }

    public String getTagId() {
        return tagId;
    }

    public String getVoucherTagId() {
        return voucherTagId;
    }

    public String getRegistrationCode() {
        return registrationCode;
    }

    public String getExternalRegistrationId() {
        return externalRegistrationId;
    }

    public void setExternalRegistrationId(String externalRegistrationId) {
        this.externalRegistrationId = externalRegistrationId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Integer getSmsOptIn() {
        return smsOptIn;
    }

    public void setSmsOptIn(Integer smsOptIn) {
        this.smsOptIn = smsOptIn;
    }
}
