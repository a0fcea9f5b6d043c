/*
 * Declares a closeable, flushable destination that takes byteCount bytes from an h buffer per
 * write and has an l0_2 timeout.
 */
package io.buffer;

import java.io.Closeable;
import java.io.Flushable;

import io.buffer.h;
import io.buffer.l0_2;

public interface Sink extends Closeable, Flushable {
    l0_2 timeout();

    @Override // java.io.Closeable, java.lang.AutoCloseable
    void close();

    void flush();

    void write(h buffer, long byteCount);
}
