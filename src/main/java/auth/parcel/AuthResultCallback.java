/*
 * Stores each credential response on its consumer, then passes the consumer and the response to
 * FirebaseAuth.e with the fixed flags true and false.
 */
package auth.parcel;

import com.google.android.gms.common.internal.k0_2;
import com.google.android.gms.internal.firebase_auth_api.zzahv;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

import callbacks.CallbackImpl;
import callbacks.CredentialCallback;

public final class AuthResultCallback implements CredentialCallback {
    public final FirebaseAuth auth;

    public AuthResultCallback(FirebaseAuth firebaseAuth) {
        // Fails fast on a null auth.
        Objects.requireNonNull(firebaseAuth);
        this.auth = firebaseAuth;
    }

    @Override // callbacks.CredentialCallback
    public final void onCredentialResult(zzahv authResponse, ResultConsumer resultConsumer) {
        k0_2.h(authResponse);
        // The consumer must be a CallbackImpl; any other type fails the cast below with
        // ClassCastException.
        k0_2.h(resultConsumer);
        ((CallbackImpl) resultConsumer).response = authResponse;
        FirebaseAuth firebaseAuth = this.auth;
        firebaseAuth.getClass();
        FirebaseAuth.e(firebaseAuth, resultConsumer, authResponse, true, false);
    }
}
