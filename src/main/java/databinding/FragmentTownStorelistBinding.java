/*
 * Holds the town store list screen's views: a search box, a title, an empty view, a town list, a
 * store list and a loading view. Each is found once by id in the inflated root. With no variables
 * and no observed slots, the owning fragment fills and toggles all of them itself.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovo.android.R;

/** Binding of layout fragment_town_storelist: the search box, the title, the town and store lists. */
public class FragmentTownStorelistBinding extends ViewDataBinding {
    public final SearchView searchView;
    public final TextView titleText;
    public final View emptyView;
    public final RecyclerView cityRecycler;
    public final RecyclerView storeRecycler;
    public final View loadingView;

    public FragmentTownStorelistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four of these ids match the store list binding's; emptyView, cityRecycler and
        // storeRecycler are found only here.
        searchView = root.findViewById(R.id.store_search_view);
        titleText = root.findViewById(R.id.store_title_text);
        emptyView = root.findViewById(R.id.store_empty_view);
        cityRecycler = root.findViewById(R.id.city_recycler);
        storeRecycler = root.findViewById(R.id.store_recycler);
        loadingView = root.findViewById(R.id.store_loading_view);
    }
}
