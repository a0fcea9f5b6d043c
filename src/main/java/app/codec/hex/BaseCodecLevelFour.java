/*
 * Adds an empty abstract layer over BaseCodecLevelThree, with no members of its own.
 */
package app.codec.hex;

public abstract class BaseCodecLevelFour extends BaseCodecLevelThree {
    public BaseCodecLevelFour() {
    }
}
