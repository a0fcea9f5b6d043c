/*
 * Keeps a shared y_2 from y_2.a(), created at class load; the field is volatile so that
 * replacements are visible to all threads.
 */
package app.proto;

import com.google.protobuf.y_2;

public abstract class ProtoRuntime {
    public static volatile y_2 factory = y_2.a();
}
