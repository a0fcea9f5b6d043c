/*
 * Frame for a suspended call that keeps info, event, scope and a label. invokeSuspend records the
 * resumed value, sets the sign bit of label and calls dr.a0_2.p again with three nulls and this
 * frame.
 */
package ui.selection;

public final class HandleStateMachine extends ir.c_2 {

    public t1.a1_2 info;
    public j3.s_2 event;
    public Object result;
    public j3.i0_2 scope;
    public int label;

    public HandleStateMachine(gr.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return dr.a0_2.p(null, null, null, this);
    }
}
