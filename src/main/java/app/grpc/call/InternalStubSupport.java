/*
 * Holds the shared key under which a stub's type is recorded; the key is created once, when the
 * class loads.
 */
package app.grpc.call;

import app.util2.ComposeHelpers;

import g7.Key;

import java.util.logging.Logger;

public abstract class InternalStubSupport {
    public static final Key internalStubTypeKey;

    static {
        Logger.getLogger(InternalStubSupport.class.getName());
        // The environment variable is parsed only when it is set to a non-empty value.
        if (!ComposeHelpers.isNullOrEmpty(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"))) {
            Boolean.parseBoolean(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"));
        }
        internalStubTypeKey = new Key("internal-stub-type", 2);
    }
}
