/*
 * Holds the store list screen's views: a search box, a filter area, a title, the list and a
 * loading view. Each is looked up once by id from the inflated root. The binding declares no
 * variables and zero observed-field slots, so the owning fragment drives every view through the
 * public fields.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovo.android.R;

/** Binding of layout fragment_storelist: the search box, the title bar and the store list. */
public class FragmentStorelistBinding extends ViewDataBinding {
    public final SearchView searchView;
    public final View filterLayout;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final View loadingView;

    public FragmentStorelistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // These store_ ids for the search box, title, list and loading view are the same ones the
        // town store list binding looks up.
        searchView = root.findViewById(R.id.store_search_view);
        filterLayout = root.findViewById(R.id.store_filter_layout);
        titleView = root.findViewById(R.id.store_title_text);
        recyclerView = root.findViewById(R.id.store_recycler);
        loadingView = root.findViewById(R.id.store_loading_view);
    }
}
