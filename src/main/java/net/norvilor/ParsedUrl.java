/*
 * Holds a host, port and full URL string taken from a builder; equals, hashCode and toString all
 * use only the string.
 */
package net.norvilor;

import app.dispatch2.h1_2;

public final class ParsedUrl {
    public final String host;
    public final int port;
    public final String urlString;

    public ParsedUrl(h1_2 builder) {
        // If the port is -1 and this scheme is null, str.equals throws NullPointerException.
        String str = (String) builder.c;
        this.host = (String) builder.d;
        // -1 means no explicit port: http gets 80, https gets 443, and every other scheme keeps
        // -1.
        int i = builder.b;
        if (i != -1) {
            this.port = i;
        } else if (str.equals("http")) {
            this.port = 80;
        } else if (str.equals("https")) {
            this.port = 443;
        } else {
            this.port = -1;
        }
        this.urlString = builder.toString();
    }

    /**
     * Returns 0 to 15 for a hex digit of either case and -1 otherwise; for example 'b' (98) minus
     * 'W' (87) gives 11, and 'B' (66) minus '7' (55) also gives 11.
     */
    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'W';
        }
        if (c < 'A' || c > 'F') {
            return -1;
        }
        return c - '7';
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ParsedUrl) && ((ParsedUrl) obj).urlString.equals(this.urlString);
    }

    public final int hashCode() {
        return this.urlString.hashCode();
    }

    public final String toString() {
        return this.urlString;
    }
}
