/*
 * Binds one review row: the reviewer name, formatted date and comment of a ReviewListItem passed
 * in directly rather than through an observable. setItem stores the item and invalidates the
 * binding, and executeBindings copies the fields, hiding the comment view when there is no text.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.getReviews.ReviewListItem;
import com.selvovo.android.R;

/** Binding of layout item_review: the item's reviewer name, formatted date and comment. */
public class ItemReviewBinding extends ViewDataBinding {
    public final LinearLayout itemReviewRoot;
    public final TextView reviewerName;
    public final TextView reviewDate;
    public final TextView reviewComment;
    private ReviewListItem item;

    public ItemReviewBinding(DataBindingComponent bindingComponent, View root) {
        // The count 0 means no observable slots, so changes inside the item are not watched and
        // only another setItem refreshes the row.
        super(bindingComponent, root, 0);
        itemReviewRoot = root.findViewById(R.id.item_review_root);
        reviewerName = root.findViewById(R.id.reviewer_name);
        reviewDate = root.findViewById(R.id.review_date);
        reviewComment = root.findViewById(R.id.review_comment);
    }

    public ReviewListItem getItem() {
        return item;
    }

    public void setItem(ReviewListItem item) {
        this.item = item;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding takes variable id 2; any other id returns false.
        if (variableId == 2) {
            setItem((ReviewListItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        reviewerName.setText(item != null ? item.getReviewerName() : null);
        reviewDate.setText(item != null ? item.getFormattedReviewDate() : null);
        String comment = item != null ? item.getComment() : null;
        reviewComment.setText(comment);
        // GONE rather than INVISIBLE, so a review without a comment takes no space; both null and
        // "" count as no comment.
        reviewComment.setVisibility(comment == null || comment.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
