/*
 * Frame for a suspended call that keeps a scope and a label. invokeSuspend records the resumed
 * value, sets the sign bit of label and calls dr.a0_2.n again with this frame.
 */
package ui.selection;

public final class SuspendingStateMachine extends ir.c_2 {

    public j3.i0_2 scope;
    public Object result;
    public int label;

    public SuspendingStateMachine(gr.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return dr.a0_2.n(null, this);
    }
}
