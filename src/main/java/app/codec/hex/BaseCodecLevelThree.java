/*
 * Adds an empty abstract layer over BaseCodecLevelTwo, with no members of its own.
 */
package app.codec.hex;

public abstract class BaseCodecLevelThree extends BaseCodecLevelTwo {
    public BaseCodecLevelThree() {
    }
}
