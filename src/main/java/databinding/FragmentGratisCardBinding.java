/*
 * Drives the card screen from three GratisCardViewModel observables, registered as slots 0 to 2 to
 * match the count 3 given to super. Each binding pass recomputes both layouts' visibility and the
 * number text, so a change to any one field refreshes all three views. With no view model, both
 * layouts are hidden and the number is cleared.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.ui.gratisCard.GratisCardViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_gratis_card. viewModel.createCardVisible shows the create button,
 * viewModel.cardVisible the card (with viewModel.errorMessage, the masked number createCard gave).
 */
public class FragmentGratisCardBinding extends ViewDataBinding {
    public final View createCardLayout;
    public final Button createCardButton;
    public final View cardLayout;
    public final TextView cardNumberTxt;
    private GratisCardViewModel viewModel;

    public FragmentGratisCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        createCardLayout = root.findViewById(R.id.create_card_layout);
        createCardButton = root.findViewById(R.id.create_card_button);
        cardLayout = root.findViewById(R.id.card_layout);
        cardNumberTxt = root.findViewById(R.id.card_number_txt);
    }

    public GratisCardViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(GratisCardViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the view model; other ids return false.
        if (variableId == 1) {
            setViewModel((GratisCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean create = false;
        boolean card = false;
        String number = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getCreateCardVisible());
            updateRegistration(1, viewModel.getCardVisible());
            updateRegistration(2, viewModel.getErrorMessage());
            // Boolean.TRUE.equals counts a null field as false, so a layout is shown only for an
            // explicit true. The two flags are independent, so both layouts or neither can be
            // visible.
            create = Boolean.TRUE.equals(viewModel.getCreateCardVisible().get());
            card = Boolean.TRUE.equals(viewModel.getCardVisible().get());
            number = viewModel.getErrorMessage().get();
        }
        // GONE rather than INVISIBLE, so a hidden layout takes no space.
        createCardLayout.setVisibility(create ? View.VISIBLE : View.GONE);
        cardLayout.setVisibility(card ? View.VISIBLE : View.GONE);
        cardNumberTxt.setText(number);
    }
}
