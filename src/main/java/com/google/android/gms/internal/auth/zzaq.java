/*
 * A parcelable that carries one string along with an int field that is always 1. writeToParcel
 * writes the int as field 1 and the string as field 2, between a header start and a size finish.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.k0_2;

import app.ui.support.AppUtils;

import parcelable.BaseParcelable;

public final class zzaq extends BaseParcelable {
    public static final Parcelable.Creator<zzaq> CREATOR = new zzar();
    final int zza;
    public final String zzb;

    public zzaq(int version, String zzb) {
        // zza is set to 1 whatever version is passed, including the value zzar reads back from a
        // parcel.
        zza = 1;
        k0_2.h(zzb);
        this.zzb = zzb;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int headerStart = AppUtils.writeHeaderStart(20293, out);
        int zza = this.zza;
        // Field 1 is written with a declared size of 4 bytes, which is the size of the int that
        // follows.
        AppUtils.writeHeaderPrefix(out, 1, 4);
        out.writeInt(zza);
        AppUtils.writeStringField(out, 2, zzb, false);
        AppUtils.finishSizeHeader(headerStart, out);
    }

    public zzaq(String token) {
        this(1, token);
    }
}
