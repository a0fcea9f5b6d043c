/*
 * Captures the arguments of one of three composable calls and replays them as a two-argument
 * callback given a composer and an Integer. Each constructor fixes kind and stores values in the
 * untyped slots first to fourth, plus the ints value and mask, whose roles change by kind. Kind 1
 * calls ArrowRowKt.RichTextList and kind 2 calls ArrowRowKt.OtpTextField. Kind 0 has no case, so
 * it falls to the default branch, which calls HandlerHolder.TitledButton.
 */
package app.cloud.work;

import app.dispatch.Modifier2;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import j0.HandlerHolder;

import java.util.List;

import qr.c_2;
import qr.e_2;

import app.ui.components.ArrowRowKt;
import app.ui.components.ButtonVariant;

public final class RequestLambda implements e_2 {

    // Selects which composable invoke() renders.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int value;
    public final int mask;
    public RequestLambda(String str, String str2, Integer num, ButtonVariant buttonVariant, int i, int i2) {
        this.kind = 0;
        this.first = str;
        this.second = str2;
        this.third = num;
        this.fourth = buttonVariant;
        this.value = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
                s_2 composer = (s_2) obj;
                ((Integer) obj2).getClass();
                // Kind 1 passes the constant a0_2.G(1), forwards value as an ordinary argument and
                // hands mask through untouched as the final one.
                int i = a0_2.G(1);
                ArrowRowKt.RichTextList((List) this.first, (q2.p_2) this.second, (Modifier2) this.third, this.value, (c_2) this.fourth, composer, i, this.mask);
                break;
            case 2:
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).intValue();
                // Kind 2 feeds mask, with its low bit set, through G and passes value as a plain
                // argument. The modifier sits in third and the two strings sit in first and
                // second.
                int i2 = a0_2.G(this.mask | 1);
                ArrowRowKt.OtpTextField((q2.p_2) this.third, (String) this.first, this.value, (String) this.second, (e_2) this.fourth, composer2, i2);
                break;
            default:
                s_2 composer3 = (s_2) obj;
                ((Integer) obj2).getClass();
                // Kind 0 is the reverse: value goes through G and mask is passed raw as the last
                // argument.
                int i3 = a0_2.G(this.value | 1);
                HandlerHolder.TitledButton((String) this.first, (String) this.second, (Integer) this.third, (ButtonVariant) this.fourth, composer3, i3, this.mask);
                break;
        }
        return c0_2.a;
    }

    public RequestLambda(List list, q2.p_2 modifier, Modifier2 metrics, int i2, c_2 callback, int i, int i3) {
        this.first = list;
        this.second = modifier;
        this.third = metrics;
        this.fourth = callback;
        this.value = i2;
        this.mask = i3;
        this.kind = 1;
    }

    public RequestLambda(q2.p_2 modifier, String str, int i, String str2, e_2 function2, int i2) {
        this.first = str;
        this.second = str2;
        this.third = modifier;
        this.fourth = function2;
        this.value = i;
        this.mask = i2;
        this.kind = 2;
    }
}
