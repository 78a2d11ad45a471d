/*
 * Wraps a PDF's raw bytes and overrides equality and hashing so two instances compare by array
 * contents rather than by array identity.
 */
package uk.co.zalmeto.corvettesdk.pdfreport

import java.util.Arrays

/**
 * The bytes of a PDF file.
 */
data class PdfDocument(
    val bytes: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PdfDocument

        if (!Arrays.equals(bytes, other.bytes)) return false

        return true
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(bytes)
    }
}
