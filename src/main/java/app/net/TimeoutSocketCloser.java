/*
 * A SocketTask whose timeout hook closes the wrapped socket, logging close failures as warnings
 * through FileDownloadTask.logger instead of propagating them. A helper turns an IOException into
 * a SocketTimeoutException with the message "timeout".
 */
package app.net;

import io.buffer.SocketTask;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class TimeoutSocketCloser extends SocketTask {
    public final Socket socket;

    public TimeoutSocketCloser(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void onTimeout() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            FileDownloadTask.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            if (FileDownloadTask.isExpectedAssertion(e)) {
                FileDownloadTask.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
                return;
            }
            throw e;
        }
    }

    public final IOException wrapTimeout(IOException e) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // A null argument yields a timeout exception with no cause; otherwise the original stays
        // attached as the cause.
        if (e != null) {
            socketTimeoutException.initCause(e);
        }
        return socketTimeoutException;
    }
}
