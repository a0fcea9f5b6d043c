/*
 * Validates form inputs and returns a ValidationResult that carries a string resource on failure.
 * RuleValidator switches on an integer rule for names, e-mails, open addresses and phone numbers.
 * DateOrLocationValidator either checks an eight-digit birthday against an age range or only that
 * a selection is non-empty. NameValidator applies length, repetition and character checks to names
 * and surnames. Each validator tests its cases in order and reports only the first failure.
 */
package app.location

import com.selvovo.android.R.string
import com.selvovo.android.core.client.models.LocationSelectionType
import java.time.DateTimeException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.regex.Pattern

/**
 * Rule codes: 0 name input, 1 e-mail, 2 open address, any other value phone number.
 */
class RuleValidator(val rule: Int) : LocationResolver {
    override fun validate(input: String) = when (rule) {
        0 -> when {
            input.isEmpty() -> ValidationResult(false, string.address_name_empty_error)
            input.length < 2 -> ValidationResult(false, string.input_min_length_error)
            else -> ValidationResult()
        }
        // Open addresses need 5 to 240 characters inclusive, so 4 fails the minimum and 241 the
        // maximum.
        2 -> when {
            input.isEmpty() -> ValidationResult(false, string.open_address_empty_error)
            input.length < 5 -> ValidationResult(false, string.open_address_min_length_error)
            input.length > 240 -> ValidationResult(false, string.open_address_max_length_error)
            else -> ValidationResult()
        }
        1 -> when {
            input.isEmpty() -> ValidationResult(false, string.email_empty_error)
            else -> handleEmail(input)
        }
        else -> when {
            input.isEmpty() -> ValidationResult(false, string.phone_number_empty_error)
            // Any phone length other than 9 reuses the empty-number error; a 9-character input
            // goes on to the repeat check.
            input.length == 9 -> checkPhoneIsNumber(input)
            else -> ValidationResult(false, string.phone_number_empty_error)
        }
    }

    private fun handleEmail(input: String): ValidationResult {
        val username = "^[a-zA-Z0-9._-]+$".toRegex()
        // The domain needs at least one dot between non-empty labels: 'mail.com' matches, while
        // 'com' and 'mail..com' do not.
        val domainName = "^([^.]+(\\.[^.])*(\\.[^.]+)+)$".toRegex()

        val parts = input.split("@")
        // Rejects input containing any listed character, or input without exactly one '@';
        // splitting 'a@b@c' gives three parts and fails.
        if (input.any { (it in "\u0131\u0130\u00fc\u015f\u00f6\u00e7+") } || parts.size != 2)
            return ValidationResult(false, string.email_format_error)
        val name = parts[0]
        val domain = parts[1]
        return when {
            !name.matches(username) -> ValidationResult(false, string.email_format_error)
            !domain.matches(domainName) -> ValidationResult(false, string.email_format_error)
            else -> ValidationResult()
        }
    }

    private fun checkPhoneIsNumber(phoneNumber: String): ValidationResult {
        // With 9 characters this takes the last seven; minOf guards shorter strings. '555111111'
        // ends in seven '1's and fails, while '123456789' passes.
        val repeat = phoneNumber.takeLast(minOf(7, phoneNumber.length))
        return if (repeat.all { it == repeat.first() })
            ValidationResult(false, string.phone_number_repeat_error) else ValidationResult()
    }
}

class DateOrLocationValidator : LocationResolver {
    // 0 checks a birthday, 1 checks a location selection.
    val mode: Int
    /**
     * The error reported for an empty selection in mode 1, or for an age under 16 in mode 0.
     */
    val errorRes: Int

    constructor(type: LocationSelectionType) {
        mode = 1
        errorRes = when (type) {
            LocationSelectionType.City -> string.city_empty_error
            LocationSelectionType.District -> string.district_empty_error
            LocationSelectionType.Neighborhood -> string.neighborhood_empty_error
        }
    }

    constructor(isRegisterActivity: Boolean) {
        mode = 0
        errorRes = if (isRegisterActivity) string.register_min_age_error else string.birthday_min_age_error
    }

    /**
     * Any mode other than 0 is treated as a selection check.
     */
    override fun validate(input: String) = if (mode != 0) {
        if (input.isNotEmpty()) ValidationResult() else ValidationResult(false, errorRes)
    } else {
        when {
            // Input is read as ddMMyyyy, for example '15061990'; any other length fails at once.
            input.length != 8 -> ValidationResult(false, string.birthday_empty_error)
            else -> {
                val day = input.substring(0,2).toIntOrNull()
                val month = input.substring(2,4).toIntOrNull()
                val year = input.substring(4,8).toIntOrNull()
                when {
                    // toIntOrNull yields null for non-numeric pieces such as '1a', which report
                    // the birthday-empty error.
                    day == null || month == null || year == null -> ValidationResult(false, string.birthday_empty_error)
                    else -> try {
                        // LocalDate.of throws DateTimeException for impossible dates such as
                        // 31022000, which the outer catch turns into the birthday-empty error.
                        LocalDate.of(year, month, day)
                        val formatter = DateTimeFormatter.ofPattern("ddMMyyyy", Locale.getDefault())
                        val age = try {
                            // Counts complete years, so someone turning 16 tomorrow is still 15; a
                            // parse failure gives -1 and then fails the under-16 check.
                            ChronoUnit.YEARS.between(LocalDate.parse(input, formatter), LocalDate.now()).toInt()
                        } catch (e: Exception) {
                            -1
                        }
                        when {
                            // Ages 16 to 90 inclusive pass.
                            age < 16 -> ValidationResult(false, errorRes)
                            age > 90 -> ValidationResult(false, string.birthday_max_age_error)
                            else -> ValidationResult()
                        }
                    } catch (ex: DateTimeException) {
                        ValidationResult(false, string.birthday_empty_error)
                    }
                }
            }
        }
    }
}

class NameValidator(val isName: Boolean) : LocationResolver {
    override fun validate(input: String) = when {
        input.isEmpty() || input.isEmpty() -> {
            ValidationResult(false, if (isName) string.name_empty_error else string.surname_empty_error)
        }
        input.length < 2 -> ValidationResult(false, string.input_min_length_error)
        // Rejects a first pair of equal letters regardless of case, as in 'Aaron'; the next case
        // rejects a last pair, as in 'Bell'.
        input.length > 1 && input[0].lowercaseChar() == input[1].lowercaseChar() ->
            ValidationResult(false, string.input_repeat_start_error)
        input.length > 1 && input[input.length -1].lowercaseChar() == input[input.length - 2].lowercaseChar() ->
            ValidationResult(false, string.input_repeat_end_error)
        // A first letter of Ğ in either case is rejected before the character pattern runs.
        input.firstOrNull()?.uppercaseChar() == 'Ğ' -> ValidationResult(false, string.input_start_g_error)
        // Only ASCII letters, the listed extra letters and spaces are allowed, so 'Ann-Marie' or
        // any digit fails.
        !Pattern.compile("[a-zA-ZığüşöçİĞÜŞÖÇ ]+").matcher(input).matches() -> {
            ValidationResult(false, string.input_invalid_char_error)
        }
        else -> ValidationResult()
    }
}
