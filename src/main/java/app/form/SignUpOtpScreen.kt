/*
 * Renders a sign-up form with name, surname, email, a read-only phone number, a masked birth date,
 * a gender choice and consent checkboxes. Field values live in FormViewModel as LiveData observed
 * as Compose state, and every edit goes back through one of the view model's update methods.
 * Validation errors are kept in a local map keyed by input ids, and a field's entry is dropped as
 * soon as the user edits that field. Pressing the register button hands that map, the focus
 * requesters, the scroll state and the current values to sendError. The view model's result flow
 * feeds handleSignUpResult, and both back handlers route to navigateBack with the token.
 */
package app.form

import app.ui.CustomTextField
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Gender
import kotlinx.coroutines.launch
import app.ui.screens3.BackPressHandler
import app.settings2.AppUtils
import app.location.ValidationState
import q8.z_2
import app.checkout2.BackNavigationHandler
import app.ui.components.InfoCard
import app.ui.components.InfoCardStyle
import app.ui.components.InfoCardType
import app.ui.components.TextFieldSize
import app.ui.components.TextFieldWithSupport
import app.ui.components.button
import app.ui.components.checkbox
import app.ui.components.radioGroup
import yl.AppColors
import yl.AppFonts
import yl.AppTextColors
import yl.AppTextStyles
import yl.Dimens
import yl.TextSizes

/**
 * phoneNumber and email come in as arguments and are not edited here. phoneNumber is only
 * displayed and forwarded, and email is forwarded to sendError beside the address typed into the
 * form. token is passed to back navigation and to result handling.
 */
@Composable
fun SignUpOtpContent(navController: z_2,phoneNumber:String,email:String,token:String){

    // The click handler launches sendError in this scope, so that work is cancelled if the screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so the field
    // values survive recomposition.
    val viewModel = viewModel<FormViewModel>()
    // Each observeAsState default is shown until its LiveData emits: empty strings for text, false
    // for checkboxes and FEMALE for gender.
    val name = viewModel.name.observeAsState("")
    val surname = viewModel.surname.observeAsState("")
    val emailAddress = viewModel.email.observeAsState("")
    val birthDay = viewModel.birthDay.observeAsState("")
    val selectedGender = viewModel.gender.observeAsState(Gender.FEMALE)
    val receiveCall = viewModel.receiveCall.observeAsState(false)
    val receiveSms = viewModel.receiveSms.observeAsState(false)
    val receiveEmail = viewModel.receiveEmail.observeAsState(false)
    val iysAgreeMembership = viewModel.iysAgreeMembership.observeAsState(false)
    val gratisAgreement = viewModel.gratisAgreement.observeAsState(false)
    // These are remembered so that the same ValidationState instance is bound once below and is
    // later passed to sendError.
    val validationState = remember { ValidationState() }
    // Keys are the input ids listed below. Replacing the map as a whole, instead of mutating it,
    // is what triggers recomposition.
    val errors = remember { mutableStateOf(emptyMap<String, Any>()) }
    val updateErrors: (Map<String, Any>) -> Unit = remember { { errors.value = it } }
    val scrollState = rememberScrollState()
    // Filled lazily by getOrPut as each field composes. remember keeps one FocusRequester per key
    // across recompositions, so sendError can focus a field by its id.
    val focusItems = remember { mutableMapOf<String, FocusRequester>() }
    // These ids follow on-screen order and are the same strings used as error keys and focus keys.
    // The list is rebuilt on every recomposition.
    val focusRequesterList = listOf(
        "nameInput",
        "surnameInput",
        "emailInput",
        "phoneNumberInput",
        "birthDayInput",
        "iysAgreeMembershipInput",
    )

    BackPressHandler(false) { navigateBack(navController, token) }
    BackNavigationHandler(false) { navigateBack(navController, token) }

    val result = viewModel.result.collectAsState()
    // Keyed on the emitted value, this effect restarts for each new result. It also runs once on
    // first composition, so handleSignUpResult receives the flow's initial value too.
    LaunchedEffect(result.value) {
        handleSignUpResult(result.value, token, navController, context)
    }
    // The Unit key runs this only once each time the screen enters composition.
    LaunchedEffect(Unit) {
        viewModel.bindValidation(validationState)
    }
    // The screen scrolls with scrollState above, which is also handed to the submit action.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .imePadding()
    ) {
        // Horizontal padding is applied here, so the Dividers further down, which sit outside this
        // column, span the full width.
        Column(modifier = Modifier.padding(horizontal = Dimens.horizontalPadding)) {
            Spacer(Modifier.height(Dimens.topSpacing))
            Row(horizontalArrangement = Arrangement.spacedBy(Dimens.horizontalPadding)) {
                // Both halves use weight(1f), so name and surname split the row width equally.
                Column(modifier = Modifier.weight(1f)) {
                    // If errors holds "nameInput", the field turns red and shows the supporting
                    // text. Typing builds errors.value - "nameInput", a new map without that key,
                    // which clears the error at once.
                    val hasError = errors.value.containsKey("nameInput")

                    TextFieldWithSupport(
                        textFieldSize = TextFieldSize.Medium,
                        label = R.string.name_input_label,
                        supportingText = AppUtils.getErrorCode(errors.value,"nameInput"),
                        text = name.value,
                        isError = hasError,
                        placeHolder = R.string.name_input_placeholder,
                        focusRequester = focusItems.getOrPut("nameInput") { FocusRequester() },
                        onTextChanged = {
                            viewModel.updateName(it)
                            updateErrors(errors.value - "nameInput")
                        },
                        test = "signUpNameOtpInput",
                        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None)
                    )
                }
                Column(modifier = Modifier.weight(1f)) {
                    TextFieldWithSupport(
                        textFieldSize = TextFieldSize.Medium,
                        label = R.string.surname_input_label,
                        supportingText = AppUtils.getErrorCode(errors.value,"surnameInput"),
                        text = surname.value,
                        isError = errors.value.containsKey("surnameInput"),
                        placeHolder = R.string.surname_input_placeholder,
                        focusRequester = focusItems.getOrPut("surnameInput") { FocusRequester() },
                        onTextChanged = {
                            viewModel.updateSurname(it)
                            updateErrors(errors.value - "surnameInput")
                        },
                        test = "signUpOtpSurnameInput",
                        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None)
                    )
                }
            }

            // No keyboardOptions is passed here, so TextFieldWithSupport's default applies to the
            // email field.
            TextFieldWithSupport(
                textFieldSize = TextFieldSize.Medium,
                label = R.string.membership_email_label,
                supportingText = AppUtils.getErrorCode(errors.value,"emailInput"),
                text = emailAddress.value,
                isError = errors.value.containsKey("emailInput"),
                placeHolder = R.string.email_input_placeholder,
                focusRequester = focusItems.getOrPut("emailInput") { FocusRequester() },
                onTextChanged = {
                    viewModel.updateEmail(it)
                    updateErrors(errors.value - "emailInput")
                },
                test = "signUpOtpMailInput"
            )

            // RoundedCornerShape with an Int takes a percentage, so the 6.dp shadow follows
            // corners rounded at 12 percent of the card's size.
            Column(
                modifier = Modifier
                    .padding(top = Dimens.itemTopPadding, bottom = Dimens.itemBottomPadding)
                    .shadow(6.dp, RoundedCornerShape(12))
            ) {
                InfoCard(
                    type = InfoCardType.Neutral,
                    style = InfoCardStyle.Card,
                    text = stringResource(R.string.register_email_verification_info)
                )
            }

            // The field is disabled and read-only, and its change callback does nothing. It shows
            // the phoneNumber argument with "05" put in front, so "321" is displayed as "05321".
            CustomTextField(
                label = R.string.phone_number_input_label,
                supportingText = AppUtils.getErrorCode(errors.value,"phoneNumberInput"),
                isEnabled = false,
                isReadOnly = true,
                text ="05"+phoneNumber,
                isError = errors.value.containsKey("phoneNumberInput"),
                onTextChanged = {},
                test = "signUpOtpPhoneNumberInput",
                placeHolder = R.string.phone_number_input_placeholder
            )

            // The mask has eight '*' slots separated by fixed dots. Edits go to updateBirthDay,
            // and any "birthDayInput" error is cleared.
            CustomTextField(
                textFieldSize = TextFieldSize.Medium,
                label = R.string.birthday_input_label,
                supportingText = AppUtils.getErrorCode(errors.value,"birthDayInput"),
                text = birthDay.value,
                isError = AppUtils.hasError(errors.value, "birthDayInput"),
                focusRequester = focusItems.getOrPut("birthDayInput") { FocusRequester() },
                onTextChanged = {
                    viewModel.updateBirthDay(it)
                    updateErrors(errors.value - "birthDayInput")
                },
                test = "signUpOtpBirthDateInput",
                mask = "**.**.****",
                maskChar = '*',
                placeHolder = R.string.birthday_input_placeholder
            )
            // A Spacer with only padding has no content, so it takes twice horizontalPadding in
            // height and in width.
            Spacer(Modifier.padding(Dimens.horizontalPadding))
            Text(
                text = stringResource(R.string.gender_title),
                style = AppTextStyles.body()
                    .copy(fontSize = TextSizes.default.title, fontFamily = AppFonts.heading)
                    .copy(color = AppTextColors.primary())
            )
            Column(modifier = Modifier.padding(horizontal = Dimens.sectionSpacing)) {
                // The options are the string labels of every Gender entry, in declaration order.
                // The selected label comes from the current gender, and a null gender leaves
                // nothing selected. The callback passes back a label string, not a Gender,
                // together with the context.
                radioGroup(
                    optionsList = Gender.entries.map {
                        stringResource(id = it.value)
                    }.toList(),
                    selectedOption = selectedGender.value?.let { stringResource(it.value) },
                    onOptionSelected = {
                        viewModel.selectGender(it, context)
                    })
            }
            Spacer(Modifier.padding(Dimens.horizontalPadding))
        }

        Divider(color = AppColors.divider)
        Column(
            modifier = Modifier.padding(
                horizontal = Dimens.horizontalPadding,
                vertical = Dimens.itemTopPadding
            )
        ) {
            // This checkbox has no error state and clears no error key. Its value reaches
            // sendError as allowContactPermission.
            checkbox(
                isChecked = gratisAgreement.value,
                content = { GratisCardAgreementText() },
                enabled = true,
                test = "signUpGratisCardBox",
                onCheckedChange = { viewModel.updateGratisAgreement(it) }
            )
        }
        Divider(color = AppColors.divider)
        Spacer(Modifier.height(Dimens.horizontalPadding))
        Column(modifier = Modifier.padding(horizontal = Dimens.horizontalPadding)) {
            // This is the only checkbox tied to validation. It shows an error from
            // "iysAgreeMembershipInput" and removes that key when toggled, and
            // MembershipAgreementText also receives the error map.
            checkbox(
                isChecked = iysAgreeMembership.value,
                isError = AppUtils.hasError(errors.value, "iysAgreeMembershipInput"),
                content = { MembershipAgreementText(navController, errors.value) },
                enabled = true,
                test = "signUpOtpMemberBox",
                onCheckedChange = {
                    viewModel.updateIysAgreeMembership(it)
                    updateErrors(errors.value - "iysAgreeMembershipInput")
                }
            )
            Spacer(Modifier.padding(Dimens.sectionSpacing))
            // The SMS, email and call checkboxes are not validated. Their values are only
            // forwarded to sendError as receiveSms, receiveEmail and receiveCall.
            checkbox(
                isChecked = receiveSms.value,
                text = stringResource(R.string.receiveSms),
                enabled = true,
                test = "signUpOtpSmsBox",
                onCheckedChange = { viewModel.updateReceiveSms(it) }
            )
            Spacer(Modifier.padding(Dimens.itemBottomPadding))
            checkbox(
                isChecked = receiveEmail.value,
                text = stringResource(R.string.receiveEmail),
                enabled = true,
                test = "signUpOtpEmailBox",
                onCheckedChange = { viewModel.updateReceiveEmail(it) }
            )
            Spacer(Modifier.padding(Dimens.itemBottomPadding))
            checkbox(
                isChecked = receiveCall.value,
                text = stringResource(R.string.receiveCall),
                enabled = true,
                test = "signUpOtpCallBox",
                onCheckedChange = { viewModel.updateReceiveCall(it) }
            )
            Spacer(Modifier.padding(Dimens.itemBottomPadding))

            // The handler reads each state's .value when it is clicked, so sendError gets the
            // values as they are at that moment. It also gets the mutable errors state, which lets
            // it write new errors that the fields above then display.
            button(
                textRes = R.string.register_bottom_button,
                test =  "sigUpCreateMembershipBtn",
                onClick = {
                    coroutineScope.launch {
                        sendError(
                            validationState,
                            focusRequesterList,
                            focusItems,
                            scrollState,
                            name.value,
                            surname.value,
                            emailAddress.value,
                            birthDay.value,
                            iysAgreeMembership.value,
                            errors,
                            viewModel,
                            phoneNumber = phoneNumber,
                            email = email,
                            gender = selectedGender.value,
                            receiveEmail = receiveEmail.value,
                            receiveSms = receiveSms.value,
                            receiveCall = receiveCall.value,
                            allowContactPermission = gratisAgreement.value,
                            context = context
                        )
                    }
                }
            )
            Spacer(Modifier.padding(Dimens.sectionSpacing))
        }
    }
}
