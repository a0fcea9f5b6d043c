/*
 * Declares a buffered byte reader that is both a Source and an NIO ReadableByteChannel. Callers
 * can probe or demand buffered bytes with request and require, read typed numbers, strings, lines
 * or byte strings, and match upcoming bytes against a ByteStringList with select. readDecimalLong,
 * readUtf8, readUtf8Line and require declare EOFException.
 */
package io.buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import io.buffer.h;
import io.buffer.k;

public interface BufferedSource extends Source, ReadableByteChannel{
    h buffer();

    boolean exhausted();

    InputStream inputStream();

    long readAll(BufferedSink sink);

    byte readByte();

    k readByteString(long byteCount);

    long readDecimalLong() throws EOFException;

    int readInt();

    short readShort();

    String readString(Charset charset);

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;

    boolean request(long byteCount);

    void require(long byteCount) throws EOFException;

    int select(ByteStringList options);

    void skip(long byteCount);
}
