/*
 * Serializes a UIntArray as a sequence of inline Int elements. Decoding fills an IntArrayBuilder,
 * whose build returns a UIntArray. Encoding writes the raw Int bits of the first size values.
 */
package app.serialization

import app.model.KSerializer
import app.serialization.decoding.Decoder
import app.serialization.encoding.Encoder

class UIntArraySerializer(primitiveSerializer: KSerializer<UInt>) :
  PrimitiveArraySerializer<UInt, UIntArray, IntArrayBuilder>(primitiveSerializer) {

  override fun getSize(array: UIntArray): Int = array.size

  override fun writeElement(decoder: Decoder, index: Int, builder: IntArrayBuilder): Unit {
    // The signed Int is stored as is; build reinterprets it as unsigned.
    val decoded = decoder.decodeInlineElement(this.descriptor, index).decodeInt()
    PrimitiveArrayBuilder.checkCapacity(builder)
    val dataIndex = builder.size
    builder.size = dataIndex + 1
    builder.data[dataIndex] = decoded
  }

  override fun toBuilder(array: UIntArray): IntArrayBuilder = IntArrayBuilder().apply {
      // asIntArray shares the input's storage; ensureCapacity copies it only when its length is
      // below 10, e.g. length 3 grows to 10 and length 6 to 12.
      data = array.asIntArray()
      size = array.size
      ensureCapacity(10)
  }

  override fun empty(): UIntArray = IntArray(0).asUIntArray()

  override fun serializeContent(
    encoder: Encoder,
    content: UIntArray,
    size: Int,
  ): Unit {
    val arr = content.asIntArray()
    val descriptor = this@UIntArraySerializer.descriptor
    for (i in 0 until size) {
      val num = arr[i]
      // Values go out as signed bits, so 4294967295u is written as -1.
      encoder.encodeInlineElement(descriptor, i).encodeInt(num)
    }
  }

  companion object {

    val DEFAULT: UIntArraySerializer =
      UIntArraySerializer(UIntSerializer)
  }
}
