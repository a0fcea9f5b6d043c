/*
 * A credential whose getProviderId always returns "facebook.com" and which carries one provider
 * UID, written by writeToParcel as field 1.
 */
package auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.support.AppUtils;

import com.google.android.gms.common.internal.k0_2;

public final class FacebookCredential extends ProviderCredential {
    /**
     * Type 3 selects the ParcelCreator branch that rebuilds this class from field 1 and hands
     * every other field number to b_2.n0.
     */
    public static final Parcelable.Creator<FacebookCredential> CREATOR = new ParcelCreator(3);
    public final String providerUid;

    public FacebookCredential(String providerUid) {
        k0_2.e(providerUid);
        this.providerUid = providerUid;
    }

    @Override // auth.parcel.ProviderCredential
    public final String getProviderId() {
        return "facebook.com";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = AppUtils.writeHeaderStart(20293, parcel);
        AppUtils.writeStringField(parcel, 1, this.providerUid, false);
        AppUtils.finishSizeHeader(headerStart, parcel);
    }
}
