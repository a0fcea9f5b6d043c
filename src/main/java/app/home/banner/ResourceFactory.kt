/*
 * Bundles three unrelated callbacks behind one four-argument function type; kind chooses how the
 * target and the four arguments are cast and used. Kind 0 composes one image of a GratisBeauty
 * gallery at the given index. Kind 1 resolves a Typeface from the four arguments through the
 * target's resolver. Any other kind binds stored arguments onto a SQLite query and returns a
 * cursor over it. In each branch the arguments must have exactly the cast types, or a
 * ClassCastException is thrown.
 */
package app.home.banner

import android.content.Context
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import app.theme.AppColors
import com.selvovo.android.core.client.models.GratisBeauty
import e4.f0_2
import e4.q_2
import kotlin.jvm.functions.Function4

class ResourceFactory(val target: Any, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val gratisBeauty = target as GratisBeauty
                // p1 is not read in this branch. p2 is the gallery index, and imageUrlList must
                // hold an entry at it, or the lookup throws.
                val index = (p2 as Int)
                val composer = p3 as Composer
                // The Android context is read from the composition, so this branch needs a live
                // Composer passed in during composition.
                val context = composer.consume(LocalContext) as Context
                val imageRequestBuilder = ta.h(context)
                imageRequestBuilder.c = gratisBeauty.imageUrlList[index]
                imageRequestBuilder.b()
                ja.p_2.b(
                    imageRequestBuilder.a(), "",
                    db.i_2.n(
                        androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, 220f),
                        s1.e_2.a(AppColors.blackAlpha87)
                    ),
                    n3.i_2.e, composer, 1572912, 4024
                )
                return Unit
            }
            1 -> {
                val fragment = target as i4.c_2
                val fontWeight = p1 as e4.j_2
                val fontStyle = p2 as e4.t_2
                val importanceCh = p3 as e4.p_2
                val testVideo = p4 as q_2
                val context2 = fragment.e as e4.k
                val font = context2.b(fontWeight, fontStyle, importanceCh.a, testVideo.a)
                // A result of type f0_2 is treated as final and unwrapped directly. Anything else
                // is wrapped using the current fragment.g0 value, and the wrapper is stored back
                // in g0 before its value is returned.
                return if (font !is f0_2) {
                    // Results that may still change are tracked so they can be re-resolved later
                    val tracker = hg.a_2(font, fragment.g0)
                    fragment.g0 = tracker
                    tracker.d as Typeface
                } else {
                    font.a as Typeface
                }
            }
            else -> {
                val handler = target as g5.i_2
                val pkg = p1 as SQLiteDatabase
                val driver = p2 as SQLiteCursorDriver
                val sql = p3 as String
                val qry = p4 as SQLiteQuery
                val stmt = q9.h(qry)
                val openHelper = handler.b as g9.e_2
                // count is the length of the type-code array. Index 0 is never read, so bindings
                // cover indices 1 to count − 1; for example, a length of 3 binds slots 1 and 2.
                val count = openHelper.d.size
                // Binding slots are 1-based; the type code selects which array holds the value
                var oldIdx = 1
                while (oldIdx < count) {
                    // Type codes outside 1 to 5 leave the slot unbound. Codes 3 and 4 need a
                    // non-null stored value, or the !! throws NullPointerException. Code 4 passes
                    // the value before the index, unlike the other codes.
                    when (openHelper.d[oldIdx]) {
                        1 -> stmt.f(oldIdx, openHelper.e[oldIdx])
                        2 -> stmt.s(oldIdx, openHelper.f[oldIdx])
                        3 -> stmt.p(oldIdx, openHelper.X[oldIdx]!!)
                        4 -> stmt.h(openHelper.Y[oldIdx]!!, oldIdx)
                        5 -> stmt.i(oldIdx)
                    }
                    oldIdx = oldIdx + 1
                }
                // The cursor is built over the same query whose arguments were just bound, so
                // binding has to finish first.
                return SQLiteCursor(driver, sql, qry)
            }
        }
    }
}
