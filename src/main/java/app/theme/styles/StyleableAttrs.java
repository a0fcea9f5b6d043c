/*
 * Constant int arrays grouped by style, several of them empty; each empty array is a separate
 * object.
 */
package app.theme.styles;

public abstract class StyleableAttrs {
    /**
     * final fixes only the field references; any code can still overwrite the elements of these
     * shared arrays.
     */
    public static final int[] emptyStyleable = {};
    public static final int[] windowStyleable = {16842931};
    public static final int[] textStyleable = {16843071};
    /**
     * Values in every non-empty array here ascend; inserting a value shifts the position of each
     * later value in that array.
     */
    public static final int[] buttonStyleable = {
        2130968636,
        2130968638,
        2130968682,
        2130968788,
        2130968947,
        2130968989
    };
    public static final int[] toolbarStyleable = {
        16843033,
        2130968937,
        2130968978,
        2130968979
    };
    public static final int[] dialogStyleable = {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };
    public static final int[] emptyStyleableTwo = {};
    public static final int[] emptyStyleableThree = {};
    public static final int[] chipStyleable = {2130968619};
    public static final int[] emptyStyleableFour = {};
    public static final int[] pairStyleable = {16843436, 16843437};
    /**
     * 16842960 appears both here and in switchStyleable, so the arrays are independent lists that
     * may share values.
     */
    public static final int[] listStyleable = {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };
    public static final int[] emptyStyleableFive = {};
    public static final int[] emptyStyleableSix = {};
    public static final int[] frameStyleable = {
        16843126,
        16843465,
        2130968859
    };
    public static final int[] cardStyleable = {
        2130968860,
        2130968863
    };
    public static final int[] emptyStyleableSeven = {};
    public static final int[] emptyStyleableEight = {};
    /**
     * As in toolbarStyleable and frameStyleable, the lower values come before the higher ones,
     * which keeps the ascending order.
     */
    public static final int[] spinnerStyleable = {
        16842964,
        2130968640,
        2130968641
    };
    public static final int[] switchStyleable = {
        16842960,
        16842994,
        16842995
    };
}
