/*
 * Declares a closeable byte source whose read fills an h buffer and returns a long, with an l0_2
 * timeout.
 */
package io.buffer;

import java.io.Closeable;

import io.buffer.h;
import io.buffer.l0_2;

public interface Source extends Closeable {
    long read(h buffer, long byteCount);

    l0_2 timeout();
}
