/*
 * Describes a callable element that can be invoked with positional arguments through call or with
 * a map through callBy, and that reports its name, parameters, return type, visibility and
 * modifier flags.
 */
package reflect;

import java.util.List;
import java.util.Map;

import reflect.l_2;

public interface KCallable extends Annotated {
    Object call(Object... args);

    Object callBy(Map args);

    String getName();

    List getParameters();

    KType getReturnType();

    List getTypeParameters();

    l_2 getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
