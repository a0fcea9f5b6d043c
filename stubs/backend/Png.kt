// Stand-in for the cloud backend the app talks to (not available): the product and banner images
// it serves.
package backend

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater

/** Makes small one-colour PNG images; the colour follows from the image's name. */
internal object Png {

    fun solid(name: String, size: Int = 64): ByteArray {
        val hash = name.hashCode()
        // Light, pleasant colours: each channel between 96 and 223.
        val rgb = intArrayOf(96 + (hash ushr 16 and 0x7F), 96 + (hash ushr 8 and 0x7F), 96 + (hash and 0x7F))
        val row = ByteArray(1 + size * 3)
        for (x in 0 until size) {
            row[1 + x * 3] = rgb[0].toByte()
            row[2 + x * 3] = rgb[1].toByte()
            row[3 + x * 3] = rgb[2].toByte()
        }
        val raw = ByteArrayOutputStream()
        repeat(size) { raw.write(row) }
        val deflater = Deflater()
        deflater.setInput(raw.toByteArray())
        deflater.finish()
        val packed = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (!deflater.finished()) packed.write(buffer, 0, deflater.deflate(buffer))
        deflater.end()

        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val header = ByteArrayOutputStream()
        DataOutputStream(header).apply {
            writeInt(size); writeInt(size)
            writeByte(8) // bit depth
            writeByte(2) // colour type: RGB
            writeByte(0); writeByte(0); writeByte(0)
        }
        chunk(out, "IHDR", header.toByteArray())
        chunk(out, "IDAT", packed.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val stream = DataOutputStream(out)
        stream.writeInt(data.size)
        val typeBytes = type.toByteArray(Charsets.US_ASCII)
        stream.write(typeBytes)
        stream.write(data)
        val crc = CRC32()
        crc.update(typeBytes)
        crc.update(data)
        stream.writeInt(crc.value.toInt())
    }
}
