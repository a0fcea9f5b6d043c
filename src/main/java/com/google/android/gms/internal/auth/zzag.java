/*
 * Sends an Account to the service together with a zzaf callback built on this call, under
 * transaction code 3. doExecute does not call setResult itself.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.q_2;
import com.google.android.gms.common.api.v_2;

import workaccount.WorkAccountService;
import workaccount.WorkAccountServiceProxy;

final class zzag extends d_2 {
    final Account zza;

    public zzag(zzal zzal, i_2 api, q_2 client, Account account) {
        super(api, client);
        zza = account;
    }

    @Override
    public final v_2 createFailedResult(Status status) {
        // A failure is wrapped in a zzak that holds only the status.
        return new zzak(status);
    }

    @Override
    public final void doExecute(b_2 client) {
        WorkAccountService service = (WorkAccountService) ((zzam) client).getService();
        zzaf callback = new zzaf(this);
        Account account = zza;
        zza proxy = (WorkAccountServiceProxy) service;
        Parcel parcel = proxy.zza();
        // The callback is written before the account, and the receiver must read them in that
        // order.
        zzc.zzd(parcel, callback);
        zzc.zzc(parcel, account);
        proxy.zzc(3, parcel);
    }

    @Override
    public final void setResult(Object result) {
        // Casting to v_2 chooses the typed overload, so this does not call itself.
        setResult((v_2) result);
    }
}
