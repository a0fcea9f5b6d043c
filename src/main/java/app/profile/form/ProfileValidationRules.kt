/*
 * Registers the profile form's validators under nameInput, surnameInput and birthDayInput. These
 * are the same three keys SubmitProfileAction uses to build its validation map, and instances are
 * also passed on to the profile update and delete coroutines.
 */
package app.profile.form

import app.giftcard.errors.ErrorHandler
import app.location.DateOrLocationValidator
import app.location.NameValidator
import app.location.ValidationManager

/** Profil formunun alan doğrulama kurallarını kaydeden sınıftır */
class ProfileValidationRules : ErrorHandler() {
    fun registerFields(validationManager: ValidationManager) {
        validationManager.rules["nameInput"] = NameValidator(true)
        validationManager.rules["surnameInput"] = NameValidator(false)
        validationManager.rules["birthDayInput"] = DateOrLocationValidator(false)
    }
}
