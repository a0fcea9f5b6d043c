/*
 * Serializes an IntArray as a sequence of int elements. Decoding appends to a
 * PrimitiveIntArrayBuilder, and encoding writes the first size values. DEFAULT uses IntSerializer.
 */
package app.serialization

import app.model.KSerializer
import app.serialization.decoding.Decoder
import app.serialization.encoding.Encoder

class IntArraySerializer(primitiveSerializer: KSerializer<Int>) :
  PrimitiveArraySerializer<Int, IntArray, PrimitiveIntArrayBuilder>(
    primitiveSerializer
  ) {

  override fun getSize(array: IntArray): Int = array.size

  override fun writeElement(decoder: Decoder, index: Int, builder: PrimitiveIntArrayBuilder) {
    // Reads through decodeIntElement, not an inline element decoder as the unsigned serializers
    // do.
    val decoded = decoder.decodeIntElement(this.descriptor, index)
    PrimitiveArrayBuilder.checkCapacity(builder)
    val dataSize = builder.size
    builder.size = dataSize + 1
    builder.data[dataSize] = decoded
  }

  override fun toBuilder(array: IntArray): PrimitiveIntArrayBuilder {
    val dataArray = array
    val builder = PrimitiveIntArrayBuilder()
    // The builder keeps the caller's array itself until a resize swaps in a copy.
    builder.data = dataArray
    builder.size = dataArray.size
    // Asks for room for at least 10 elements before decoding appends more.
    builder.ensureCapacity(10)
    return builder
  }

  override fun empty(): IntArray = IntArray(0)

  override fun serializeContent(
    encoder: Encoder,
    content: IntArray,
    size: Int,
  ) {
    val arr = content
    val descriptor = this@IntArraySerializer.descriptor
    for (i in 0 until size) {
      val value = arr[i]
      // Marks the element on the encoder, then writes the Int on that same encoder, rather than
      // through an inline element encoder.
      encoder.encodeElement(descriptor, i)
      encoder.encodeInt(value)
    }
  }

  companion object {

    val DEFAULT = IntArraySerializer(IntSerializer)
  }
}
