/*
 * Abstract layer over FileDownloadTask that adds no fields or behaviour.
 */
package app.codec.hex;

public abstract class BaseCodecLevelOne extends FileDownloadTask {
    public BaseCodecLevelOne() {
    }
}
