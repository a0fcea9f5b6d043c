/*
 * Holds one delegate object, picked by whichever constructor runs, and meets many callback
 * interfaces by casting that delegate to the type a method needs and forwarding the call to it.
 * The delegate is typed Any?, so a constructor and a method must be paired: calling a method whose
 * cast does not match the stored object throws ClassCastException at call time. Beyond plain
 * forwarding, it fills a JSON option set and drives a vector of pending continuations. It also
 * offers AES/GCM helpers that put a 12-byte IV in front of the ciphertext and return Base64 text.
 */
package app.util

import a6.f1_2
import app.ui.home.l_2
import c9.c1_2
import c9.g0_2
import c9.h0_2
import cg.k
import com.google.android.gms.common.api.internal.u_2
import com.google.android.gms.common.internal.w_2
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.pelteno.insider.a3_2
import com.pelteno.insider.d4_2
import com.pelteno.insider.d_2
import com.pelteno.insider.h2_2
import com.pelteno.insider.m_2
import com.pelteno.insider.p0_2
import cr.c0_2
import e1.i0_2
import e1.r0_2
import f1.q_2
import f1.y_2
import f1.z_2
import f5.i1_2
import f5.j1_2
import f5.k1_2
import fe.g4_2
import fe.t0_2
import h0.t1_2
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import java.security.SecureRandom
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONException
import org.json.JSONObject
import za.p_2

/**
 * Implements a number of callback interfaces by forwarding each call to a single wrapped delegate.
 */
class ComponentAdapter :
    t1_2,
    g.b_2,
    b5.b_2,
    ag.a_2,
    ae.c_2,
    c1_2,
    SuccessContinuation<Any?, Void?>,
    com.google.android.gms.common.internal.e_2,
    a3_2,
    h2_2,
    q_2,
    OnCompleteListener<Any?>,
    t0_2,
    o9.b_2,
    u_2 {

    /**
     * The single target of the forwarding methods; a val, so it is set once by a constructor and
     * never replaced.
     */
    @JvmField
    val delegate: Any?

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(openHelper: p9.d_2) {
        delegate = openHelper
    }

    constructor(source: m4.c_2?) {
        delegate = i0_2(r0_2.a, source)
    }

    constructor(controller: k?, s: String?) {
        delegate = controller
    }

    constructor(context: Context?, analyticsBridge: String?) {
        val obj = n_2(context, analyticsBridge)
        delegate = obj
    }

    /**
     * Type 25 builds the player option object; any other type wraps an event logger.
     */
    constructor(context: Context?, data: Int) {
        when (data) {
            25 -> {
                val options = JSONObject()
                this.delegate = options
                // putInt casts the delegate to JSONObject, so the assignment above must come
                // before these calls or each one would fail its cast.
                putInt(0, "autoplay")
                putInt(0, "mute")
                putInt(0, "controls")
                putInt(1, "enablejsapi")
                putInt(0, "fs")
                val origin = "https://" + context!!.packageName
                try {
                    options.put("origin", origin)
                } catch (e: JSONException) {
                    throw RuntimeException("Illegal JSON value origin: $origin")
                }
                putInt(0, "rel")
                putInt(3, "iv_load_policy")
                putInt(0, "cc_load_policy")
            }
            else -> {
                val obj = n_2(context, null as String?)
                delegate = obj
            }
        }
    }

    constructor(first: Float, second: Float) {
        delegate = z_2(first, second, 0.01f)
    }

    /**
     * Type 28 creates a vector of pending requests; any other type a copy-on-write list.
     */
    constructor(data: Int) {
        delegate = when (data) {
            // The vector starts with 16 slots; cancelRequests and resumeAllPending read its count
            // c and backing array a.
            28 -> f2.e_2(arrayOfNulls<i1.h<Any>>(16))
            else -> {
                CopyOnWriteArrayList<Any>()
            }
        }
    }

    constructor(view: View?, window: Window?) {
        // Picks a wrapper by API level: 35 and up gets k1_2, 30 to 34 gets j1_2, lower gets i1_2,
        // e.g. SDK 33 takes the middle branch.
        val jar = Build.VERSION.SDK_INT
        this.delegate = when {
            jar >= 35 -> {
                k1_2(window)
            }
            jar >= 30 -> {
                j1_2(window)
            }
            else -> {
                i1_2(window)
            }
        }
    }

    override fun A(i: Int): View? = (delegate as g0_2).t(i)

    /**
     * Sums the view's right edge, the right value of b from its h0_2 layout params and its right
     * margin, e.g. 100 + 4 + 8 gives 112.
     */
    override fun B(view: View?): Int =
        view!!.getRight() + (view.getLayoutParams() as h0_2).b.right + (view.layoutParams as h0_2).rightMargin

    override fun C(bundle: Bundle?) {
        val eventName = "clx"
        val eventName2 = "_ae"
        // The delegate must implement both qf.b_2 and qf.c_2; the two fixed strings and the bundle
        // are passed to a unchanged.
        val analytics = (delegate as qf.b_2) as qf.c_2
        analytics.a(eventName, eventName2, bundle)
    }

    /**
     * Decrypts data laid out as a 12-byte IV followed by the AES/GCM ciphertext, using the delegate as key.
     */
    fun decrypt(encryptedData: ByteArray?): String? {
        try {
            // Input of 12 bytes or fewer has no room for an IV plus data, so it skips decryption
            // and returns null.
            if (encryptedData!!.size > 12) {
                val iv = ByteArray(12)
                val ciphertext = ByteArray(encryptedData.size - 12)
                System.arraycopy(encryptedData, 0, iv, 0, 12)
                System.arraycopy(encryptedData, 12, ciphertext, 0, ciphertext.size)

                // With a 128-bit tag, doFinal checks the tag at the end of the ciphertext; a wrong
                // key or changed bytes throw AEADBadTagException, which the catch logs before null
                // is returned.
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                val gcmSpec = GCMParameterSpec(128, iv)
                // The delegate must be a ByteArray of a valid AES key length (16, 24 or 32 bytes),
                // or init throws and the result is null.
                cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(delegate as ByteArray?, "AES"), gcmSpec)
                val decryptedData = cipher.doFinal(ciphertext)
                // Bytes become text with the platform default charset, UTF-8 on Android.
                return String(decryptedData)
            }
        } catch (e: Exception) {
            d_2.f.j(e)
        }
        return null
    }

    /**
     * Cancels every pending request and fails if any of them is still registered afterwards.
     */
    fun cancelRequests(reason: CancellationException) {
        val requests = delegate as f2.e_2
        // The continuations are copied out first, so the loop below runs over a fixed set even if
        // f changes the vector's contents.
        var i = requests.c
        val deferreds = arrayOfNulls<l_2<*>>(i)
        for (j in 0 until i) {
            deferreds[j] = (requests.a[j] as i1.h<*>).b
        }
        for (j in deferreds) {
            j!!.f(reason)
        }
        // Once every f call is done the count must be zero; any entry still present means its
        // cancellation did not remove it.
        if (requests.c != 0) {
            throw IllegalStateException("uncancelled requests present")
        }
    }

    override fun accept(client: Any?, source: Any?) {
        @Suppress("UNCHECKED_CAST")
        val taskSource = source as TaskCompletionSource<Any?>
        val gmsClient = client as id.f
        // Loads the API definition before the remote call.
        id.e_2.a
        val service = gmsClient.service as id.c_2
        val callbacks = delegate as w_2
        // Builds a parcel from the service, writes the callbacks into it and sends it with code 1;
        // the task gets its null result as soon as the send returns, not when the remote side
        // answers.
        val parcel = service.zaa()
        zac.zab(parcel, callbacks)
        service.zad(1, parcel)
        taskSource.setResult(null)
    }

    /**
     * Encrypts with the delegate as key; the result is a version byte, a random 12-byte IV and the ciphertext.
     */
    fun encryptWithVersion(dataToEncrypt: ByteArray?, minBatchSize: Int): String? {
        try {
            // The leading byte comes from a_2.b(minBatchSize); decrypt expects the IV at offset 0,
            // so this byte must be stripped before decrypt can read the output.
            val versionByte = byteArrayOf(com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.b(minBatchSize))
            val iv = ByteArray(12)
            // A fresh random IV per call keeps GCM from reusing a nonce under the same key.
            SecureRandom().nextBytes(iv)

            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val gcmSpec = GCMParameterSpec(128, iv)
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(delegate as ByteArray?, "AES"), gcmSpec)
            val ciphertext = cipher.doFinal(dataToEncrypt)

            // The layout is one version byte, 12 IV bytes, then the ciphertext with its 16-byte
            // tag, e.g. 10 plaintext bytes give 1+12+26 = 39 bytes, or 52 Base64 characters.
            val combined = ByteArray(1 + 12 + ciphertext.size)
            System.arraycopy(versionByte, 0, combined, 0, 1)
            System.arraycopy(iv, 0, combined, 1, 12)
            System.arraycopy(ciphertext, 0, combined, 13, ciphertext.size)

            return Base64.encodeToString(combined, Base64.NO_WRAP)
        } catch (e: Exception) {
            d_2.f.j(e)
        }
        return null
    }

    /**
     * Needs the JSONObject delegate from the type-25 constructor; putting an existing key again
     * overwrites its value.
     */
    fun putInt(value: Int, key: String?) {
        try {
            (delegate as JSONObject).put(key, value)
        } catch (e: JSONException) {
            throw RuntimeException("Illegal JSON value $key: $value")
        }
    }

    /**
     * Resumes every pending request and then clears them.
     */
    fun resumeAllPending() {
        val requests = delegate as f2.e_2
        vr.g_2(0, requests.c - 1, 1).forEach { i: Int ->
            (requests.a[i] as i1.h<*>).b.resumeWith(c0_2.a)
        }
        // h() is called only after the loop, so every entry is resumed with c0_2.a while it is
        // still in the array.
        requests.h()
    }

    override fun m(view: View?): Int =
        view!!.left - (view.layoutParams as h0_2).b.left - (view.layoutParams as h0_2).leftMargin

    override fun o(): Int = (delegate as g0_2).z()

    fun logEventInternal(eventName: String?, eventData: Bundle?) {
        // p_2.a is read before the check; the event reaches the n_2 delegate only when za.g0_2.c()
        // returns true, and is otherwise dropped without notice.
        p_2.a
        if (za.g0_2.c()) {
            (delegate as n_2).g(eventName, eventData)
        }
    }

    /**
     * Removes the child at the given index after stopping its animation.
     */
    fun removeChildAnimated(index: Int) {
        val agLayoutView = delegate as RecyclerView
        val child = agLayoutView.getChildAt(index)
        // getChildAt returns null for an index out of range, which skips the animation cleanup,
        // but removeViewAt still runs with that index.
        if (child != null) {
            RecyclerView.F(child)
            child.clearAnimation()
        }
        agLayoutView.removeViewAt(index)
    }

    override fun onCancel() {
        (delegate as f1_2).a()
    }

    /**
     * With null settings it logs a warning and finishes at once with a null result; otherwise the
     * returned task completes only when both tasks from the coordinator have finished.
     */
    override fun then(result: Any?): Task<Void?> {
        val appSettings = result as kg.b_2?
        val reportingCoordinator = (delegate as k).e
        return if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            Tasks.forResult(null)
        } else {
            Tasks.whenAll(cg.m_2.a(reportingCoordinator), reportingCoordinator.m.n(null, reportingCoordinator.e.a))
        }
    }

    override fun a() {
        val sendError = delegate as m_2
        // The event is built from data and recorded only when the delegate's a flag is true; any
        // exception is logged here and does not reach the caller.
        try {
            val data = sendError.b
            if (sendError.a) {
                val event = d_2.f.o("product_detail_page_view")
                event.d(data)
                event.e()
                d4_2.C(com.pelteno.insider.t1_2.visitProductDetailPage, 4, sendError.b())
                d4_2.D(com.pelteno.insider.t1_2.visitProductDetailPageDetail, 4, data)
            }
        } catch (e: Exception) {
            d_2.f.j(e)
        }
    }

    override fun b(value: String?) {
        (delegate as p0_2).v(1, null)
    }

    /**
     * Delivers a permission result map to the fragment that made the request; warns when no
     * matching request or fragment is known.
     */
    override fun k(result: Any?) {
        // Each true grant maps to 0 and each false to -1, the values of
        // PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED, e.g. {CAMERA=true,
        // RECORD_AUDIO=false} gives [0, -1].
        val grants = result as Map<String, Boolean>
        val permissionsContract = delegate as a6.t0_2
        val permissions = grants.keys.toTypedArray()
        val grantResults = ArrayList(grants.values)
        val grantResultsArray = IntArray(grantResults.size)
        for (i in grantResultsArray.indices) {
            grantResultsArray[i] = if (grantResults[i]) 0 else -1
        }
        // pollFirst takes the oldest pending request, so results are matched to requests in
        // first-in first-out order and that entry is removed even when no fragment is found for
        // it.
        val pendingRequest = permissionsContract.C.pollFirst()
        if (pendingRequest == null) {
            Log.w(
                "FragmentManager",
                "No permissions were requested for $this"
            )
            return
        }
        val who = pendingRequest.a
        val fragment = permissionsContract.c.p(who)
        if (fragment == null) {
            Log.w(
                "FragmentManager",
                "Permission request result delivered for unknown Fragment $who"
            )
            return
        }
        // The request code stored with the pending entry is passed back so the fragment can tell
        // its own requests apart.
        fragment.onRequestPermissionsResult(pendingRequest.b, permissions, grantResultsArray)
    }

    /**
     * Every index returns the same z_2 built by the float constructor.
     */
    override fun get(index: Int): y_2 = delegate as z_2

    override fun l(): h0.p0_2 = delegate as h0.p0_2

    /**
     * Counts the latch down once for each completed task, whether it succeeded, failed or was
     * cancelled, so a waiting thread is released in any of these cases.
     */
    override fun onComplete(task: Task<Any?>) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Returns the host's m minus A(), e.g. 500 and 120 give 380.
     */
    override fun w(): Int {
        val host = delegate as g0_2
        return host.m - host.A()
    }

    override fun j(childActionListener: ce.h?) {
        (delegate as bj.j_2).javaClass
    }

    companion object {
        /**
         * Decrypts data laid out as a 12-byte IV followed by the ciphertext; the key is padded or cut to 16 bytes.
         */
        @JvmStatic
        fun decryptWithKey(encryptedData: ByteArray?, keyData: ByteArray?): String? {
            try {
                if (encryptedData!!.size > 12) {
                    // The key is copied into a zero-filled 16-byte buffer: a 10-byte key gets six
                    // trailing zero bytes and a 20-byte key keeps only its first 16, so AES-128 is
                    // used for any key length.
                    val keyLength = keyData!!.size.coerceAtMost(16)

                    val iv = ByteArray(12)
                    val ciphertext = ByteArray(encryptedData.size - 12)
                    val keyBytes = ByteArray(16)

                    System.arraycopy(encryptedData, 0, iv, 0, 12)
                    System.arraycopy(encryptedData, 12, ciphertext, 0, ciphertext.size)
                    System.arraycopy(keyData, 0, keyBytes, 0, keyLength)

                    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                    val gcmSpec = GCMParameterSpec(128, iv)
                    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(keyBytes, "AES"), gcmSpec)
                    val decryptedData = cipher.doFinal(ciphertext)
                    return String(decryptedData)
                }
            } catch (e: Exception) {
                d_2.f.j(e)
            }
            return null
        }

        /**
         * Encrypts with a 16-byte key; a random 12-byte IV is prepended to the ciphertext.
         */
        @JvmStatic
        fun encryptToBase64(dataToEncrypt: ByteArray?, keyData: ByteArray?): String? {
            try {
                val iv = ByteArray(12)
                val keyBytes = ByteArray(16)

                val keyLength = keyData!!.size.coerceAtMost(16)

                SecureRandom().nextBytes(iv)
                System.arraycopy(keyData, 0, keyBytes, 0, keyLength)

                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                val gcmSpec = GCMParameterSpec(128, iv)
                cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"), gcmSpec)
                val ciphertext = cipher.doFinal(dataToEncrypt)

                // There is no version byte here, so the output matches the layout decryptWithKey
                // reads, e.g. 10 plaintext bytes give 12+26 = 38 bytes, or 52 Base64 characters.
                val combined = ByteArray(iv.size + ciphertext.size)
                System.arraycopy(iv, 0, combined, 0, iv.size)
                System.arraycopy(ciphertext, 0, combined, iv.size, ciphertext.size)

                return Base64.encodeToString(combined, Base64.NO_WRAP)
            } catch (e: Exception) {
                d_2.f.j(e)
            }
            return null
        }
    }

    /**
     * Passes all five values to the g4_2 delegate unchanged.
     */
    override fun v(errorMessage: String?, errorCode: Int, e: Throwable?, response: ByteArray?, responseHeaders: Map<String?, String>?) {
        (delegate as g4_2).A(errorMessage, errorCode, e, response, responseHeaders)
    }

    override fun u(fileName: String): o9.a_2 {
        // Wraps what F() returns from the p9.d_2 delegate in a new g9.a_2 on each call.
        return g9.a_2((delegate as p9.d_2).F())
    }
}
