/*
 * Runs a form submit as validation followed by a submit step. The two public constructors pack
 * different arguments into the same eleven fields, and invoke casts them back according to kind.
 * Both paths hide the keyboard and pass the field values to the validator. They keep only the
 * failing entries, as a map of key to error message, and write that map into an error state. Only
 * an empty map lets the path go on: kind 0 launches a phone verification coroutine and kind 1 runs
 * a profile save.
 */
package app.coroutine

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.profile.ProfileViewModel
import app.profile.form.SaveProfileAction
import app.ui2.n6_2
import checkout.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import q8.z_2

// Validates a form and submits it once no field has an error;
// kind 0 handles the phone number form, kind 1 the profile form.
class PhoneFormSubmitter private constructor(
    val kind: Int,
    val keyboardController: SoftwareKeyboardController?,
    val validator: CheckoutViewModel,
    val primaryInput: MutableState<String>,
    val secondaryState: MutableState<*>,
    val source: Any?,
    val linkedState: State<*>,
    val destination: Any?,
    val coroutineScope: CoroutineScope,
    val payload: Any?,
    val host: Any?,
) : Function0<Unit> {

    /**
     * Profile form layout: name input goes to primaryInput, surname input to secondaryState, phone
     * input to source, error state to linkedState, profile view model to destination, hostState to
     * payload and onSaved to host. The else branch of invoke casts the fields back in exactly this
     * layout.
     */
    constructor(
        hostState: n6_2,
        coroutineScope: CoroutineScope,
        nameInput: MutableState<String>,
        surnameInput: MutableState<String>,
        phoneInput: MutableState<String>,
        errorState: MutableState<*>,
        profileViewModel: ProfileViewModel,
        validator: CheckoutViewModel,
        keyboardController: SoftwareKeyboardController?,
        onSaved: () -> Unit,
    ) : this(
        1,
        keyboardController,
        validator,
        nameInput,
        surnameInput,
        phoneInput,
        errorState,
        profileViewModel,
        coroutineScope,
        hostState,
        onSaved,
    )

    /**
     * Phone form layout: phone input goes to primaryInput, error state to secondaryState, view
     * model to source, and the z_2 value, text and context go to destination, payload and host.
     */
    constructor(
        keyboardController: SoftwareKeyboardController?,
        validator: CheckoutViewModel,
        coroutineScope: CoroutineScope,
        phoneInput: MutableState<String>,
        errorState: MutableState<*>,
        viewModel: PhoneFormViewModel,
        linkedState: MutableState<*>,
        navController: z_2,
        payload: String,
        context: Context,
    ) : this(
        0,
        keyboardController,
        validator,
        phoneInput,
        errorState,
        viewModel,
        linkedState,
        navController,
        coroutineScope,
        payload,
        context,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any kind other than 0 takes the profile path.
        when (kind) {
            0 -> {
                val viewModel = source as PhoneFormViewModel
                val navController = destination as z_2
                val text = payload as String
                val context = host as Context
                keyboardController?.hide()
                val phoneInput = primaryInput
                // Only this trimmed copy is validated, so "  555 " is checked as "555". The
                // untrimmed state itself is what VerifyPhoneTask receives.
                val trimmedPhone = phoneInput.value.trim()

                val validationResults = validator.validate(mapOf("phoneNumberInput" to trimmedPhone))

                // Example: if the validator marks phoneNumberInput invalid with message m, errors
                // becomes {phoneNumberInput=m}. Valid entries drop out, so an all-valid result
                // gives an empty map.
                val errors = validationResults
                    .filter { !it.value.isValid }
                    .mapValues { it.value.errorMessage }

                val errorState = secondaryState as MutableState<Any?>
                errorState.value = errors

                // Reads back the map just stored. A non-empty map leaves the errors shown and
                // launches nothing.
                if ((errorState.value as Map<*, *>).isEmpty()) {
                    coroutineScope.launch(
                        block = VerifyPhoneTask(viewModel, linkedState, phoneInput, navController, text, context, null)
                    )
                }
            }
            else -> {
                val phoneInput = source as MutableState<String>
                val errorState = linkedState as MutableState<Any?>
                val profileViewModel = destination as ProfileViewModel
                val hostState = payload as n6_2
                val onSaved = host as () -> Unit
                val nameInput = primaryInput
                val name = nameInput.value
                val surnameInput = secondaryState as MutableState<String>
                val surname = surnameInput.value
                val phone = phoneInput.value
                // Unlike the phone path, these values are validated without trimming.
                val validationData = mapOf(
                    "nameInput" to name,
                    "surnameInput" to surname,
                    "phoneNumberInput" to phone,
                )
                // Built before validation, but invoked only when the error map is empty.
                val saveProfile = SaveProfileAction(
                    profileViewModel,
                    nameInput,
                    surnameInput,
                    phoneInput,
                    coroutineScope,
                    hostState,
                    onSaved,
                )
                keyboardController?.hide()

                val validationResults = validator.validate(validationData)

                val errors = validationResults
                    .filter { !it.value.isValid }
                    .mapValues { it.value.errorMessage }

                // Replaces whatever error map an earlier submit stored, including with an empty
                // one.
                errorState.value = errors

                if (errors.isEmpty()) {
                    saveProfile.invoke()
                }
            }
        }
    }
}
