/*
 * Renders AppUiKt.CustomTextField from seventeen values captured at construction. The first
 * argument is cast to s_2 and passed as the composer. Two of the stored ints are first run through
 * a0_2.G.
 */
package unnamed;

import app.ui.components.ButtonSize;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import f4.d0_2;

import qr.c_2;
import qr.e_2;

import app.ui.AppUiKt;

import v2.o_2;

public final class OrderFormStateLambda implements e_2 {
    public final boolean editable;
    public final int elevation;
    public final ButtonSize formState;
    public final char sectionConfig;
    public final int margin;
    public final String placeholder;
    public final Integer maxCount;
    public final Integer minCount;
    public final String hint;
    public final String suffix;
    public final d0_2 validator;
    public final c_2 callback;
    public final boolean required;
    public final o_2 defaultFlag;
    public final Boolean formatter;
    public final int padding;
    public final int widthDp;

    /**
     * Parameters map as follows: num becomes minCount and num2 becomes maxCount. inputValidator,
     * of type o_2, becomes defaultFlag, and textFormatter, of type d0_2, becomes validator. bool
     * becomes formatter. The four trailing ints i, i2, i3 and i4 become padding, widthDp, margin
     * and elevation.
     */
    public OrderFormStateLambda(ButtonSize formData, Integer num, Integer num2, boolean z, boolean z2, String str, Boolean bool, o_2 inputValidator, c_2 callback2, d0_2 textFormatter, String str2, String str3, char sectionConfig, int i, int i2, int i3, int i4) {
        this.formState = formData;
        this.minCount = num;
        this.maxCount = num2;
        this.required = z;
        this.editable = z2;
        this.placeholder = str;
        this.formatter = bool;
        this.defaultFlag = inputValidator;
        this.callback = callback2;
        this.validator = textFormatter;
        this.hint = str2;
        this.suffix = str3;
        this.sectionConfig = sectionConfig;
        this.padding = i;
        this.widthDp = i2;
        this.margin = i3;
        this.elevation = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).getClass();
        // Only widthDp gets bit 0 forced on; for example, 8 becomes 9 before a0_2.G.
        int changed = a0_2.G(this.widthDp | 1);
        // margin goes through a0_2.G without the extra bit.
        int changed1 = a0_2.G(this.margin);
        // The call order is padding, then the composer, then the two computed values, then the raw
        // elevation.
        AppUiKt.CustomTextField(this.formState, this.minCount, this.maxCount, this.required, this.editable, this.placeholder, this.formatter, this.defaultFlag, this.callback, this.validator, this.hint, this.suffix, this.sectionConfig, this.padding, composer, changed, changed1, this.elevation);
        return c0_2.a;
    }
}
