/*
 * Shows one FAQ entry from a HelpAndSupportViewModel. executeBindings registers viewModel.getItem
 * as slot 0, the one slot given to super, and reads it as Object. When the value is a
 * FaqInnerItem, the question is written as plain text and the answer as parsed HTML. Any other
 * value clears both texts.
 */
package databinding;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.faq.FaqInnerItem;
import com.app.gratis.ui.helpAndSupport.HelpAndSupportViewModel;
import com.selvovo.android.R;

/** Binding of layout fragment_help_and_support_inner: the question (viewModel.item) and its answer. */
public class FragmentHelpAndSupportInnerBinding extends ViewDataBinding {
    public final TextView txtQuestion;
    public final TextView txtAnswer;
    private HelpAndSupportViewModel viewModel;

    public FragmentHelpAndSupportInnerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        txtQuestion = root.findViewById(R.id.txt_question);
        txtAnswer = root.findViewById(R.id.txt_answer);
    }

    public HelpAndSupportViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(HelpAndSupportViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted; other ids return false.
        if (variableId == 1) {
            setViewModel((HelpAndSupportViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Returning early leaves both texts as they were when there is no view model, whereas a
        // null item clears them.
        if (viewModel == null) {
            return;
        }
        updateRegistration(0, viewModel.getItem());
        Object item = viewModel.getItem().get();
        FaqInnerItem question = item instanceof FaqInnerItem ? (FaqInnerItem) item : null;
        txtQuestion.setText(question == null ? null : question.getQuestion());
        // Answers are CMS HTML.
        String answer = question == null ? null : question.getAnswer();
        // A null answer sets null instead of being parsed; this two-argument Html.fromHtml needs
        // API 24 or later.
        txtAnswer.setText(answer == null ? null : Html.fromHtml(answer, Html.FROM_HTML_MODE_LEGACY));
    }
}
