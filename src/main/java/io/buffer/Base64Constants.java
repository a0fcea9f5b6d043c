package io.buffer;

import io.buffer.k;

public abstract class Base64Constants {

    public static final byte[] BASE64;

    static {
        // Reading the field makes sure k is initialized first.
        k instance = k.d;
        // Standard Base64 alphabet as bytes, so index 0-63 gives its symbol.
        BASE64 = q8.i_2.h("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a;
        q8.i_2.h("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
