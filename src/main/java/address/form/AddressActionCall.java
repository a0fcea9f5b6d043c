/*
 * Adapts two composable calls to a two-argument callback taking a Composer and an Integer. The
 * constructor used sets kind, which decides what the shared payload and callback slots hold.
 * invoke later casts them back to those types. Kind 0 renders HandlerHolder.AddressForm for an
 * Address and its AddressViewModel. Kind 1 renders ArrowRowKt.renderProductList for a List and a
 * Function0.
 */
package address.form;

import address.AddressViewModel;

import com.selvovo.android.core.client.models.Address;

import cr.Unit;

import app.cloud.Composer;
import app.cloud.RecomposeScopeImplKt;

import java.util.List;

import q8.z_2;

import screens.HandlerHolder;

import app.ui.components.ArrowRowKt;

import qr.Function0;
import qr.Function2;

public final class AddressActionCall implements Function2 {
    /**
     * Fixed by the constructor: 0 for the Address overload, 1 for the List overload; invoke treats
     * any value other than 0 as the list case.
     */
    public final int kind;
    /**
     * Untyped so one class can serve both kinds; payload is an Address or a List, and callback is
     * an AddressViewModel or a Function0, matching kind.
     */
    public final Object payload;
    public final Object callback;
    public final z_2 host;
    public final int changedFlags;
    public final int flags;

    public AddressActionCall(Address address, AddressViewModel addressViewModel, z_2 navigator, int i, int i2) {
        this.kind = 0;
        this.payload = address;
        this.callback = addressViewModel;
        this.host = navigator;
        this.changedFlags = i;
        this.flags = i2;
    }

    public AddressActionCall(z_2 navigator, List list, Function0 function0, int i, int i2) {
        this.kind = 1;
        this.host = navigator;
        this.payload = list;
        this.callback = function0;
        this.changedFlags = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Address address = (Address) this.payload;
                AddressViewModel addressViewModel = (AddressViewModel) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The lowest bit is set on the stored flags before updateChangedFlags; for
                // example, stored flags 6 become 7, and 7 stays 7.
                HandlerHolder.AddressForm(address, addressViewModel, this.host, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.flags);
                return Unit.INSTANCE;
            default:
                List list = (List) this.payload;
                Function0 function0 = (Function0) this.callback;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ArrowRowKt.renderProductList(this.host, list, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
