/*
 * Submits the profile form. It validates only the name, surname and birth date values, each under
 * its rule key. On failure it stores the error messages and scrolls to the first failing field. On
 * success it rewrites the birth date and launches ProfileUpdateCoroutine. The phone, city,
 * district and address states it holds are not checked here and are passed on unchanged.
 */
package app.profile.form

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.actions3.ProfileUpdateCoroutine
import app.location.ValidationManager
import app.settings2.AppUtils
import g1.p1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import q8.z_2

/**
 * Profil kaydetme işlemi başladığında çağrılan aksiyondur.
 * Input kontrollerini yapar ve hata varsa uygun input alanını günceller ve scroll eder.
 * Hata yoksa [ProfileUpdateCoroutine] gerekli parametreleriyle birlikte çağrılır.
 */
class SubmitProfileAction(
    private val validationManager: ValidationManager,
    private val focusItems: List<Pair<String, FocusRequester>>,
    private val fieldPositions: Map<*, *>,
    private val scrollState: p1_2,
    private val coroutineScope: CoroutineScope,
    private val nameInput: MutableState<String>,
    private val surnameInput: MutableState<String>,
    private val birthDayInput: MutableState<String>,
    private val inputErrors: MutableState<Map<String, String>>,
    private val validationRules: ProfileValidationRules,
    private val phoneNumberInput: MutableState<String>,
    private val cityInput: MutableState<String>,
    private val districtInput: MutableState<String>,
    private val addressInput: MutableState<String>,
    private val genricApi: z_2,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        // These keys must match those registered by ProfileValidationRules.registerFields.
        // Otherwise the values would not be matched to their validators.
        val map = mapOf(
            "nameInput" to nameInput.value,
            "surnameInput" to surnameInput.value,
            "birthDayInput" to birthDayInput.value
        )
        // Girdi verilerini kontrol ediyoruz.
        val validationResults = validationManager.validate(map)
        // hasError and errorMap are built from the same results, so errorMap is empty exactly when
        // hasError is false. For example, an invalid surname alone gives a map with just
        // surnameInput and its message.
        val hasError = validationResults.any { (_, result) -> !result.isValid }
        val errorMap = validationResults.filter { !it.value.isValid }
            .map { (key, result) -> key to result.errorMessage }
            .toMap()
        // The whole error map is replaced, not merged, so a field that now passes loses its old
        // message. The scroll then reads the new map back from inputErrors.
        if (hasError) {
            // Eğer hatalı inputlar var ise, hata mesajlarını set ediyoruz
            inputErrors.value = errorMap
            // ve ilk alana scroll ediyoruz.
            AppUtils.scrollToFirstError(
                inputErrors.value,
                focusItems,
                fieldPositions,
                scrollState,
                coroutineScope
            )
            return
        } else {

            // Girdi veriyi kontrol ettikten sonra Coroutine i yürütmek üzere yolluyoruz

            // 8 haneli (ggaayyyy) doğum tarihi yyyy-aa-gg formatına çevriliyor.
            var birthDayValue = birthDayInput.value
            // For example, "15031990" becomes "1990-03-15". Any other length, including an already
            // formatted "1990-03-15", is passed on unchanged.
            if (birthDayInput.value.length == 8) {
                birthDayValue = StringBuilder().append(birthDayInput.value.substring(4, 8))
                    .append("-").append(birthDayInput.value.substring(2, 4)).append("-")
                    .append(birthDayInput.value.substring(0, 2)).toString()
            }
            // Only the birth date is passed as a converted string; the name, surname, phone, city,
            // district and address go in as their MutableState objects.
            coroutineScope.launch(
                block = ProfileUpdateCoroutine(
                    validationRules = validationRules,
                    birthDay = birthDayValue,
                    nameInput = nameInput,
                    surnameInput = surnameInput,
                    genricApi = genricApi,
                    phoneNumberInput = phoneNumberInput,
                    cityInput = cityInput,
                    districtInput = districtInput,
                    addressInput = addressInput,
                    context = context,
                ),
            )
        }


    }
}
