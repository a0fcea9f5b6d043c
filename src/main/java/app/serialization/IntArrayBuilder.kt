/*
 * Growable IntArray buffer whose build returns the filled prefix viewed as a UIntArray.
 */
package app.serialization

class IntArrayBuilder : PrimitiveArrayBuilder() {

  @JvmField var data: IntArray = IntArray(0)

  @JvmField var size: Int = 0

  override fun build(): Any {
    val result = this.data.copyOf(this.size)
    // asUIntArray wraps the trimmed copy without copying again, so the bits are reread as
    // unsigned, e.g. -1 becomes 4294967295u.
    return result.asUIntArray()
  }

  override fun ensureCapacity(capacity: Int) {
    val currentData = this.data
    if (currentData.size < capacity) {
      val doubledSize = currentData.size * 2
      // Length 4 asked for 5 becomes 8; length 0 jumps straight to capacity.
      val newSize = if (capacity < doubledSize) doubledSize else capacity
      this.data = currentData.copyOf(newSize)
    }
  }

  override fun position(): Int = this.size
}
