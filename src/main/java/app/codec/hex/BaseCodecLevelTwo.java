/*
 * Adds an empty abstract layer over BaseCodecLevelOne, with no members of its own.
 */
package app.codec.hex;

public abstract class BaseCodecLevelTwo extends BaseCodecLevelOne {
    public BaseCodecLevelTwo() {
    }
}
