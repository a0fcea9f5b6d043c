// Stand-in for com.jaredrummler.materialspinner.MaterialSpinner (the material-spinner library, not
// served by Maven Central): a text view that shows the chosen item and lets the user pick another
// from a list dialog.
package com.jaredrummler.materialspinner;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the selected item's text (the first item after setItems). A tap opens a list of the items;
 * picking one selects it and calls the item-selected listener with (this view, position, id =
 * position, item).
 */
public class MaterialSpinner extends TextView {

    /** Told of each item the user picks. */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private OnItemSelectedListener onItemSelectedListener;
    private AlertDialog openList;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> expand());
    }

    public <T> void setItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        selectedIndex = 0;
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public <T> List<T> getItems() {
        @SuppressWarnings("unchecked")
        List<T> copy = (List<T>) new ArrayList<>(items);
        return copy;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Selects the item at position without telling the listener, as the library does. */
    public void setSelectedIndex(int position) {
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            setText(String.valueOf(items.get(position)));
        }
    }

    /** Opens the list of items. */
    public void expand() {
        if (items.isEmpty()) {
            return;
        }
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        openList = new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(labels, selectedIndex, (dialog, which) -> {
                    dialog.dismiss();
                    select(which);
                })
                .show();
    }

    /** Closes the list of items if it is open. */
    public void collapse() {
        if (openList != null) {
            openList.dismiss();
            openList = null;
        }
    }

    @SuppressWarnings("unchecked")
    private void select(int position) {
        setSelectedIndex(position);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, position, position, items.get(position));
        }
    }
}
