/*
 * Draws the back arrow of a top bar when invoked with a composer and its flags. It reads the
 * shared state holder on each call, so no arrow is drawn once that state is true or while visible
 * is false. Clicking the arrow runs a NavigationAction built for the stored navigator. That action
 * is kept in the composer and rebuilt only when composer.h reports the navigator as changed or the
 * stored slot equals d2.m_2.a.
 */
package app.ui.screens2;

import app.content.NavigationAction;
import app.ui.common.AppUiHelpers;
import app.ui.theme.Dimens;

import app.ui2.q3_2;

import app.cloud.e1_2;
import app.cloud.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q8.z_2;

public final class BackButtonContent implements Function2 {
    public final boolean visible;
    public final z_2 navigator;
    public final long tint;
    public final e1_2 state;

    public BackButtonContent(boolean visible, z_2 navigator, long tint, e1_2 mutableState) {
        this.visible = visible;
        this.navigator = navigator;
        this.tint = tint;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        int intValue = (Integer) obj2;
        // T receives intValue & 1 and whether (intValue & 3) != 2, which is false for 2 and true
        // for 3. When T returns false, W is called and nothing is drawn.
        if (composer.T(intValue & 1, (intValue & 3) != 2)) {
            boolean booleanValue = ((Boolean) this.state.getValue()).booleanValue();
            boolean visible = this.visible;
            // The back arrow is only shown while visible and the state flag is not set
            if (!booleanValue && visible) {
                // Both branches open with c0 under their own key and close with q(false), so the
                // composer sees the same pair of calls whichever way the visibility check goes.
                composer.c0(-858477223);
                d3.f arrowBackIcon = AppUiHelpers.getArrowBackIcon();
                z_2 navigator = this.navigator;
                boolean changed = composer.h(navigator);
                Object rememberedValue = composer.Q();
                if (changed || rememberedValue == d2.m_2.a) {
                    rememberedValue = new NavigationAction(navigator, 3);
                    composer.n0(rememberedValue);
                }
                Function0 function0 = (Function0) rememberedValue;
                // The modifier chain adds a click handler without ripple that runs the remembered
                // action, then the padding call, then the test tag navigateBackButton.
                q3_2.b(arrowBackIcon, "Back Arrow",
                        AppUiHelpers.testTagOf(androidx.compose.foundation.layout.b_2.m(AppUiHelpers.clickableNoRipple(q2.m_2.a, function0, composer), Dimens.padding, 0.0f, 0.0f, 0.0f, 14), "navigateBackButton"),
                        this.tint, composer, 48, 0);
                composer.q(false);
            } else {
                composer.c0(-858028963);
                composer.q(false);
            }
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }

}
