/*
 * Static companion members: a prebuilt lazyRio value and a rio getter that reads
 * GratisMainActivity.rio on every access.
 */
package app.di

import app.settings2.UiLambdaDispatcher
import com.selvovo.android.GratisMainActivity
import hg.ActivityHolder
import l2.c_2

abstract class ActivityRio {
    companion object {
        @JvmField
        val lazyRio = c_2(-1797003700, UiLambdaDispatcher(6), false)

        @JvmStatic
        val rio: ActivityHolder
            get() = GratisMainActivity.rio
    }
}
