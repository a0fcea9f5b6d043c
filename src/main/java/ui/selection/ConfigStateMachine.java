/*
 * Frame for a suspended call that keeps config, scope and a label. invokeSuspend records the
 * resumed value, sets the sign bit of label and calls dr.a0_2.o again with null arguments and this
 * frame.
 */
package ui.selection;

public final class ConfigStateMachine extends ir.c_2 {

    public v6.g0_2 config;
    public Object result;
    public j3.i0_2 scope;
    public int label;

    public ConfigStateMachine(gr.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return dr.a0_2.o(null, null, null, null, this);
    }
}
