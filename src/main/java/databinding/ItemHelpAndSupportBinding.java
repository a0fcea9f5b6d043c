/*
 * Binds one FAQ category row held in an ExpandableLayout. The header text comes from the
 * FaqCategoryItem in the model's observable field, and its sorted questions are handed to the
 * inner list's adapter. setViewModel invalidates the binding. executeBindings then reads and
 * registers the field, so a changed category rebinds both the header and the inner list.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.core.BaseListAdapter;
import com.app.gratis.service.retterResponse.faq.FaqCategoryItem;
import com.app.gratis.ui.helpAndSupport.ExpandableLayout;
import com.app.gratis.ui.helpAndSupport.HelpAndSupportAdapterViewModel;
import com.selvovo.android.R;

import java.util.List;

/**
 * Binding of layout item_help_and_support: a FAQ category (viewModel.topics) shows its header, and
 * its inner list holds its questions in their order.
 */
public class ItemHelpAndSupportBinding extends ViewDataBinding {
    public final ExpandableLayout clHelp;
    public final TextView txtHeader;
    public final ImageView imgArrow;
    public final RecyclerView rvTopicsInner;
    private HelpAndSupportAdapterViewModel viewModel;

    public ItemHelpAndSupportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The layout root itself must be an ExpandableLayout, or this cast throws when the binding
        // is built.
        clHelp = (ExpandableLayout) root;
        txtHeader = root.findViewById(R.id.txt_header);
        imgArrow = root.findViewById(R.id.img_arrow);
        rvTopicsInner = root.findViewById(R.id.rv_topics_inner);
    }

    public HelpAndSupportAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(HelpAndSupportAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((HelpAndSupportAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // Without a model nothing is rebound or registered, so the views keep their earlier
        // content.
        if (viewModel == null) {
            return;
        }
        updateRegistration(0, viewModel.getTopics());
        Object topics = viewModel.getTopics().get();
        FaqCategoryItem category = topics instanceof FaqCategoryItem ? (FaqCategoryItem) topics : null;
        txtHeader.setText(category == null ? null : category.getHeader());
        // The inner list is filled only when its adapter is a BaseListAdapter. The adapter must
        // therefore be attached before the binding runs, or the questions are skipped.
        if (rvTopicsInner.getAdapter() instanceof BaseListAdapter) {
            // The cast through List<?> lets the typed question list go to an adapter declared over
            // Object; a null category submits null.
            List<Object> questions = category == null ? null : (List<Object>) (List<?>) category.getSortedFaqInnerItems();
            ((BaseListAdapter<Object>) rvTopicsInner.getAdapter()).submitList(questions);
        }
    }
}
