/*
 * Returns the one shared SerializerImpl.INSTANCE on every serializer call.
 */
package app.collect;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return SerializerImpl.INSTANCE;
    }
}
