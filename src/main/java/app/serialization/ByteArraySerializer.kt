/*
 * Serializes a UByteArray as a sequence of inline byte elements. Decoding appends each byte to a
 * PrimitiveByteArrayBuilder, and encoding writes the first size bytes in index order. DEFAULT
 * pairs this with UByteSerializer.
 */
package app.serialization

import app.model.KSerializer
import app.serialization.decoding.Decoder
import app.serialization.encoding.Encoder

class ByteArraySerializer(primitiveSerializer: KSerializer<UByte>) :
  PrimitiveArraySerializer<UByte, UByteArray, PrimitiveByteArrayBuilder>(
    primitiveSerializer
  ) {

  override fun getSize(array: UByteArray): Int = array.size

  override fun writeElement(decoder: Decoder, index: Int, builder: PrimitiveByteArrayBuilder) {
    // The byte is decoded as signed and stored unchanged, so bit patterns such as 255u survive as
    // -1.
    val decoded = decoder.decodeInlineElement(this.descriptor, index).decodeByte()
    // Runs before size is read and bumped, so any growth happens before the write.
    PrimitiveArrayBuilder.checkCapacity(builder)
    val dataIndex = builder.size
    builder.size = dataIndex + 1
    builder.data[dataIndex] = decoded
  }

  override fun toBuilder(array: UByteArray): PrimitiveByteArrayBuilder {
    val builder = PrimitiveByteArrayBuilder()
    // asByteArray shares the input's storage instead of copying it, so builder and input use the
    // same array until a resize replaces it.
    builder.data = array.asByteArray()
    builder.size = array.size
    // Asks for room for at least 10 elements before decoding appends more.
    builder.ensureCapacity(10)
    return builder
  }

  override fun empty(): UByteArray = UByteArray(0)

  override fun serializeContent(
    encoder: Encoder,
    content: UByteArray,
    size: Int,
  ) {
    val arr = content.asByteArray()
    val descriptor = descriptor
    var index = 0
    // Bounded by size rather than content.size, so only that prefix is written; a size above the
    // array length throws.
    while (index < size) {
      val element = arr[index]
      encoder.encodeInlineElement(descriptor, index).encodeByte(element)
      index++
    }
  }

  companion object {

    val DEFAULT = ByteArraySerializer(UByteSerializer)
  }
}
