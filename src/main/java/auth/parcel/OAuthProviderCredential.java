/*
 * Holds an OAuth-style provider credential in seven final fields that are set by one constructor.
 * writeToParcel writes them as fields 1 to 7, and ParcelCreator type 1 rebuilds the object through
 * that same constructor. fromWebSignIn builds one from a web sign-in object alone, and copy makes
 * a second instance with the same field values.
 */
package auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.support.AppUtils;

import com.google.android.gms.common.internal.k0_2;
import com.google.android.gms.internal.firebase_auth_api.zzac;
import com.google.android.gms.internal.firebase_auth_api.zzajb;

public final class OAuthProviderCredential extends ProviderCredential {
    /**
     * Type 1 reads fields 1 to 7 into the constructor arguments in the order writeToParcel uses,
     * so changing a field number below needs the matching change in ParcelCreator case 1.
     */
    public static final Parcelable.Creator<OAuthProviderCredential> CREATOR = new ParcelCreator(1);
    public final String accessToken;
    public final String idToken;
    public final String providerId;
    public final String rawNonce;
    public final zzajb signInCredential;
    public final String signInToken;
    public final String tenantId;

    public OAuthProviderCredential(String providerId, String idToken, String accessToken, zzajb signInCredential, String signInToken, String rawNonce, String tenantId) {
        // The provider ID passes through zzac.zzb on every construction, including when
        // ParcelCreator rebuilds the object and when copy runs.
        this.providerId = zzac.zzb(providerId);
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.signInCredential = signInCredential;
        this.signInToken = signInToken;
        this.rawNonce = rawNonce;
        this.tenantId = tenantId;
    }

    public static OAuthProviderCredential fromWebSignIn(zzajb signInCredential) {
        k0_2.i(signInCredential, "Must specify a non-null webSignInCredential");
        // Every other field is null, so the provider ID handed to zzac.zzb is null as well.
        return new OAuthProviderCredential(null, null, null, signInCredential, null, null, null);
    }

    @Override // auth.parcel.ProviderCredential
    public final String getProviderId() {
        return this.providerId;
    }

    public final ProviderCredential copy() {
        // Field values are passed by reference, so the copy and the original share the same
        // signInCredential object.
        return new OAuthProviderCredential(this.providerId, this.idToken, this.accessToken, this.signInCredential, this.signInToken, this.rawNonce, this.tenantId);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = AppUtils.writeHeaderStart(20293, parcel);
        AppUtils.writeStringField(parcel, 1, this.providerId, false);
        AppUtils.writeStringField(parcel, 2, this.idToken, false);
        AppUtils.writeStringField(parcel, 3, this.accessToken, false);
        AppUtils.writeParcelableField(parcel, 4, this.signInCredential, flags, false);
        AppUtils.writeStringField(parcel, 5, this.signInToken, false);
        AppUtils.writeStringField(parcel, 6, this.rawNonce, false);
        AppUtils.writeStringField(parcel, 7, this.tenantId, false);
        AppUtils.finishSizeHeader(headerStart, parcel);
    }
}
