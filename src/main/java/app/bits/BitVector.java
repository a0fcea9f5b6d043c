/*
 * Keeps a bit sequence that only grows at the end, packed 32 bits per int; appendBits feeds
 * appendBit, which widens the array through ensureCapacity before setting a bit and raising size.
 */
package app.bits;

import java.util.Arrays;

/** A simple array of bits, represented compactly by an array of ints internally. */
public final class BitVector implements Cloneable {

  /**
   * Bit i sits in bits[i / 32] at position i mod 32 counted from the low end; the array may hold
   * more ints than size needs.
   */
  public int[] bits;
  public int size;

  public BitVector() {
    size = 0;
    bits = new int[1];
  }

  /** Leaves both fields unset; the caller fills them in. */
  public BitVector(int unused) {}

  public int sizeInBytes() {
    return (size + 7) / 8;
  }

  public void ensureCapacity(int newSize) {
    // Grows to exactly enough ints for newSize, so 33 bits need (33 + 31) / 32 = 2 ints.
    if (newSize > (bits.length << 5)) {
      int[] newBits = new int[(newSize + 31) / 32]; // last int may be partial
      System.arraycopy(bits, 0, newBits, 0, bits.length);
      bits = newBits;
    }
  }

  public boolean getBit(int index) {
    return (bits[index / 32] & (1 << (index & 0x1F))) != 0;
  }

  public void appendBit(boolean value) {
    ensureCapacity(size + 1);
    if (value) {
      bits[size / 32] |= 1 << (size & 0x1F);
    }
    size++;
  }

  public void appendBits(int value, int numBits) {
    if (numBits < 0 || numBits > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }

    ensureCapacity(size + numBits);
    for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
      // Takes the low numBits bits of value from the highest down, so appendBits(5, 3) appends
      // true, false, true.
      appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
    }
  }

  @Override
  public Object clone() {
    int[] copy = bits.clone();
    BitVector result = new BitVector(0);
    result.bits = copy;
    result.size = size;
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BitVector)) {
      return false;
    }
    BitVector other = (BitVector) o;
    // Array lengths count as well, so the same bits held in arrays of different length compare
    // unequal.
    return size == other.size && Arrays.equals(bits, other.bits);
  }

  @Override
  public int hashCode() {
    return 31 * size + Arrays.hashCode(bits);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(size / 8 + size + 1);
    for (int i = 0; i < size; i++) {
      // A space opens each group of eight bits, so the output starts with a space whenever size is
      // above zero.
      if ((i & 0x07) == 0) {
        result.append(' ');
      }
      result.append(getBit(i) ? 'X' : '.');
    }
    return result.toString();
  }
}
