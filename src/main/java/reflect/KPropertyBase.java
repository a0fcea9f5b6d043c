/*
 * Shared parent of KProperty0, KProperty1 and KProperty2, adding nothing to KCallable.
 */
package reflect;

public interface KPropertyBase extends KCallable{}
