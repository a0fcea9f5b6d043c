/*
 * Drives the member sign-up screen. It builds two tappable consent texts that open dialogs showing
 * HTML from view-model fields, a birth-date spinner limited to ages 16 to 90, and a register
 * button that validates the view model and posts a registration to the "EnduserAuthorizer" cloud
 * object. The registration reply supplies the OTP secret and instance id, kept in viewModel.otp
 * and instanceId, which the later SMS send and verify calls reuse, so registration must succeed
 * before either of them runs. Callback objects built with this fragment call back into it through
 * the public call… methods, showErrorDialog and onProfileLoaded.
 */
package com.app.gratis.ui.register

import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.app.gratis.core.AppConfig
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterRequest.LoginRequest
import com.app.gratis.service.retterRequest.RetterRegisterRequest
import com.app.gratis.service.retterRequest.RetterSendSmsRequest
import com.app.gratis.service.retterRequest.VerifySmsRequest
import com.app.gratis.service.retterResponse.staticPage.StaticPageItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.DateConverter
import com.app.gratis.utils.PhoneNumberTextWatcher
import com.app.gratis.utils.extensions.setDateOrder
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import databinding.FragmentRegisterBinding
import datepicker.SpinnerDatePickerDialog
import org.jetbrains.anko.alert
import request.CloudQueryOptions
import request.CloudQueryRequest
import span.SpanBuilder
import span.ClickableText
import span.ColoredText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Implements OnDateSetListener so that it can pass itself to the date dialog, which then reports
 * picks through onDateSet.
 */
class RegisterFragment : BaseFragment<FragmentRegisterBinding, RegisterViewModel>(
    RegisterViewModel::class.java
), SpinnerDatePickerDialog.OnDateSetListener {

    /**
     * Assigned in setupDatePicker, which setupListeners calls before it touches this field;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var datePickerDialog: SpinnerDatePickerDialog
    /**
     * Empty until a registration succeeds; sendSms and verifySms address the cloud object with
     * this id.
     */
    private var instanceId: String = ""
    /**
     * Lazy, so viewModel.pref is read only on first use, which is in the registration success
     * callback.
     */
    private val authManager by lazy { AuthManager(viewModel.pref) }

    override fun getLayoutResId(): Int = R.layout.fragment_register

    /**
     * getMembershipAgreement runs inside showMembershipAgreementText, so the CMS query starts when
     * the screen is set up.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        showMembershipAgreementText()
        showClarificationText()
        setupListeners()
    }

    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle(getString(R.string.register))
    }

    /**
     * Picks the first separator found, checking ".", then "-", then "/". A two-character first
     * field means day-first and a four-character field means year-first. "05-03-1990" gives
     * "dd-MM-yyyy" and "1990/03/05" gives "yyyy/MM/dd". Null, any other first-field length, or no
     * separator gives "". A string that holds both "." and "-" is matched on ".".
     */
    private fun getDateFormatPattern(dateString: String?): String {
        return when {
            dateString?.contains(".") ?: false -> {
                when {
                    dateString?.substringBefore(".")?.length == 2 -> "dd.MM.yyyy"
                    dateString?.substringBefore(".")?.length == 4 -> "yyyy.MM.dd"
                    else -> ""
                }
            }
            dateString?.contains("-") ?: false -> {
                when {
                    dateString?.substringBefore("-")?.length == 2 -> "dd-MM-yyyy"
                    dateString?.substringBefore("-")?.length == 4 -> "yyyy-MM-dd"
                    else -> ""
                }
            }
            dateString?.contains("/") ?: false -> {
                when {
                    dateString?.substringBefore("/")?.length == 2 -> "dd/MM/yyyy"
                    dateString?.substringBefore("/")?.length == 4 -> "yyyy/MM/dd"
                    else -> ""
                }
            }
            else -> ""
        }
    }
    /**
     * Loads the User object for the stored user id (defaulting to "") and calls its getProfile
     * method. Failure to get the object is dropped by the empty lambda.
     */
    fun getRetterProfile() {
        val cloudObjectOptions = SelraRenObjectOptions(
            classId = "User",
            instanceId = viewModel.pref.getString(PreferenceKeys.userIdKey(), ""),
            useLocal = true,
            culture = AppConfig.CULTURE
        )


        viewModel.rio.getCloudObject(
            cloudObjectOptions,
            { cloudObject: SelraRenObject ->

                cloudObject.call(
                    RioCallMethodOptions("getProfile"),
                    RetterProfileSuccessCallback(this),
                    RetterProfileErrorCallback(this)
                )
            },
            { }
        )
    }

    /**
     * Logs in with the email and password held in the view model. A failure to get the object goes
     * to errorEvent, which the observer in setupListeners shows with needsRetry false.
     */
    private fun login() {
        val loginRequest = LoginRequest(
            email = viewModel.email.get(),
            password = viewModel.password.get()
        )
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                classId = "EnduserAuthorizer",
                instanceId = AppConfig.SERVICE_INSTANCE_ID,
                useLocal = true,
                culture = AppConfig.CULTURE
            ),
            LoginRequestListener(loginRequest, this),
            { throwable ->
                viewModel.errorEvent.value = throwable?.message
            }
        )
    }
    /**
     * monthOfYear is zero-based, as Calendar expects. For year 1990, month 2 and day 5 the text
     * becomes "05-03-1990", which getDateFormatPattern later matches as "dd-MM-yyyy".
     */
    override fun onDateSet(
        view: DatePicker,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(year, monthOfYear, dayOfMonth)

        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val selectedDate: String = dateFormat.format(calendar.time)

        // binding is null-checked, so a callback that arrives after the view is gone writes
        // nothing.
        binding?.birthDateText?.text = selectedDate

    }
    /**
     * Shows the membership agreement as HTML rendered with FROM_HTML_MODE_LEGACY. If
     * membershipAgreement holds nothing yet, the text view is set to null. With no attached
     * activity the builder is null and no dialog appears.
     */
    private fun showMembershipAgreementDialog() {
        val builder = activity?.let { AlertDialog.Builder(it) }

        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_membership_agreement, null)

        builder?.setView(dialogLayout)
        val staticPageItem = viewModel.membershipAgreement.get() as StaticPageItem?

        val text = staticPageItem?.contentText
        val textView = dialogLayout.findViewById<TextView>(R.id.agreement_text)

        textView?.text=text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        builder?.setView(dialogLayout)
            ?.setTitle("Nova Elektronik Ticaret Sitesi Üyelik Sözleşmesi")
            ?.setPositiveButton(android.R.string.ok, null)
            ?.show()
    }

    /**
     * Same flow as showMembershipAgreementDialog, reusing the same layout, but it reads
     * clarificationText and uses its own title.
     */
    private fun showClarificationDialog() {
        val builder = activity?.let { AlertDialog.Builder(it) }
        val inflater = layoutInflater
        //aydınlatma metni
        val dialogLayout = inflater.inflate(R.layout.dialog_membership_agreement, null)
        builder?.setView(dialogLayout)
        val staticPageItem = viewModel.clarificationText.get() as StaticPageItem?
        val text = staticPageItem?.contentText
        val textView = dialogLayout.findViewById<TextView>(R.id.agreement_text)
        textView?.text=text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }

        builder?.setView(dialogLayout)
            ?.setTitle("Nova Elektronik Ticaret Sitesi Aydınlatma Metni")
            ?.setPositiveButton(android.R.string.ok, null)
            ?.show()
    }
    /**
     * The dialog opens on today's date. The picker's maxDate is today minus 16 years and its
     * minDate is today minus 90 years, so only birthdays for ages 16 to 90 can be chosen.
     */
    private fun setupDatePicker() {
        val c = Calendar.getInstance()
        datePickerDialog = SpinnerDatePickerDialog(
            requireContext(),
            R.style.MySpinnerDatePickerStyle,
            this,
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.datePicker.setDateOrder("dmy")
        val maxDate = Calendar.getInstance()
        val minDate = Calendar.getInstance()
        maxDate.add(Calendar.YEAR, -16)
        minDate.add(Calendar.YEAR, -90)
        datePickerDialog.datePicker.maxDate = maxDate.timeInMillis
        datePickerDialog.datePicker.minDate = minDate.timeInMillis
    }

    private fun setupListeners() {
        setupDatePicker()
        // Returning false leaves the touch to the field's own handling after the dialog is shown.
        binding?.birthDateText?.setOnTouchListener { _, _ ->
            datePickerDialog.setCanceledOnTouchOutside(false)
            datePickerDialog.show()
            false 
        }
        // Registration is reached only through this debounced click.
        binding?.registerButton?.setDebouncedClickListener {
            validateAndRegister()
        }
        binding?.phoneInput?.addTextChangedListener(
            PhoneNumberTextWatcher(
                binding?.phoneInput
            )
        )
        // Clears focusability whenever the date dialog closes, whether a date was picked or not.
        datePickerDialog.setOnDismissListener {
            binding?.birthDateText?.isFocusable = false
        }
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed. Errors
        // are shown without reopening the SMS dialog.
        binding?.viewModel?.errorEvent?.observe(viewLifecycleOwner,
            Observer { error ->
                error?.let { showErrorDialog(it, false) }
            }
        )
    }
    /**
     * Builds a span of an underlined, colored, size-14 link followed by plain text. Tapping the
     * link opens the agreement dialog.
     */
    private fun showMembershipAgreementText() {
        getMembershipAgreement()
        val spanBuilder = SpanBuilder()
        val linkUnit = ColoredText(
            "Üyelik Sözleşmesini",
            ContextCompat.getColor(requireContext(), R.color.categoryTextColor),
            14
        )
        val text = spanBuilder
            .append(linkUnit.withClick(ClickableText(binding?.membershipAgreementText) { _ ->
                showMembershipAgreementDialog()
            }.showUnderline()))
            .append(" okudum ve \nonaylıyorum.")
            .build()
        binding?.membershipAgreementText?.text = text
    }
    /**
     * Same span layout as the agreement text, but it starts no CMS query of its own.
     */
    private fun showClarificationText() {
        val spanBuilder = SpanBuilder()
        val linkUnit = ColoredText(
            "Aydınlatma Metnini",
            ContextCompat.getColor(requireContext(), R.color.categoryTextColor),
            14
        )
        val text = spanBuilder
            .append(linkUnit.withClick(ClickableText(binding?.clarificationText) { _ ->
                showClarificationDialog()
            }.showUnderline()))
            .append(" okudum ve \nonaylıyorum.")
            .build()
        binding?.clarificationText?.text = text
    }
    private fun validateAndRegister() {

        // register runs only when the view model's validate passes.
        if (viewModel.validate()) {
            register()
        }
    }
    private fun register() {
        try {
            // The pattern is derived from the text onDateSet wrote, so it is normally
            // "dd-MM-yyyy".
            val inputPattern=getDateFormatPattern(viewModel.birthDate.get())

            val inputFormatter = SimpleDateFormat(inputPattern, Locale.getDefault())

            val outputFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            viewModel.loading.set(true)
            // Parse failures, including those from an empty pattern, are caught by the outer catch
            // and rethrown to the caller.
            val date: Date = inputFormatter.parse(viewModel.birthDate.get())
            // The birth date is rewritten as yyyy-MM-dd, so "05-03-1990" becomes "1990-03-05".
            // iysAgreeDataTransfer is sent as true every time.
            val registerRequest = RetterRegisterRequest(
                name = viewModel.name.get(),
                surname = viewModel.surname.get(),
                email = viewModel.email.get(),
                password = viewModel.password.get(),
                phoneNumber = DateConverter.formatPhone(viewModel.phone.get()),
                gender = viewModel.gender(),
                receiveEmail = viewModel.isEmailAccepted.get(),
                receiveSms = viewModel.isSmsAccepted.get(),
                receiveCall = viewModel.isCallAccepted.get(),
                birthDay = outputFormatter.format(date),
                iysAgreeDataTransfer = true,
                iysAgreeMembership = viewModel.isContractAccepted.get(),
                iysAgreeClarification = viewModel.isApprovalAccepted.get()
            )

            // A POST with no instanceId creates the account. The reply's response map carries
            // secretOtp and instanceId.
            viewModel.rio.getCloudObject(
                SelraRenObjectOptions(
                    classId = "EnduserAuthorizer",
                    httpMethod = RioHttpMethod.POST,
                    body = registerRequest,
                    culture = AppConfig.CULTURE
                ),
                { cloudObject: SelraRenObject ->
                    viewModel.loading.set(false)
                    // When a key is absent, Kotlin's toString on null stores the text "null".
                    viewModel.otp.set(cloudObject.instance?.response?.get("secretOtp").toString())
                    instanceId = cloudObject.instance?.response?.get("instanceId").toString()
                    // Email and password are saved in two separate edits, each applied
                    // asynchronously.
                    viewModel.pref.edit().putString(PreferenceKeys.emailKey,viewModel.email.get()).apply()
                    viewModel.pref.edit().putString(PreferenceKeys.passwordKey,viewModel.password.get()).apply()
                    authManager.saveSession(
                        viewModel.gender(),
                        DateConverter.convert(viewModel.birthDate.get()).toString(),
                        instanceId,
                        viewModel.email.get()
                    )
                    // Opens the SMS dialog only after the OTP secret and instance id are stored,
                    // since verifySms needs both.
                    showSmsVerifyDialog()
                },
                { throwable->
                    viewModel.loading.set(false)
                    showError(throwable.toString())
                }
            )
        }catch (ex: Throwable){
            throw ex
        }

    }

    /**
     * The SMS dialog is shown before the request goes out. The POST sends the stored secretOtp to
     * the instance created at registration.
     */
    private fun sendSms() {
        showSmsVerifyDialog()

        val sendSmsRequest = RetterSendSmsRequest(
            secretOtp = viewModel.otp.get()
        )

        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                classId = "EnduserAuthorizer",
                instanceId = instanceId,
                httpMethod = RioHttpMethod.POST,
                useLocal = true
            ),
            SendSmsAction(sendSmsRequest, this),
            { throwable ->
                hideLoading()
                showError(throwable.toString())
            }
        )
    }
    /** The SMS code dialog (SmsVerifyAlert): "Gönder" checks the code, "Tekrar iste" sends a new one. */
    private fun showSmsVerifyDialog() {
        hideLoading()
        // Passes an empty EditText holder and this fragment to SmsVerifyAlert. hideLoading runs
        // first so the spinner does not sit over the dialog.
        requireActivity().alert(SmsVerifyAlert(Ref.ObjectRef<EditText>(), this)).show()
    }

    /**
     * Sends the stored secretOtp with the code the user typed. On failure the SMS dialog is
     * reopened and then the error is shown.
     */
    private fun verifySms(smsCode: String) {
        showLoading()
        val verifySmsRequest = VerifySmsRequest(
            secretOtp = viewModel.otp.get(),
            otp = smsCode
        )
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                classId = "EnduserAuthorizer",
                instanceId = instanceId,
                httpMethod = RioHttpMethod.POST,
                useLocal = true,
                culture = AppConfig.CULTURE
            ),
            VerifySmsCallback(verifySmsRequest, this),
            { throwable ->
                hideLoading()
                showSmsVerifyDialog()
                showError(throwable.toString())
            }
        )
    }
    /**
     * Asks the "CMS" instance for the staticPage records, limited to five fields including
     * contentText, which the two dialogs render.
     */
    private fun getMembershipAgreement(){

        val staticPageSelector = CloudQueryOptions(
            "staticPage",
            listOf(
                "title",
                "dataId",
                "order",
                "active",
                "contentText",
            ),
        )
        val selectionOperation = CloudQueryRequest(
            listOf(
                staticPageSelector
            )
        )
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                classId = "CMS",
                instanceId = "CMS",
                useLocal = true,
                culture = AppConfig.CULTURE
            ),
            MembershipAgreementCallback(selectionOperation, this),
            { throwable ->
                showError(throwable.toString())
            })
    }
    /**
     * When needsRetry is true, any dismissal of the error dialog reopens the SMS dialog, so the
     * user can enter the code again.
     */
    fun showErrorDialog(it: String, needsRetry: Boolean) {
        AlertDialog.Builder(requireContext())
            .setMessage(it)
            .setTitle("Hata")
            .setPositiveButton("Tamam", null)
            .setOnDismissListener {
                if (needsRetry) {
                    showSmsVerifyDialog()
                }
            }
            .show()
    }
    /**
     * These public wrappers let callback objects that hold this fragment reach the private SMS and
     * login steps.
     */
    fun callSendSms() = sendSms()

    fun callVerifySms(code: String) = verifySms(code)

    fun callShowSmsVerifyDialog() = showSmsVerifyDialog()

    fun callLogin() = login()

    /** The new member's profile is stored: loads the member's cart (on the main thread). */
    fun onProfileLoaded() {
        // Nothing runs if the fragment has no activity or the activity is not a DashboardActivity.
        activity?.runOnUiThread { (activity as? DashboardActivity)?.refreshCartIfLoggedIn() }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


    }


}
