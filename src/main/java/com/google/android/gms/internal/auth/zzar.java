/*
 * Rebuilds a zzaq by reading fields until the parcel position reaches end. Field ids 1 and 2 fill
 * version and token, and any other header goes to b_2.n0.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.b_2;

public final class zzar implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b_2.u0(parcel);
        String token = null;
        int version = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, so a header of 0x00040001 selects
            // case 1.
            switch(((char)header)) {
                case 1: {
                    version = b_2.h0(header, parcel);
                    break;
                }
                case 2: {
                    token = b_2.G(header, parcel);
                    break;
                }
                default: {
                    b_2.n0(header, parcel);
                }
            }
        }
        b_2.P(end, parcel);
        // A token missing from the parcel is passed on as null, and a missing version as 0.
        return new zzaq(version, token);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaq[size];
    }
}
