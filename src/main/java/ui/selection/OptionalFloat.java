/*
 * Mutable box for one Float reference, which starts as null.
 */
package ui.selection;

public final class OptionalFloat {

    public Float value;
}
