/*
 * Implements several interfaces with fixed endpoint strings, an uptime clock reading, a comparison
 * record built from two bundle reads, and a client factory; companion helpers turn a path or a
 * file into a parsed value.
 */
package app.facebook

import android.content.Context
import android.os.SystemClock
import e7.l_2
import java.io.File
import app.util4.b_2
import inapp.w0_2
import uh.a_2
import io.buffer.a0_2
import io.buffer.h
import app.net.c_2

class FacebookAuthProvider : wf.c_2, sc.a_2, td.c_2, br.a_2, za.c_2 {
    override fun get() : Any = a_2.e().also { mf.b_2.j(it) }

    override fun b() = SystemClock.elapsedRealtime()

    override fun c(context: Context, autoOpen: String, bundle: b_2): l_2 {
        return l_2().also {
            it.a = bundle.e(context, autoOpen)
            it.b = bundle.d(context, autoOpen, true)
            // c is 0 when both reads are zero, -1 when a is at least b, else 1; for example a=3
            // and b=5 give 1.
            it.c = if (it.a == 0 && it.b == 0) 0 else if (it.a >= it.b) -1 else 1
        }
    }

    companion object {
        @JvmStatic
        fun parsePath(path : String): a0_2 = c_2.d(h().apply { z0(path) }, false)

        @JvmStatic
        fun parseFile(file : File): a0_2 = parsePath(file.toString())
    }

    override fun e() = "fb_extend_sso_token"

    override fun g() = "oauth/access_token"

    override fun k(i : w0_2): Any = FacebookClient(i.a(Context::class.java))
}
