/*
 * Keeps the review dialog's comment field, name checkbox and rating bar in step with three
 * observables of SendReviewDialogViewModel. User edits flow from the listeners set in the
 * constructor into the observables. Observable changes flow back through executeBindings, which
 * the library reruns after setViewModel or after any of the three registered observables changes.
 * Both directions compare before writing, so one change does not bounce back and forth.
 */
package databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.ui.productDetail.sendReview.SendReviewDialogViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout dialog_send_review. Two-way: the comment field with viewModel.reviewText and
 * the "hide my name" box with viewModel.sendEnabled; the stars show viewModel.rating (the dialog
 * writes the user's choice back).
 */
public class DialogSendReviewBinding2 extends ViewDataBinding {
    public final ImageView closeImage;
    public final RatingBar ratingBar;
    public final EditText reviewEditText;
    public final CheckBox hideNameCheck;
    public final Button sendButton;
    private SendReviewDialogViewModel viewModel;

    public DialogSendReviewBinding2(DataBindingComponent bindingComponent, View root) {
        // Three observed fields, for slots 0 to 2 used in executeBindings.
        super(bindingComponent, root, 3);
        closeImage = root.findViewById(R.id.close_image);
        ratingBar = root.findViewById(R.id.rating_bar);
        reviewEditText = root.findViewById(R.id.review_edit_text);
        hideNameCheck = root.findViewById(R.id.hide_name_check);
        sendButton = root.findViewById(R.id.send_button);
        reviewEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipping the write when the value is equal breaks the loop of set, rebind,
                // setText and another text change.
                if (viewModel != null && !s.toString().equals(viewModel.getReviewText().get())) {
                    viewModel.getReviewText().set(s.toString());
                }
            }
        });
        // Fires only when the checked state really changes, so the setChecked call in
        // executeBindings with the same value writes nothing back.
        hideNameCheck.setOnCheckedChangeListener((button, checked) -> {
            if (viewModel != null) {
                viewModel.getSendEnabled().set(checked);
            }
        });
    }

    public SendReviewDialogViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(SendReviewDialogViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((SendReviewDialogViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Without a view model nothing is registered, and the views keep what they show.
        if (viewModel == null) {
            return;
        }
        updateRegistration(0, viewModel.getReviewText());
        updateRegistration(1, viewModel.getSendEnabled());
        updateRegistration(2, viewModel.getRating());
        String text = viewModel.getReviewText().get();
        // A null reviewText counts as "", so an empty field is left alone. Equal text is never
        // rewritten, which keeps the watcher from firing again.
        if (!reviewEditText.getText().toString().equals(text == null ? "" : text)) {
            reviewEditText.setText(text);
        }
        // A null or false sendEnabled shows the box unchecked.
        hideNameCheck.setChecked(Boolean.TRUE.equals(viewModel.getSendEnabled().get()));
        Float rating = viewModel.getRating().get();
        // A null rating leaves the bar as it is. The Float is unboxed for the comparison, so an
        // equal value is not set again.
        if (rating != null && ratingBar.getRating() != rating) {
            ratingBar.setRating(rating);
        }
    }
}
