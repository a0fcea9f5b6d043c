/*
 * Serves as one callback class for several form events, with mode deciding how the argument and
 * the shared state are read. Modes 0 to 2 treat state as the error map and clear one location key.
 * Mode 4 treats the argument as an ActivityResult carrying an SMS. Every other mode, including 3,
 * treats the argument as a FocusState.
 */
package address.form

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.settings2.AppUtils
import app.settings2.clearInputError

/**
 * Mode 0-2: ilgili alanın hatasını temizler.
 * Mode 4: SMS'ten gelen 6 haneli kodu alana yazar.
 * Diğer modlar: odak durumunu günceller.
 */
class OtpFieldHandler(private val callback: ((Any?) -> Unit)?, private val state: MutableState<Any?>, private val mode: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> AppUtils.clearInputError("cityInput", state.value as Map<String, String>, callback)
            1 -> AppUtils.clearInputError("districtInput", state.value as Map<String, String>, callback)
            2 -> AppUtils.clearInputError("neighborhoodInput", state.value as Map<String, String>, callback)
            4 -> {
                val result = p1 as ActivityResult
                val data = result.data
                // -1 is Activity.RESULT_OK, so a cancelled result, or one with no intent, leaves
                // the state unchanged.
                if (result.resultCode == -1 && data != null) {
                    val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                    // The first run of six digits is taken. For example, "Code 123456 ref
                    // 98765432" yields "123456". With no match the code is empty and nothing is
                    // written.
                    val code = Regex("\\d{6}").find(message ?: "")?.value ?: ""
                    if (code.length == 6) {
                        state.value = code
                        callback!!.invoke(code)
                    }
                }
            }
            else -> {
                val focusState = p1 as FocusState
                state.value = focusState.isFocused
                callback?.invoke(focusState)
            }
        }
    }
}
