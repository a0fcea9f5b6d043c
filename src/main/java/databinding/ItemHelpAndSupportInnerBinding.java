/*
 * Shows the question text of one FAQ entry, taken from the model's observable field. setViewModel
 * calls invalidateAll, and executeBindings then reads the field and registers it so a change
 * rewrites the text.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.faq.FaqInnerItem;
import com.app.gratis.ui.helpAndSupport.HelpAndSupportInnerAdapterViewModel;
import com.selvovo.android.R;

/** Binding of layout item_help_and_support_inner: a question (viewModel.questions). */
public class ItemHelpAndSupportInnerBinding extends ViewDataBinding {
    public final View helpAndSupportInnerRoot;
    public final TextView txtQuestion;
    private HelpAndSupportInnerAdapterViewModel viewModel;

    public ItemHelpAndSupportInnerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The root view is kept as it is; the question view is looked up inside it.
        helpAndSupportInnerRoot = root;
        txtQuestion = root.findViewById(R.id.txt_question);
    }

    public HelpAndSupportInnerAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(HelpAndSupportInnerAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((HelpAndSupportInnerAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no model the text is left untouched and nothing is registered.
        if (viewModel == null) {
            return;
        }
        updateRegistration(0, viewModel.getQuestions());
        Object question = viewModel.getQuestions().get();
        // A value that is not a FaqInnerItem, null included, clears the text.
        txtQuestion.setText(question instanceof FaqInnerItem ? ((FaqInnerItem) question).getQuestion() : null);
    }
}
