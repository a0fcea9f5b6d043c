/*
 * Calls dispatch on a captured target with a captured argument when run as a Runnable. Both kinds
 * take the same path, and the call happens on whatever thread runs the task.
 */
package task.dispatch;

import rollouts.RolloutsState;

import zf.SearchFiltersKt;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final SearchFiltersKt target;
    public final RolloutsState argument;

    public DispatchTask(SearchFiltersKt target, RolloutsState argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.dispatch(argument);
                break;
            default:
                target.dispatch(argument);
                break;
        }
    }
}
