/*
 * Hands a Store on before moving to the map: it writes the store under the key STORE through the
 * p0_2 reached from navigator.b.g(), then calls z_2.e with the MAP route. Both caseIndex branches
 * run the same steps.
 */
package app.delivery;

import androidx.lifecycle.p0_2;

import com.selvovo.android.core.client.models.Store;

import cr.c0_2;

import q8.j_2;
import q8.z_2;

import qr.a_2;

public final class StoreMapAction implements a_2 {
    public final int caseIndex;
    public final Store store;
    public final z_2 navigator;

    public StoreMapAction(final Store store, final z_2 navigator, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.store = store;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            default: {
                final z_2 navigator = this.navigator;
                final j_2 currentEntry = navigator.b.g();
                // If either lookup returns null, the store is not written, but z_2.e still runs
                // with MAP.
                if (currentEntry != null) {
                    final p0_2 savedState = currentEntry.b();
                    if (savedState != null) {
                        savedState.b(this.store, "STORE");
                    }
                }
                z_2.e(navigator, "MAP", null, 6);
                break;
            }
            case 0: {
                final z_2 navigator2 = this.navigator;
                final j_2 currentEntry2 = navigator2.b.g();
                if (currentEntry2 != null) {
                    final p0_2 savedState2 = currentEntry2.b();
                    if (savedState2 != null) {
                        savedState2.b(this.store, "STORE");
                    }
                }
                z_2.e(navigator2, "MAP", null, 6);
                break;
            }
        }
        return c0_2.a;
    }
}
