/*
 * Wraps a RandomAccessFile and counts the streams opened on it. A ReentrantLock guards the closed
 * flag and stream count, while the object's own monitor guards calls on the file itself.
 * openStream and size throw IllegalStateException once the handle is closed; close marks it closed
 * and shuts the file only when no streams are counted.
 */
package io.buffer;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

import io.buffer.m_2;

public final class FileHandle implements Closeable {
    public boolean closed;
    public final RandomAccessFile file;
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Raised by openStream; while it is nonzero, close only sets closed and leaves the file open.
     */
    public int openStreamCount;

    public FileHandle(RandomAccessFile randomAccessFile) {
        this.file = randomAccessFile;
    }

    public final m_2 openStream(long position) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.openStreamCount++;
        } finally {
            reentrantLock.unlock();
        }
        // The stream is built outside the lock, since only the closed check and count update need
        // it.
        return new m_2(this, position);
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                return;
            }
            this.closed = true;
            // The file stays open while streams still use it.
            if (this.openStreamCount != 0) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        // Reached only by the first close with a zero count, so this path closes the file at most
        // once.
        synchronized (this) {
            try {
                this.file.close();
            } catch (IOException e) {
                // The IOException escapes unchecked because close declares no checked exception.
                throw sneakyThrow(e);
            }
        }
    }

    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        long length;
        // Reading the length under the monitor keeps it from overlapping the file close above.
        synchronized (this) {
            length = this.file.length();
        }
        return length;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original exception propagates unchanged; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
