/*
 * Returns default values and actions from one no-argument function object, with the result chosen
 * by the index fixed at construction. Some indexes return constants such as Unit, null or true, or
 * fresh objects such as a UUID string, GoogleMapOptions or OkHttpClient. Others call the handlers
 * currently held by SearchDraftState and FilterState, and a few throw because a CompositionLocal
 * is missing.
 */
package app.ui.screens2

import app.multi2.AppConfig
import app.settings2.AppUtils
import com.google.android.gms.maps.GoogleMapOptions
import okhttp3.OkHttpClient
import android.content.Context
import java.lang.reflect.Method
import kotlin.random.Random

/**
 * No-argument lambdas merged into one class; [index] selects which body runs.
 */
class DefaultProviders(
    val index: Int,
) : () -> Any? {

    /**
     * Nothing is cached between calls, so index 5 yields a new UUID and index 18 a new
     * OkHttpClient each time.
     */
    override fun invoke() = when (index) {
        // The handler is read from .value at call time, so replacing the stored lambda changes
        // what later calls run. A value that is not a function throws ClassCastException.
        0 -> (SearchDraftState.onActionClick.value as () -> Unit) ()
        1 -> Unit
        2 -> (FilterState.onPrimaryClick.value as () -> Unit) ()
        3 -> (FilterState.onSecondaryClick.value as () -> Unit) ()
        4 -> Unit
        5 -> java.util.UUID.randomUUID().toString()
        6 -> Unit
        7 -> null
        8 -> null
        9 -> {
            d2.u_2.d("Unexpected call to default provider")
            // Index 9 logs through d2.u_2.d and then always throws a6.w_2.
            throw a6.w_2()
        }
        10 -> true
        11 -> dj.a_2.a()
        12 -> GoogleMapOptions()
        13 -> throw java.lang.IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
        14 -> AppUtils.notifyAction()
        // The result ranges from 65536 to 2147483647 inclusive: nextInt gives 0 to 2147418111, and
        // adding 65536 tops out at Int.MAX_VALUE without overflow.
        15 -> Random.nextInt(2147418112) + 65536
        16 -> null
        17 -> Unit
        18 -> OkHttpClient()
        // Falls back to plain preferences when the encrypted store cannot be created.
        19 -> try {
            // Any Exception raised while building the key with a7.h1_2, s() and f(), or while
            // opening the store, sends control to the catch.
            val context: Context = AppConfig.applicationContext
            val key = a7.h1_2(context).apply { s() }.f()
            val prefsContext: Context = AppConfig.applicationContext
            n9.b_2.a(
                prefsContext,
                "rio-encrypted-prefrences",
                key,
            )
        } catch (e: Exception) {
            val fallbackContext: Context = AppConfig.applicationContext
            // Mode 0 is Context.MODE_PRIVATE.
            fallbackContext.getSharedPreferences("rio-preferences", 0)
        }
        20 -> null
        21 -> AppUtils.notifyAction()
        22 -> throw java.lang.IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
        23 -> n2.c_2(LinkedHashMap())
        24 -> null
        25 -> AppUtils.notifyAction()
        26 -> null
        27 -> null
        28 -> runCatching {
            // Finds getThreadSession by reflection and makes it accessible. Any Throwable along
            // the way yields null instead of propagating.
            android.database.sqlite.SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply { isAccessible = true }
        }.getOrNull()
        else -> runCatching {
            (q9.b_2.d.value as? Method)?.returnType?.getDeclaredMethod("beginTransaction", Int::class.javaPrimitiveType, android.database.sqlite.SQLiteTransactionListener::class.java, Int::class.javaPrimitiveType, android.os.CancellationSignal::class.java)
        }.getOrNull()
    }

}
