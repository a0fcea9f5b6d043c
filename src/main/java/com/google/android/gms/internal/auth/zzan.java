/*
 * A base in which all seven callbacks throw UnsupportedOperationException. zzb through zze can be
 * overridden, so a subclass overrides the ones it needs.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;

import authcallbacks.DataPayload;
import authcallbacks.ReplyPayload;
import authcallbacks.ResponsePayload;

public class zzan extends zzas {
    @Override
    public void zzb(byte[] keychainContent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzc(DataPayload result) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzd(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zze() {
        throw new UnsupportedOperationException();
    }

    /**
     * zzf, zzg and zzh are final, so any call to them on this class or a subclass always throws.
     */
    @Override
    public final void zzf(Status status, ReplyPayload getProfile) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzg(Status status, ResponsePayload search) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzh(Status status) {
        throw new UnsupportedOperationException();
    }
}
