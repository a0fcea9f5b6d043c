/*
 * Serializes ArrayList values whose elements use ElementSerializers. It plugs ArrayList operations
 * into the hooks of BodyTextCallback.
 */
package app.serialization

import app.serialization.descriptors.SerialDescriptor
import app.serialization.elements.ElementSerializers

class ArrayListSerializer : BodyTextCallback<ElementSerializers, ArrayList<Any?>>(ElementSerializers) {

  override val descriptor: SerialDescriptor = ArrayListClassDescriptor(ElementSerializers.descriptor)

  override fun emptyCollection(): Any = ArrayList<Any?>()

  override fun listSize(builder: ArrayList<Any?>): Int = builder.size

  override fun collectionIterator(collection: Collection<Any?>): Iterator<Any?> = collection.iterator()

  override fun collectionSize(collection: Collection<Any?>): Int = collection.size

  /**
   * Copies the incoming list so later inserts do not touch the caller's list.
   */
  override fun toBuilder(list: List<Any?>): Any = ArrayList<Any?>(list)

  /**
   * Returns the builder itself, so decoding ends without a final copy.
   */
  override fun toResult(builder: ArrayList<Any?>): Any = builder

  override fun insertElement(index: Int, builder: ArrayList<Any?>, element: Any?) {
    // Inserting shifts later elements right; index must lie in 0..size or ArrayList throws
    // IndexOutOfBoundsException.
    builder.add(index, element)
  }
}
