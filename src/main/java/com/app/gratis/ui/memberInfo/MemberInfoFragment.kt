/*
 * Loads the signed-in user's profile from a cloud "User" object, fills the view model and the
 * three consent checkboxes, and sends edits back through an "updateProfile" call. Both cloud calls
 * find the object by the user id stored in preferences. The checkbox states that come back with
 * the profile are kept as a baseline, and the submit button is enabled only while at least one
 * checkbox differs from it. A birthday picked in the spinner dialog is shown as dd-MM-yyyy and
 * converted to yyyy-MM-dd when the profile is sent.
 */
package com.app.gratis.ui.memberInfo

import com.app.gratis.core.BaseViewModelFragment
import android.os.Bundle
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.Toast
import com.app.gratis.core.AppConfig
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterRequest.RetterUpdateProfileRequest
import com.app.gratis.service.retterResponse.RetterProfileResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.PhoneNumberTextWatcher
import com.app.gratis.utils.extensions.debounceClick
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.cloud.SelraRenSuccessResponse
import datepicker.SpinnerDatePickerDialog
import databinding.FragmentMemberInfoBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MemberInfoFragment : BaseViewModelFragment<FragmentMemberInfoBinding, MemberInfoViewModel>(MemberInfoViewModel::class.java),
    SpinnerDatePickerDialog.OnDateSetListener {

    /**
     * Created in setupDatePicker, which setupListeners calls before any other use of this field.
     */
    lateinit var datePickerDialog: SpinnerDatePickerDialog
    /**
     * Baseline values set when the profile loads; updateSubmitState compares the checkboxes
     * against them, and until then all three are false.
     */
    var initialReceiveEmail: Boolean = false
    var initialReceiveSms: Boolean = false
    var initialSmsSent: Boolean = false
    override fun getLayoutResId(): Int = R.layout.fragment_member_info

    override fun onInit(savedInstanceState: Bundle?) {
        // The profile request runs asynchronously, so the listeners are set up without waiting for
        // its result.
        loadCurrentProfile()
        setupListeners()
    }

    private fun updateProfile() {
        (activity as DashboardActivity).hideKeyboard()

        val inputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val name = viewModel.name.get()
        val surname = viewModel.surname.get()
        val rawBirthDay = viewModel.birthDay.get()
        // A null or empty birthday sends the fixed fallback instead of an empty value.
        // A date picked here (dd-MM-yyyy) is sent as yyyy-MM-dd; a date as loaded is sent unchanged.
        inputFormat.isLenient = false
        val formattedDate = if (rawBirthDay.isNullOrEmpty()) {
            "1970-01-01"
        } else {
            // For example, a picked "07-03-1990" is sent as "1990-03-07".
            runCatching { outputFormat.format(inputFormat.parse(rawBirthDay)!!) }.getOrDefault(rawBirthDay)
        }
        val phoneNumber = viewModel.phoneNumber
        // These are null when the binding or checkbox is missing, and are then passed to the
        // request as null.
        val receiveEmail = binding?.receiveEmailCheckBox?.isChecked
        val receiveSms = binding?.receiveSmsCheckBox?.isChecked
        val smsActivation = binding?.smsSentCheckBox?.isChecked

        val request = RetterUpdateProfileRequest(
            name,
            surname,
            formattedDate,
            viewModel.getGender(),
            receiveEmail = receiveEmail,
            receiveSms = receiveSms,
            receiveCall = smsActivation,
            iysAgreeDataTransfer = true,
            iysAgreeClarification = true,
            iysAgreeMembership = true
        )
        // Falls back to an empty id when no user id is stored.
        val profileId = viewModel.pref.getString(PreferenceKeys.userIdKey(), "")
        // The first lambda handles the fetched object and the second handles a failed fetch;
        // hideLoading runs on both success and error paths.
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                classId = CLOUD_OBJ_USER,
                instanceId = profileId,
                useLocal = true,
                culture = AppConfig.CULTURE
            ),
            { cloudObj ->
                cloudObj.call<Any>(
                    RioCallMethodOptions("updateProfile", body = request),
                    { hideLoading() },
                    { t ->
                        showError(t.toString())
                        hideLoading()
                    }
                )
            },
            { t ->
                showError(t.toString())
                hideLoading()
            }
        )
    }

    private fun updateSubmitState() {
        // True if any checkbox differs from its baseline, and a missing checkbox counts as
        // changed; a null binding makes run return null, so the comparison with true gives false.
        val canClick = binding?.run {
            receiveEmailCheckBox?.let {
                it.isChecked != initialReceiveEmail
            } ?: true
                || receiveSmsCheckBox?.let {
                it.isChecked != initialReceiveSms
            } ?: true
                || smsSentCheckBox?.let {
                it.isChecked != initialSmsSent
            } ?: true

        } == true
        // For example, with email loaded as checked, unchecking it enables the button at full
        // opacity, and checking it again returns it to disabled at half opacity.
        binding?.submitButton?.isEnabled = canClick
        binding?.submitButton?.alpha = if (canClick) 1f else 0.5f
    }

    /**
     * Sets the toolbar title on the hosting dashboard activity.
     */
    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle(getString(R.string.my_member_information))
    }

    private fun setupDatePicker() {
        val calendar = Calendar.getInstance()
        datePickerDialog = SpinnerDatePickerDialog(
            requireContext(),
            this,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        )

        // users must be at least 16 years old
        val maxCal = Calendar.getInstance().apply { add(Calendar.YEAR, -16) }
        // The spinner cannot go beyond the moment 16 years before now.
        datePickerDialog.datePicker.maxDate = maxCal.timeInMillis
    }

    private fun setupListeners() {

        setupDatePicker()
        binding?.submitButton?.debounceClick { updateProfile() }

        // Returning false leaves the touch unconsumed, so the view still handles it after the
        // dialog is shown.
        binding?.birthDayView?.setOnTouchListener { _, _ ->
            datePickerDialog.setCanceledOnTouchOutside(false)
            datePickerDialog.show()
            false
        }

        datePickerDialog.setOnDismissListener {
            // Clears focusability when the dialog closes, whether a date was set or not.
            binding?.birthDayView?.isFocusable = false
        }

        binding?.phoneNumberInput?.addTextChangedListener(
            PhoneNumberTextWatcher(binding?.phoneNumberInput)
        )

        binding?.viewModel?.singleEvent?.observe(viewLifecycleOwner) { msg ->
            msg ?: return@observe
            // Null messages are skipped by the early return above.
            Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
        }

        // Local extension so each checkbox, if present, refreshes the submit state on every
        // change.
        fun CheckBox?.bind() {
            this?.setOnCheckedChangeListener { _, _ ->
                updateSubmitState()
            }
        }

        binding?.receiveSmsCheckBox?.bind()
        binding?.smsSentCheckBox?.bind()
        binding?.receiveEmailCheckBox?.bind()
    }

    override fun onDateSet(
        datePicker: DatePicker,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        val cal = Calendar.getInstance()
        // The month is zero-based as Calendar expects; the current time of day stays, but only the
        // date is formatted.
        cal.set(year, monthOfYear, dayOfMonth)
        val appFormat     = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // For example, year 1990, month index 2 and day 7 give "07-03-1990".
        val outputDate    = appFormat.format(cal.time)
        binding?.birthDayView?.text = outputDate
    }

    private fun loadCurrentProfile() {
        // Shows the loading state; success and the outer error path both clear it through this
        // flag.
        binding?.viewModel?.isLoading?.set(true)
        val profileId = viewModel.pref.getString(PreferenceKeys.userIdKey(), "")
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                classId = CLOUD_OBJ_USER,
                instanceId = profileId,
                useLocal = true,
                culture = AppConfig.CULTURE
            ),
            { cloudObj ->
                cloudObj.call<RetterProfileResponse>(
                    RioCallMethodOptions("getProfile"),
                    { response: SelraRenSuccessResponse<RetterProfileResponse> ->
                        viewModel.profile.set(response.body)
                        binding?.viewModel?.isLoading?.set(false)
                        // Fills the view model's fields from the profile before they are read
                        // below; each !! throws if the field is still null.
                        viewModel.fillFromProfile()
                        initialReceiveEmail = viewModel.receiveEmail.get()!!
                        initialReceiveSms = viewModel.receiveSms.get()!!
                        initialSmsSent = viewModel.receiveCall.get()!!

                        // apply the loaded states to the checkboxes
                        binding?.receiveEmailCheckBox?.isChecked = initialReceiveEmail
                        binding?.receiveSmsCheckBox?.isChecked = initialReceiveSms
                        binding?.smsSentCheckBox?.isChecked = initialSmsSent
                        // With the checkboxes matching the new baseline, this leaves the button
                        // disabled.
                        updateSubmitState()

                        val profile = viewModel.profile.get() as RetterProfileResponse?
                        binding?.phoneNumberInput?.isEnabled = profile?.phoneNumber.isNullOrEmpty() == true
                        // The SMS code input stays enabled only while no code is present.
                        binding?.smsCodeInput?.isEnabled = viewModel.smsCode.get().isNullOrEmpty() == true

                    },
                    { t ->
                        showError(t.toString())
                        // A failed getProfile call ends loading through hideLoading, while a
                        // failed object fetch clears the view model flag instead.
                        hideLoading()
                    }

                )
            },
            { t ->
                showError(t.toString())
                binding?.viewModel?.isLoading?.set(false)
            }
        )
    }

    override fun onStop() {
        // Only delegates to the superclass.
        super.onStop()
    }

    companion object {
        /**
         * Class id used to find the user cloud object for both loading and updating.
         */
        private const val CLOUD_OBJ_USER = "User"
    }
}
