/*
 * Lets one class stand in for four different composable calls. The general constructor accepts any
 * kind. The typed constructors fix kind 3 for DetailRow and kind 1 for SortSheet, and kinds 0 and
 * 2 are built only through the general constructor. Each field is cast to the parameter type of
 * the chosen call, so the stored values must match the kind.
 */
package app.search2;

import com.selvovo.android.core.client.models.PriceRange;
import com.selvovo.android.core.client.models.ProductDetail;
import com.selvovo.android.core.client.models.ProductPrice;

import app.cloud.BitUtils;
import app.cloud.Composer;

import details.DetailRows;

import functions.Callback2;
import functions.Function0;
import functions.Function2;

import java.util.List;

import lang.Unit;

import routing.Navigator;

import sheets.SortSheets;

import app.sort.SortOption;

import app.util4.StoreUiUtils;

import variant.vm.VariantViewModel;

// Shared composable callback; kind selects which composable is invoked with the captured values.
public final class DispatchAction implements Function2 {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Changed mask captured at creation; each invoke sends it with bit 1 set, so 4 becomes 5,
     * through BitUtils.updateChangedFlags.
     */
    public final int $$changed;

    public DispatchAction(Object first, boolean flag, Object second, Object third, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A kind outside 0 to 2 falls to default and is cast to DetailRow's types; values that do
        // not match those types throw ClassCastException.
        switch (this.kind) {
            case 0:
                SearchComposables.SortAndFilterRow((PriceRange) this.first, this.flag, (List) this.second, (Function0) this.third, (Function0) this.fourth, (Composer) p1, BitUtils.updateChangedFlags(this.$$changed | 1));
                break;
            case 1:
                // SortSheet takes the flag first and the SortOption second, matching the kind 1
                // constructor.
                SortSheets.SortSheet(this.flag, (SortOption) this.first, (Callback2) this.second, (Function0) this.third, (Navigator) this.fourth, (Composer) p1, BitUtils.updateChangedFlags(this.$$changed | 1));
                break;
            case 2:
                StoreUiUtils.PriceSection((ProductPrice) this.first, this.flag, (ProductDetail) this.second, (Navigator) this.third, (VariantViewModel) this.fourth, (Composer) p1, BitUtils.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                // The argument order here is first, second, fourth, flag, third, so fourth holds
                // the third String and third holds the Function0.
                DetailRows.DetailRow((String) this.first, (String) this.second, (String) this.fourth, this.flag, (Function0) this.third, (Composer) p1, BitUtils.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    public DispatchAction(String first, String second, String fourth, boolean flag, Function0 third, int changed) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.flag = flag;
        this.third = third;
        this.$$changed = changed;
    }

    public DispatchAction(boolean flag, SortOption first, Callback2 second, Function0 third, Navigator fourth, int changed) {
        this.kind = 1;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.$$changed = changed;
    }
}
