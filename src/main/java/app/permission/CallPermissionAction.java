/*
 * Runs as a no-argument callback that calls one of two phone helpers, gated on the CALL_PHONE
 * permission. When c_2.a returns 0 for that permission, the helper runs at once: kind 0 uses
 * ScreenHelpers.startPhoneCall and other kinds use ContentBlockRendererKt.dialPhoneNumber.
 * Otherwise the permission name is handed to launcher.a, and this invocation runs neither helper.
 */
package app.permission;

import ae.ContentBlockRendererKt;

import android.content.Context;

import cr.c0_2;

import d.k;

import qr.a_2;

import u4.c_2;

import app.screens2.ScreenHelpers;

public final class CallPermissionAction implements a_2 {
    // Selects which call helper invoke() uses once the permission is granted.
    public final int kind;

    public final Context context;

    public final k launcher;

    public CallPermissionAction(Context context, k permissionRequester, int kind) {
        this.kind = kind;
        this.context = context;
        this.launcher = permissionRequester;
    }

    @Override // qr.a_2
    public final Object invoke() {
        Context context = this.context;
        switch (kind) {
            case 0:
                if (c_2.a(context, "android.permission.CALL_PHONE") == 0) {
                    ScreenHelpers.startPhoneCall(context);
                } else {
                    launcher.a("android.permission.CALL_PHONE");
                }
                return c0_2.a;
            default:
                if (c_2.a(context, "android.permission.CALL_PHONE") == 0) {
                    ContentBlockRendererKt.dialPhoneNumber(context);
                } else {
                    launcher.a("android.permission.CALL_PHONE");
                }
                return c0_2.a;
        }
    }
}
