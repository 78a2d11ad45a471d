/*
 * A Moshi adapter that reads a BigDecimal from either a JSON number or a JSON string and writes it
 * back as plain decimal text.
 */
package uk.co.zalmeto.corvettesdk.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.math.BigDecimal

class BigDecimalAdapter : JsonAdapter<BigDecimal>() {

    override fun fromJson(reader: JsonReader): java.math.BigDecimal? {
        // Both accepted tokens are read through nextString, so a number keeps its exact text and
        // never passes through a double. Any other token is skipped and gives null.
        return readValueOfAnyType(reader, BigDecimalParser, JsonReader.Token.NUMBER, JsonReader.Token.STRING)
    }

    override fun toJson(writer: JsonWriter, decimal: java.math.BigDecimal?) {
        // toPlainString avoids exponent form, so 1E+3 is written as the JSON string "1000".
        writeValueOrNull(writer, decimal?.toPlainString())
    }

    private object BigDecimalParser : (JsonReader) -> java.math.BigDecimal {
        override fun invoke(it: JsonReader): java.math.BigDecimal {
            return java.math.BigDecimal(it.nextString())
        }
    }
}
