/*
 * Presents a protobuf message as an InputStream that serializes lazily. A read with enough room
 * writes the message straight into the caller's array. Single-byte or smaller reads first turn it
 * into a ByteArrayInputStream and serve the bytes from there. Both paths null out message, so it
 * is converted at most once.
 */
package app.proto;

import com.google.protobuf.h0_2;
import com.google.protobuf.p1_2;
import com.google.protobuf.s_2;
import com.google.protobuf.v_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

import transport.ProtoInputSource;

public final class MessageInputStream extends InputStream implements ProtoInputSource {
    public h0_2 message;
    public final p1_2 schema;
    public ByteArrayInputStream buffered;

    public MessageInputStream(h0_2 protoMessage, p1_2 protoSchema) {
        message = protoMessage;
        schema = protoSchema;
    }

    @Override
    public int available() {
        // Before conversion, the size comes from message.g(null) without serializing; afterwards
        // it comes from the buffer, and it is 0 once both fields are null.
        if (message != null) {
            return message.g(null);
        } else if (buffered != null) {
            return buffered.available();
        } else {
            return 0;
        }
    }

    @Override
    public int read() {
        if (message != null) {
            buffered = new ByteArrayInputStream(message.j());
            message = null;
        }
        if (buffered != null) {
            return buffered.read();
        } else {
            return -1;
        }
    }

    @Override
    public int read(byte buffer[], int offset, int length) throws IOException {
        if (message != null) {
            int size = message.g(null);
            // A size of 0 ends the stream at once: both fields are cleared and -1 is returned.
            if (size == 0) {
                message = null;
                buffered = null;
                return -1;
            } else if (length >= size) {
                Logger logger = v_2.d;
                s_2 output = new s_2(buffer, offset, size);
                message.k(output);
                if (output.Y() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                message = null;
                buffered = null;
                return size;
            } else {
                // For example, size 40 with length 10 buffers all 40 bytes, returns up to 10 now,
                // and leaves the rest for later calls.
                buffered = new ByteArrayInputStream(message.j());
                message = null;
            }
        }

        if (buffered != null) {
            return buffered.read(buffer, offset, length);
        } else {
            return -1;
        }
    }
}
