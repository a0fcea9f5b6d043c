/*
 * Renders the recipient form shown in a bottom sheet. It has a close icon, a title, name and
 * surname fields side by side, a phone field and a save button. Field values and validation errors
 * sit in MutableState holders owned by the caller, so the sheet reads and writes them directly.
 * Each field removes only its own error key when edited. Save hides the keyboard and passes the
 * values and the errors state to profileViewModel.validateRecipient, with a recipient-mode
 * ReturnSubmitLambda as onValid; that callback copies the values into the checkout view model and
 * hides the sheet.
 */
package app.cart2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.ui.components.AppButton
import app.ui.components.AppTextField
import checkout.CheckoutViewModel
import com.selvovo.android.R
import db.clickableNoRipple
import forms.FormErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import phone.PhoneNumberInput
import profile.UserProfileViewModel
import theme.AppFonts
import theme.Dimens
import theme.FontScale
import theme.IconColors
import theme.TextColors
import theme.baseTextStyle
import unnamed.MaskTransformation

/** Content of the bottom sheet in which the recipient's name, surname and phone number are changed. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.ChangeRecipientSheetContent(
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    keyboardController: SoftwareKeyboardController?,
    profileViewModel: UserProfileViewModel,
    viewModel: CheckoutViewModel,
    name: MutableState<String>,
    errors: MutableState<Map<String, Int>>,
    surname: MutableState<String>,
    phone: MutableState<String>,
) {
    // imePadding lifts the whole column above the software keyboard, so the fields and the save
    // button stay reachable while typing.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding).imePadding()) {
        Icon(
            painter = painterResource(R.drawable.cross_icon),
            contentDescription = "",
            modifier = Modifier.align(Alignment.End).clickableNoRipple {
                // onDismiss is attached through invokeOnCompletion, so it runs only after the hide
                // job finishes or is cancelled, letting the sheet animate out before the caller
                // removes it.
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
            },
            tint = IconColors.neutral,
        )
        Spacer(Modifier.height(Dimens.titleTopSpacing))
        Text(
            text = stringResource(R.string.store_recipient_lowercase),
            style = baseTextStyle()
                .copy(fontSize = FontScale.title.size, fontFamily = AppFonts.bold)
                .copy(color = TextColors.primary, lineHeight = 39.2.sp),
        )
        Spacer(Modifier.height(Dimens.titleBottomSpacing))
        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.horizontalPadding)) {
            // Both columns use weight 1f, so name and surname split the row width equally after
            // the spacing.
            Column(Modifier.weight(1f)) {
                // The error key here must match the one validateRecipient writes. The map is
                // replaced with a new map instead of being mutated, which is what makes the state
                // change trigger recomposition.
                AppTextField(
                    label = R.string.name_input,
                    errorMessage = FormErrors.errorMessage(errors.value, "nameInput"),
                    value = name.value,
                    isError = errors.value.containsKey("nameInput"),
                    placeholder = R.string.name_placeholder,
                    onValueChange = {
                        name.value = it
                        errors.value = errors.value - "nameInput"
                    },
                    testTag = "changeRecipientNameInput",
                )
            }
            // Same pattern as the name field, keyed by "surnameInput", so editing one field never
            // clears another field's error.
            Column(Modifier.weight(1f)) {
                AppTextField(
                    label = R.string.surname_input,
                    errorMessage = FormErrors.errorMessage(errors.value, "surnameInput"),
                    value = surname.value,
                    isError = errors.value.containsKey("surnameInput"),
                    placeholder = R.string.surname_placeholder,
                    onValueChange = {
                        surname.value = it
                        errors.value = errors.value - "surnameInput"
                    },
                    testTag = "changeRecipientSurnameInput",
                )
            }
        }
        Spacer(Modifier.height(Dimens.fieldSpacing))
        // The visual transformation changes only how the text is displayed, so phone.value keeps
        // the raw typed characters; ReturnSubmitLambda adds the "05" prefix when saving.
        PhoneNumberInput(
            label = R.string.phone_number_input,
            errorMessage = FormErrors.errorMessage(errors.value, "phoneNumberInput"),
            value = phone.value,
            isError = errors.value.containsKey("phoneNumberInput"),
            onValueChange = {
                phone.value = it
                errors.value = errors.value - "phoneNumberInput"
            },
            visualTransformation = MaskTransformation('*', "*(***) *** ** **", "0(5"),
            testTag = "changeRecipientPhoneInput",
            placeholder = R.string.phone_number_input_placeholder,
        )
        Spacer(Modifier.height(Dimens.buttonTopSpacing))
        // The keyboard is hidden before validation so any error text shown by the fields is not
        // covered. The errors state is passed by reference so validateRecipient can fill it
        // directly.
        AppButton(
            text = R.string.save_and_continue,
            testTag = "changeRecipientSaveBtn",
            onClick = {
                keyboardController?.hide()
                profileViewModel.validateRecipient(
                    name = name.value,
                    surname = surname.value,
                    phoneNumber = phone.value,
                    errors = errors,
                    onValid = ReturnSubmitLambda(viewModel, name, surname, phone, scope, sheetState, onDismiss),
                )
            },
        )
    }
}
