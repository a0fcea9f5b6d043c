/*
 * Re-invokes UiHelpers.ReturnPolicyItem with the six values captured at construction and the
 * Composer given at call time. The second argument is unboxed as an Integer but otherwise unused,
 * and Unit.INSTANCE is always returned.
 */
package app.action;

import app.cloud.BitUtils;
import app.cloud.Composer;
import app.ui.util.UiHelpers;

import core.Unit;

import functions.Function2;

public final class FlaggedUpdateAction implements Function2 {
    public final String name;
    public final String label;
    public final boolean enabled;
    public final int startIndex;
    public final int endIndex;
    public final int pageSize;

    public FlaggedUpdateAction(int startIndex, int endIndex, int pageSize, String name, String label, boolean enabled) {
        this.name = name;
        this.label = label;
        this.enabled = enabled;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.pageSize = pageSize;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        ((Integer) changed).intValue();
        // endIndex, with its lowest bit forced on, is the only input to the flags word; for
        // example, endIndex 4 becomes 5 before BitUtils.updateChangedFlags runs.
        int flags = BitUtils.updateChangedFlags(endIndex | 1);
        UiHelpers.ReturnPolicyItem(this.name, this.label, this.enabled, this.startIndex, composerObj, flags, this.pageSize);
        return Unit.INSTANCE;
    }
}
