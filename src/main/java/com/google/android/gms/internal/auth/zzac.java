/*
 * Sends one boolean to the service obtained from the client, as int 1 for true or 0 for false,
 * under transaction code 1. The pending call completes right after the transaction returns.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.q_2;
import com.google.android.gms.common.api.v_2;

import workaccount.WorkAccountService;
import workaccount.WorkAccountServiceProxy;

final class zzac extends d_2 {
    final boolean zza;

    public zzac(zzal zzal, i_2 api, q_2 client, boolean z) {
        super(api, client);
        zza = z;
    }

    @Override
    public final v_2 createFailedResult(Status status) {
        return new zzaj(status);
    }

    @Override
    public final void doExecute(b_2 client) {
        WorkAccountService service = (WorkAccountService) ((zzam) client).getService();
        int value = zza ? 1 : 0;
        zza proxy = (WorkAccountServiceProxy) service;
        Parcel parcel = proxy.zza();
        int helperFlag = zzc.zza;
        parcel.writeInt(value);
        proxy.zzc(1, parcel);
        // The result is set as soon as zzc returns, with Status.e, and not through a callback
        // object as in zzae and zzag.
        setResult(new zzaj(Status.e));
    }

    @Override
    public final void setResult(Object result) {
        setResult((v_2) result);
    }
}
