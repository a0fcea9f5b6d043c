/*
 * Keeps a Firestore document path with an optional result callback and error sink, and subscribes
 * to that document. retrySubscribe resolves the document reference through the app held by
 * RIOFirebaseManager and stores it in document. It then registers a SnapshotListener that holds
 * the retry count and this state. That listener calls retrySubscribe again on errors and reports
 * through callback or errorSink, so both should be set before subscribing.
 */
package app.selraren

import android.util.Log
import app.firebase.RIOFirebaseManager
import app.logging.logVerbose
import app.retry.ErrorSink
import app.transform.ResultHandler
import com.google.firebase.firestore.FirebaseFirestore

abstract class CloudObjectState {
    /**
     * Must be assigned before retrySubscribe; an unset lateinit path throws when read.
     */
    lateinit var path: String

    var callback: ResultHandler? = null

    var errorSink: ErrorSink? = null

    var document: vg.c_2? = null

    fun retrySubscribe(countInt: Int) {
        Log.v("RIOService", "SelraRenObjectState.retryWithSub retryCount: $countInt")

        val documentPath = path
        Log.v("RIOService", "RIOFirebaseManager.getDocument called")
        val app = RIOFirebaseManager.app
        val reference: vg.c_2?
        if (app != null) {
            Log.v("RIOService", "RIOFirebaseManager.getDocument app not null $app")
            // Look up the default Firestore instance of the app
            val component = RIOFirebaseManager.app!!.b(vg.h::class.java) as vg.h?
            android.support.v4.media.session.b_2.w(component, "Firestore component is not present.")
            // Locking the component means the "(default)" instance is created and cached only
            // once; later calls reuse the cached one.
            val firestore = synchronized(component!!) {
                var instance = component.a.get("(default)") as FirebaseFirestore?
                if (instance == null) {
                    instance = FirebaseFirestore.a(component.c, component.b, component.d, component.e, component.f)
                    component.a.put("(default)", instance)
                }
                instance!!
            }
            // Build the document reference for the stored path
            android.support.v4.media.session.b_2.w(documentPath, "Provided document path must not be null.")
            firestore.h.y()
            val resourcePath = ah.o_2.p(documentPath)
            val segments = resourcePath.a
            // An odd count such as three segments throws here before any reference or listener
            // exists, leaving document unchanged.
            if (segments.size % 2 != 0) {
                throw IllegalArgumentException(
                    "Invalid document reference. Document references must have an even number of segments, but " +
                        "${resourcePath.f()} has ${segments.size}"
                )
            }
            reference = vg.c_2(ah.i_2(resourcePath), firestore)
        } else {
            Log.v("RIOService", "RIOFirebaseManager.getDocument app null")
            // With no app, document becomes null, so no listener is registered and neither
            // callback nor errorSink is ever invoked.
            reference = null
        }

        document = reference
        logVerbose("SelraRenObjectState.subscribe document $reference")
        val doc = document
        if (doc != null) {
            // Passing countInt along lets consecutive failures raise the count across
            // resubscriptions instead of restarting it.
            val objectMapper = SnapshotListener(retryCount = countInt, this)

            // Listen for document snapshots on the default callback executor
            val executor = gh.l_2.a
            android.support.v4.media.session.b_2.w(executor, "Provided executor must not be null.")
            val options = xg.h()
            options.a = false
            options.b = false
            options.c = 1
            val listener = vg.b_2(doc, objectMapper)
            val asyncListener = xg.c_2(executor, listener)
            val query = xg.s_2(doc.a.a)
            val clientProvider = doc.b.h
            // The client and its registration are reached under the provider's lock, so concurrent
            // subscriptions do not interleave here.
            synchronized(clientProvider) {
                clientProvider.y()
                val client = clientProvider.c as ig.c_2
                val queryListener = xg.v_2(query)
                synchronized((client.e as gh.f).a) {}
                val registration = xg.t_2(queryListener, options, asyncListener)
                (client.e as gh.f).b(q0.d_2(26, client, registration))
            }
        }

    }

}
