/*
 * Pulls the consent Intent from a Bundle via the typed getParcelable added in API 33; null if
 * absent.
 */
package app.ui.components;

import android.content.Intent;
import android.os.Bundle;

public abstract class ConsentIntents {
    public static Object getConsentIntent(Bundle bundle) {
        return bundle.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", Intent.class);
    }
}
