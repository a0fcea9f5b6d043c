/*
 * Reports whether the profile form differs from its saved values by comparing each of seven state
 * holders with its saved counterpart.
 */
package app.profile.form

import androidx.compose.runtime.MutableState
import com.selvovo.android.core.client.models.Gender

class ProfileDirtyCheck(
    val savedName: String?,
    val savedSurname: String?,
    val savedPhone: String?,
    val savedGender: Gender?,
    val savedFlagOne: Boolean,
    val savedFlagTwo: Boolean,
    val savedFlagThree: Boolean,
    val nameState: MutableState<String>,
    val surnameState: MutableState<String>,
    val phoneState: MutableState<String>,
    val genderState: MutableState<Gender?>,
    val flagOneState: MutableState<Boolean>,
    val flagTwoState: MutableState<Boolean>,
    val flagThreeState: MutableState<Boolean>
) : Function0<Boolean> {
    /**
     * Comparisons use equals and stop at the first difference. A null saved name against an empty
     * nameState counts as changed, so the result is true.
     */
    override fun invoke(): Boolean {
        return nameState.value != savedName ||
            surnameState.value != savedSurname ||
            phoneState.value != savedPhone ||
            genderState.value != savedGender ||
            flagOneState.value != savedFlagOne ||
            flagTwoState.value != savedFlagTwo ||
            flagThreeState.value != savedFlagThree
    }
}
