/*
 * Opens the platform date dialog under a theme whose date picker uses spinner mode. The short
 * constructor supplies the app's spinner style. Month numbers follow DatePickerDialog's zero-based
 * months, so 0 is January.
 */
package datepicker

import android.app.DatePickerDialog
import android.content.Context
import androidx.annotation.StyleRes
import com.selvovo.android.R

/**
 * A date dialog that shows day, month and year spinners instead of a calendar (the theme's date
 * picker is in spinner mode). The listener gets the date chosen when the user confirms.
 */
class SpinnerDatePickerDialog(
    context: Context,
    @StyleRes theme: Int,
    listener: OnDateSetListener?,
    year: Int,
    monthOfYear: Int,
    dayOfMonth: Int
) : DatePickerDialog(context, theme, listener, year, monthOfYear, dayOfMonth) {

    /** With the app's spinner theme. */
    constructor(context: Context, listener: OnDateSetListener?, year: Int, monthOfYear: Int, dayOfMonth: Int) :
        this(context, R.style.MySpinnerDatePickerStyle, listener, year, monthOfYear, dayOfMonth)

    /**
     * Extends only the platform listener, so any implementation can go straight to
     * DatePickerDialog's constructor.
     */
    interface OnDateSetListener : DatePickerDialog.OnDateSetListener
}
