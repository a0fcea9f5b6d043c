/*
 * Holds the store-finder screen's views, found by id from the layout root, and the fragment drives
 * them itself. The 0 passed to super means no observables are registered and no variable is bound,
 * so there is no executeBindings here.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovo.android.R;

/** Binding of layout fragment_city_storelist: the search box, the city list and the store list. */
public class FragmentCityStorelistBinding extends ViewDataBinding {
    public final SearchView searchView;
    public final RecyclerView cityRecycler;
    public final RecyclerView storeRecycler;
    public final View loadingView;

    public FragmentCityStorelistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        searchView = root.findViewById(R.id.store_search_view);
        cityRecycler = root.findViewById(R.id.city_recycler);
        storeRecycler = root.findViewById(R.id.store_recycler);
        loadingView = root.findViewById(R.id.store_loading_view);
    }
}
