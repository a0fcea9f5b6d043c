/*
 * Holds a key and an IV as byte arrays, kept by reference as passed.
 */
package app.crypto;

public final class CipherParams {
  public final byte[] key;
  public final byte[] iv;

  public CipherParams(byte[] key, byte[] iv) {
    this.key = key;
    this.iv = iv;
  }
}
