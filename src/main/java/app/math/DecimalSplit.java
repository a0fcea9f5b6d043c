/*
 * Splits a long into its value divided by ten and its last decimal digit.
 */
package app.math;

public final class DecimalSplit {
    public static final DecimalSplit LIMIT = new DecimalSplit(4611686018427387903L, true);
    public final boolean exact;
    public final long quotient;
    public final long remainder;
    public final long value;

    static {
        new DecimalSplit(Long.MAX_VALUE, false);
    }

    public DecimalSplit(long value, boolean exact) {
        this.value = value;
        this.exact = exact;
        // Truncates toward zero, so -123 gives quotient -12 and remainder -3.
        this.quotient = value / 10;
        this.remainder = value % 10;
    }
}
