/*
 * Wraps one ReportRateLimiter and exposes shared static objects that are created once when the
 * class loads: default settings, two tags built with interleave, and a FixedSizePool constructed
 * with 24.
 */
package app.reporting;

import settings.DefaultSettings;

import pools.FixedSizePool;

public final class ReportSenderHolder {


    public final ReportRateLimiter sender;

    public ReportSenderHolder(ReportRateLimiter sender) {
        this.sender = sender;
    }
    public static final DefaultSettings defaultSettings = new DefaultSettings();
    public static final String encodedTag = interleave("hts/cahyiseot-agolai.o/1frlglgc/aclg", "");
    public static final String emptyTag = interleave("", "");
    public static final FixedSizePool bufferPool = new FixedSizePool(24);

    // Alternates the characters of both strings; the first may be at most one longer.
    public static String interleave(String str1, String str2) {
        // Example: interleave("ace", "bd") gives "abcde". Equal lengths also work, and any other
        // difference in length throws IllegalArgumentException before anything is built.
        final int diff = str1.length() - str2.length();
        if (diff < 0 || diff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder result = new StringBuilder(str1.length() + str2.length());
        int index = 0;
        while (index < str1.length()) {
            result.append(str1.charAt(index));
            if (str2.length() > index) {
                result.append(str2.charAt(index));
            }
            index++;
        }
        return result.toString();
    }
}
