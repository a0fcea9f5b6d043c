/*
 * Builds a store during construction from a wrapped callback, a second callback and a scope value,
 * then publishes it through the delegate's c field under double-checked locking. load passes this
 * holder and the given argument to a launch call.
 */
package app.store

import android.content.Context
import app.ui2.x_2
import app.ui.home.f0_2
import app.multi2.i_2
import q5.a0_2
import q5.w_2
import q5.z_2
import t1.v_2
import u5.d_2
import u5.h

class DataStoreHolder(context: Context, val storeName : String){
    val scopeHolder = ThreadLocal<d_2>()
    val dataStore : d_2

    init {
        val corruptionHandler = r5.a_2(DataStoreCallback(this, 0))
        val migrationsProducer = DataStoreCallback(this, 1)
        val scope = f0_2.b(mf.b_2.w(`is`.d_2.c, f0_2.d()))
        val store = t5.a_2(storeName, corruptionHandler, migrationsProducer, scope)
        // The store is created only once, guarded by the delegate's lock.
        var created = store.c
        // store.c is checked again inside the lock on store.b, so only one thread that reaches it
        // assigns the value.
        if (created == null) {
            synchronized(store.b) {
                if (store.c == null) {
                    val applicationContext = context.applicationContext
                    // Migrations come from callback mode 1 invoked with the application context;
                    // the cast expects a List result.
                    val migrations = migrationsProducer.invoke(applicationContext) as List<*>
                    val fileProducer = x_2(18, applicationContext, store)
                    val storage = a0_2(h.a, z_2.a, v_2(fileProducer, 3))
                    val initializers = android.support.v4.media.session.b_2.U(i_2(migrations, null, 19))
                    store.c = d_2(d_2(w_2(storage, initializers, corruptionHandler, scope)))
                }
                created = store.c
            }
        }
        // Non-null here, because the lock block reads store.c again after any assignment.
        dataStore = created!!
    }

    fun load(j: qr.c_2) {
        f0_2.D(gr.j_2.a, i_2(this, j, null, 8))
    }
}
