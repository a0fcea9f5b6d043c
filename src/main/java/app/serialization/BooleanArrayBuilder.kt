/*
 * Growable BooleanArray buffer: size counts filled slots, and build returns only that prefix.
 */
package app.serialization

class BooleanArrayBuilder : PrimitiveArrayBuilder() {

  @JvmField var data: BooleanArray = BooleanArray(0)

  @JvmField var size: Int = 0

  override fun build(): Any {
    val copy = data.copyOf(size)
    return copy
  }

  override fun ensureCapacity(capacity: Int) {
    val currentSize = this.data.size
    if (currentSize < capacity) {
      val doubled = this.data.size
      // Grows to double the old length, or to capacity if that is larger: length 2 asked for 3
      // becomes 4, and length 0 becomes capacity.
      val newSize = if (capacity < doubled * 2) doubled * 2 else capacity
      this.data = this.data.copyOf(newSize)
    }
  }

  override fun position(): Int = this.size
}
