/*
 * Sends a string to the service together with a zzad callback built on this call, under
 * transaction code 2. doExecute does not call setResult itself.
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

final class zzae extends d_2 {
    final String zza;

    public zzae(zzal zzal, i_2 api, q_2 client, String value) {
        super(api, client);
        zza = value;
    }

    @Override
    public final v_2 createFailedResult(Status status) {
        // A failed result carries the status and a null second argument.
        return new zzai(status, null);
    }

    @Override
    public final void doExecute(b_2 client) {
        WorkAccountService service = (WorkAccountService) ((zzam) client).getService();
        zzad callback = new zzad(this);
        String value = zza;
        zza proxy = (WorkAccountServiceProxy) service;
        Parcel parcel = proxy.zza();
        // The callback is written before the string, and the receiving side must read the fields
        // in that same order.
        zzc.zzd(parcel, callback);
        parcel.writeString(value);
        proxy.zzc(2, parcel);
    }

    @Override
    public final void setResult(Object result) {
        // Casting to v_2 chooses the typed overload rather than calling this method again.
        setResult((v_2) result);
    }
}
