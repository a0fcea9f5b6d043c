/*
 * Provides static helpers that bind views to ObservableFields in both directions. text hangs one
 * TextWriter on each TextView and keeps it in a view tag, so repeated binds reuse it. checked
 * swaps a fresh change listener onto the button on every call. Both write the field's value into
 * the view only when it differs. This keeps a write-back from the view from echoing into a loop.
 */
package databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.selvovo.android.R;

/**
 * Two-way binding of a view to an ObservableField, as a layout's {@code @={viewModel.x}} makes: the
 * view shows the field's value, and what the user types or checks is written back into the field.
 * Calling a bind method again (each rebind) points the view at the field given, so a new view
 * model takes over the same view.
 */
final class TwoWay {

    private TwoWay() {
    }

    /** The text of view and field (a null field value shows as empty). */
    static void text(TextView view, ObservableField<String> field) {
        if (view == null) {
            return;
        }
        // Keeping the writer in the two_way_listener tag gives each view exactly one watcher
        // across rebinds. Without it, every bind would add another watcher, and one keystroke
        // would write the field once per bind.
        TextWriter writer = (TextWriter) view.getTag(R.id.two_way_listener);
        if (writer == null) {
            writer = new TextWriter();
            view.setTag(R.id.two_way_listener, writer);
            view.addTextChangedListener(writer);
        }
        // Pointing the existing writer at the new field moves write-backs to the view model bound
        // last.
        writer.field = field;
        String value = field == null ? null : field.get();
        // Setting equal text would reset the cursor and fire afterTextChanged for nothing. For
        // example, a field holding "abc" bound to a view showing "abc" leaves the view untouched.
        // A null value compares as "", so an empty view stays as it is.
        if (!TextUtils.equals(view.getText(), value == null ? "" : value)) {
            view.setText(value);
        }
    }

    /** The checked state of view and field (a null field value shows as unchecked). */
    static void checked(CompoundButton view, final ObservableField<Boolean> field) {
        if (view == null) {
            return;
        }
        boolean value = field != null && Boolean.TRUE.equals(field.get());
        // The old listener is removed first so the setChecked below does not write back into the
        // previous field.
        view.setOnCheckedChangeListener(null);
        if (view.isChecked() != value) {
            view.setChecked(value);
        }
        view.setOnCheckedChangeListener(field == null ? null : new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Writes only a changed value, so a click that leaves the state equal to the field
                // sets nothing.
                if (!Boolean.valueOf(isChecked).equals(field.get())) {
                    field.set(isChecked);
                }
            }
        });
    }

    /** Shows view only while field holds true. */
    static void visibleWhen(View view, ObservableField<Boolean> field) {
        if (view != null) {
            // A null field, or a field holding null or false, hides the view with GONE, so it
            // takes no layout space.
            view.setVisibility(field != null && Boolean.TRUE.equals(field.get()) ? View.VISIBLE : View.GONE);
        }
    }

    private static final class TextWriter implements TextWatcher {
        ObservableField<String> field;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Skips the write when the text already equals the field, as it does right after
            // text() set it from the field. A null field, before the first bind, writes nothing.
            if (field != null && !TextUtils.equals(s, field.get())) {
                field.set(s.toString());
            }
        }
    }
}
