/*
 * Measures every child with the incoming constraints, takes the widest width and the tallest
 * height from the results, and reports that size along with an e1.n_2 placement built over the
 * list of placeables. Width and height are found in separate passes over that same list.
 */
package ui.selection;

import java.util.ArrayList;
import java.util.List;

import n3.m0_2;
import n3.n0;
import n3.o0_2;
import n3.p0_2;
import n3.z0_2;

// Lays out all children at the largest width and height among them.
public final class MaxSizeMeasurePolicy implements n0 {
    /**
     * Holds no state, so one shared instance serves every layout.
     */
    public static final MaxSizeMeasurePolicy INSTANCE = new MaxSizeMeasurePolicy();

    @Override
    public final o0_2 c(p0_2 layout, List measurables, long constraints) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int i = 0;
        Number maxHeight = 0;
        int size = measurables.size();
        for (int i2 = 0; i2 < size; i2++) {
            // Every child gets the same constraints; none is narrowed per child.
            arrayList.add(((m0_2) measurables.get(i2)).u(constraints));
        }
        int size1 = arrayList.size();
        Number maxWidth = maxHeight;
        // With no children both loops are skipped and the size is 0 by 0; widths 40 and 60 with
        // heights 30 and 10 give 60 by 30.
        for (int i2 = 0; i2 < size1; i2++) {
            z0_2 placeable = (z0_2) arrayList.get(i2);
            maxWidth = Math.max(maxWidth.intValue(), placeable.a);
        }
        int width = maxWidth.intValue();
        int size2 = arrayList.size();
        for (; i < size2; i++) {
            z0_2 placeable = (z0_2) arrayList.get(i);
            maxHeight = Math.max(maxHeight.intValue(), placeable.b);
        }
        int height = maxHeight.intValue();
        e1.n_2 placement = new e1.n_2(9, arrayList);
        return layout.v(width, height, dr.t_2.a, placement);
    }
}
