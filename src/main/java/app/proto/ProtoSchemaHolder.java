/*
 * Wraps a default message and keeps, alongside it, the p1_2 that its n(7) call returns. cachedHash
 * starts at -1, and LOCAL_INSTANCE is a per-thread slot.
 */
package app.proto;

import com.google.protobuf.a_2;
import com.google.protobuf.h0_2;
import com.google.protobuf.p1_2;

import app.ui.support.AppUtils;

import transport.ProtoSchema;

public final class ProtoSchemaHolder implements ProtoSchema {
    public static final ThreadLocal LOCAL_INSTANCE = new ThreadLocal();

    public final a_2 defaultInstance;
    public final p1_2 schema;
    public final int cachedHash;

    public ProtoSchemaHolder(a_2 defaultMessage) {
        AppUtils.requireNonNullMessage(defaultMessage, "defaultInstance cannot be null");
        this.defaultInstance = defaultMessage;
        // defaultMessage must also be an h0_2, or the cast throws ClassCastException.
        this.schema = (p1_2) ((h0_2) defaultMessage).n(7);
        this.cachedHash = -1;
    }
}
