/*
 * Declares a byte sink with its own buffer h, also usable as an NIO WritableByteChannel. Each
 * write method returns a BufferedSink, so calls can be chained.
 */
package io.buffer;

import java.nio.channels.WritableByteChannel;

import io.buffer.h;
import io.buffer.k;

public interface BufferedSink extends Sink, WritableByteChannel{
    h buffer();

    void flush();

    BufferedSink write(byte[] source);

    BufferedSink writeBytesRange(byte[] source, int byteCount);

    BufferedSink writeByte(int b);

    BufferedSink writeByteString(k byteString);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeInt(int i);

    BufferedSink writeShort(int i);

    BufferedSink writeUtf8(String string);
}
