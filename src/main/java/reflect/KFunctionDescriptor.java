/*
 * Adds function modifier flags such as inline, suspend and operator to KCallable and e_2.
 */
package reflect;

import cr.e_2;

public interface KFunctionDescriptor extends KCallable, e_2 {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
