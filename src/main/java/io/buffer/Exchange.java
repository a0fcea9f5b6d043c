/*
 * Pairs an outgoing Sink with an incoming Source and allows the exchange to be cancelled, which
 * may throw IOException.
 */
package io.buffer;

import java.io.IOException;

public interface Exchange {
    Sink sink();

    Source source();

    void cancel() throws IOException;
}
