/*
 * Turns the view model's latest reviews response into a one-line summary and toggles the empty
 * note. executeBindings registers on reviewText, pulls the total count and average out of the
 * response data and picks between the empty and summary states; any change to reviewText reruns
 * it. The review list gets its layout manager once in the constructor, but no adapter is set here.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.service.retterResponse.getReviews.GetReviewsResponse;
import com.app.gratis.ui.productDetail.review.ReviewViewModel;
import com.selvovo.android.R;

import java.util.Locale;

/**
 * Binding of layout fragment_review. Shows viewModel.reviewText (the latest GetReviewsResponse):
 * its review count and average, and the empty-list note when it has no reviews.
 */
public class FragmentReviewBinding2 extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final TextView reviewSummary;
    public final LinearLayout writeReviewLayout;
    public final Button writeReviewButton;
    public final TextView emptyReviewText;
    public final RecyclerView reviewsRecyclerView;
    private ReviewViewModel viewModel;

    public FragmentReviewBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        scrollView = root.findViewById(R.id.scroll_view);
        reviewSummary = root.findViewById(R.id.review_summary);
        writeReviewLayout = root.findViewById(R.id.write_review_layout);
        writeReviewButton = root.findViewById(R.id.write_review_button);
        emptyReviewText = root.findViewById(R.id.empty_review_text);
        reviewsRecyclerView = root.findViewById(R.id.reviews_recycler_view);
        reviewsRecyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public ReviewViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ReviewViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((ReviewViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        GetReviewsResponse reviews = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getReviewText());
            reviews = viewModel.getReviewText().get();
        }
        // A missing response or missing data gives a null count and average, which leads to the
        // empty state below.
        Integer count = reviews != null && reviews.getData() != null ? reviews.getData().getTotalReviewCount() : null;
        Double average = reviews != null && reviews.getData() != null ? reviews.getData().getTotalReviewPointAverage() : null;
        // Zero reviews is treated the same as no data: the summary is cleared and the empty note
        // shown.
        if (count == null || count == 0) {
            reviewSummary.setText(null);
            emptyReviewText.setVisibility(View.VISIBLE);
        } else {
            // The Turkish locale makes %.1f use a comma: an average of 4.26 prints as 4,3 after
            // the label and star, and a null average prints 0,0. reviews is non-null here because
            // a non-null count needs it.
            reviewSummary.setText(String.format(Locale.forLanguageTag("tr-TR"), "%s  ★ %.1f",
                    reviews.getReviewCountLabel(), average == null ? 0.0 : average));
            emptyReviewText.setVisibility(View.GONE);
        }
    }
}
