/*
 * Looks up the dashboard's five buttons, its title and its bottom navigation bar once in the
 * constructor. It exposes them as final fields for the activity to wire up. The DashboardViewModel
 * is only kept for getViewModel: setViewModel neither invalidates nor rebinds, and no observable
 * field is ever registered, matching the zero count passed to the superclass.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.ui.dashboard.DashboardViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvovo.android.R;

/** Binding of layout activity_dashboard. */
public class ActivityDashboardBinding extends ViewDataBinding {
    public final TextView btnBack;
    public final TextView btnBasket;
    public final TextView btnBeauty;
    public final TextView btnSearch;
    public final TextView btnStore;
    public final TextView title;
    public final BottomNavigationView bottomNavigation;
    private DashboardViewModel viewModel;

    public ActivityDashboardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each lookup gives null if the root has no view with that id, so a missing view shows up
        // as a null field rather than an exception here.
        btnBack = root.findViewById(R.id.btn_back);
        btnBasket = root.findViewById(R.id.btn_basket);
        btnBeauty = root.findViewById(R.id.btn_beauty);
        btnSearch = root.findViewById(R.id.btn_search);
        btnStore = root.findViewById(R.id.btn_store);
        title = root.findViewById(R.id.title);
        bottomNavigation = root.findViewById(R.id.bottom_navigation);
    }

    public DashboardViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 1 returns false. A value of the wrong type fails the cast.
        if (variableId == 1) {
            setViewModel((DashboardViewModel) variable);
            return true;
        }
        return false;
    }
}
