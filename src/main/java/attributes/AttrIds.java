/*
 * Holds a shared table of four attribute resource ids in one public array.
 */
package attributes;

public abstract class AttrIds {
    public static final int[] attrIds = {2130968629, 2130968758, 2130968787, 2130969013};
}
