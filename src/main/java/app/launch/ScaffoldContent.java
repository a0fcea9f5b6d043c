/*
 * Acts as the content body of a screen scaffold: on invoke it hands c6_2.b three wrapped content
 * objects and the palette background colour. The six constructor values are only forwarded:
 * HomeHeaderBackground gets the top-bar, nav and bottom-bar values, FilterDispatch the nav
 * controller and FAB flag, and BodyTextCallback the bottom-bar, drawer, content state and nav
 * controller. Each wrapper is made by l2.d_2.e with its own integer key.
 */
package app.launch;

import app.ui.screens2.FilterDispatch;
import app.ui.screens2.HomeHeaderBackground;

import app.ui2.c6_2;

import cr.c0_2;

import app.cloud.e1_2;
import app.cloud.s_2;

import q8.z_2;

import qr.e_2;

import yl.ColorPalette;

public final class ScaffoldContent implements e_2 {
    public final boolean showTopBar;
    public final z_2 navController;
    public final boolean showBottomBar;
    public final boolean showFab;
    public final boolean showDrawer;
    public final e1_2 contentState;

    public ScaffoldContent(boolean showTopBar, z_2 navController, boolean showBottomBar,
                    boolean showFab, boolean showDrawer, e1_2 contentState) {
        this.showTopBar = showTopBar;
        this.navController = navController;
        this.showBottomBar = showBottomBar;
        this.showFab = showFab;
        this.showDrawer = showDrawer;
        this.contentState = contentState;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        s_2 composer = (s_2) a;
        int changed = (Integer) b;
        // Worked case: changed = 2 gives changed & 3 == 2, so the second argument is false;
        // changed = 3 gives true.
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            long bg = ColorPalette.background;
            c6_2.b(null,
                    l2.d_2.e(-1454919357,
                            new HomeHeaderBackground(showTopBar, navController, showBottomBar),
                            composer),
                    l2.d_2.e(568580194,
                            new FilterDispatch(navController, showFab),
                            composer),
                    null, null, 0, bg, 0L, null,
                    l2.d_2.e(1766830808,
                            new BodyTextCallback(showBottomBar, showDrawer, contentState, navController),
                            composer),
                    composer, 805306800);
        } else {
            composer.W();
        }
        return c0_2.a;
    }
}
