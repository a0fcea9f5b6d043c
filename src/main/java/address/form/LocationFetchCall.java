/*
 * Adapts two composable calls to a Composer-and-Integer callback, with kind choosing which one
 * runs. Kind 0 shows LocationSheets.LocationSelectionSheet with an enabled flag, a coordinator, a
 * Function0, a List, a c_2 callback and a LocationSelectionType. Kind 1 calls
 * ArrowRowKt.ResendOtpSection with three strings, the enabled flag and two c_2 callbacks. Fields
 * typed Object are filled differently per constructor and cast back in invoke.
 */
package address.form;

import app.ui2.n6_2;

import com.selvovo.android.core.client.models.LocationSelectionType;

import cr.Unit;

import app.cloud.Composer;
import app.cloud.RecomposeScopeImplKt;

import java.util.List;

import qr.Function0;
import qr.Function2;
import qr.c_2;

import sheets.LocationSheets;

import app.ui.components.ArrowRowKt;

public final class LocationFetchCall implements Function2 {
    /**
     * 0 from the coordinator overload, 1 from the string overload; any nonzero value takes the
     * string branch in invoke.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final c_2 callback;
    public final Object tertiary;
    public final Object type;

    public LocationFetchCall(boolean z, n6_2 coordinator, Function0 function0, List list, c_2 callback2, LocationSelectionType locationSelectionType, int i) {
        this.kind = 0;
        this.enabled = z;
        this.primary = coordinator;
        this.secondary = function0;
        this.tertiary = list;
        this.callback = callback2;
        this.type = locationSelectionType;
    }

    /**
     * In this overload the second c_2 callback is kept in the field named type, and the third
     * string in tertiary.
     */
    public LocationFetchCall(String str, String str2, boolean z, c_2 callback2, String str3, c_2 callback22, int i) {
        this.kind = 1;
        this.primary = str;
        this.secondary = str2;
        this.enabled = z;
        this.callback = callback2;
        this.tertiary = str3;
        this.type = callback22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                n6_2 coordinator = (n6_2) this.primary;
                Function0 function0 = (Function0) this.secondary;
                List list = (List) this.tertiary;
                LocationSelectionType locationSelectionType = (LocationSelectionType) this.type;
                Composer sheetComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The changed flags are a constant passed through updateChangedFlags, not a value
                // stored per instance, so every call sends the same flags.
                LocationSheets.LocationSelectionSheet(this.enabled, coordinator, function0, list, this.callback, locationSelectionType, sheetComposer, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            default:
                String str = (String) this.primary;
                String str2 = (String) this.secondary;
                String str3 = (String) this.tertiary;
                c_2 callback2 = (c_2) this.type;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // A different fixed constant is used here, likewise ignoring any caller-supplied
                // flags.
                ArrowRowKt.ResendOtpSection(str, str2, this.enabled, this.callback, str3, callback2, composer, RecomposeScopeImplKt.updateChangedFlags(805306417));
                break;
        }
        // Both branches break out to this shared return, so the callback always yields Unit.
        return Unit.INSTANCE;
    }
}
