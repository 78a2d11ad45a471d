/*
 * Shared helpers that the custom adapters use to read a value only when its token type is
 * accepted, and to write a value or JSON null.
 */
package uk.co.zalmeto.corvettesdk.utils

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException

@Throws(IOException::class)
fun <T> readValueOfType(reader: JsonReader, type: JsonReader.Token, valueReader: (JsonReader) -> T?): T? {
    return readValueOfAnyType(reader, valueReader, type)
}

@Throws(IOException::class)
fun <T> readValueOfAnyType(reader: JsonReader, valueReader: (JsonReader) -> T?, vararg types: JsonReader.Token): T? {
    // hasNext is false at the end of an array or object, so nothing is read there. A token not in
    // types is skipped so the following fields still line up. For example, a NUMBER where only
    // STRING is accepted comes back as null.
    return when {
        reader.hasNext() && reader.peek() in types -> valueReader(reader)
        reader.hasNext() -> reader.run {
            skipValue()
            null
        }
        else -> null
    }
}

@Throws(IOException::class)
fun <T> writeValueOrNull(writer: JsonWriter, o: T?) {
    // The branch picks the JsonWriter overload from the runtime type. Anything other than a
    // String, Boolean or Number is written as JSON null.
    when (o) {
        null -> writer.nullValue()
        is String -> writer.value(o)
        is Boolean -> writer.value(o as Boolean?)
        is Double -> writer.value(o)
        is Long -> writer.value(o)
        is Int -> writer.value(o as? Number)
        is Number -> writer.value(o)
        else -> writer.nullValue()
    }
}
