/*
 * One callback class serves four different calls, selected by kind. Each branch casts first and
 * second to the types its target expects, unboxes the second argument only as an Integer, and
 * calls the target with the Composer and BitUtils.updateChangedFlags(1). Kind 0 goes to
 * ProductViews.ProductAttributes, 1 to ScreenHelpers.StoreMapScreen, and 2 to
 * StoreMapComposables.MapZoomControls. Every other value goes to
 * StoreMapComposables.LocationPermissionDialog.
 */
package app.action;

import app.cloud.BitUtils;
import app.cloud.Composer;
import app.map.StoreDetails;
import app.screens2.ScreenHelpers;
import app.store.map.StoreMapComposables;

import com.selvovo.android.core.client.models.Store;

import core.Unit;

import java.util.ArrayList;

import modifier.Modifier2;

import navigation.Navigator;

import functions.Function0;
import functions.Function2;

import product.ProductViews;

public final class SwitchedAction implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The int parameter is not stored. The runtime types of first and second must match what the
     * chosen kind casts them to, or invoke fails with ClassCastException.
     */
    public SwitchedAction(Object first, int ignored, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object value) {
        switch (kind) {
            case 0: {
                ArrayList items = (ArrayList) first;
                String label = (String) second;
                Composer composerObj = (Composer) composer;
                ((Integer) value).intValue();
                ProductViews.ProductAttributes(items, label, composerObj, BitUtils.updateChangedFlags(1));
                break;
            }
            case 1: {
                Navigator navigator = (Navigator) first;
                Store store = (Store) second;
                Composer composerObj = (Composer) composer;
                ((Integer) value).intValue();
                ScreenHelpers.StoreMapScreen(navigator, store, composerObj, BitUtils.updateChangedFlags(1));
                break;
            }
            case 2: {
                Modifier2 modifier = (Modifier2) first;
                StoreDetails details = (StoreDetails) second;
                Composer composerObj = (Composer) composer;
                ((Integer) value).intValue();
                StoreMapComposables.MapZoomControls(modifier, details, composerObj, BitUtils.updateChangedFlags(1));
                break;
            }
            // Any kind other than 0, 1 or 2, including negative values, lands here and requires
            // both stored values to be Function0.
            default: {
                Function0 function = (Function0) first;
                Function0 otherFunction = (Function0) second;
                Composer composerObj = (Composer) composer;
                ((Integer) value).intValue();
                StoreMapComposables.LocationPermissionDialog(function, otherFunction, composerObj, BitUtils.updateChangedFlags(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
