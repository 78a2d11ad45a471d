/*
 * Converts EmploymentStatus to and from JSON strings: the read string is matched with
 * findEnumConstantName and passed to EmploymentStatus.fromJson, and a null or missing status is
 * written through writeValueOrNull.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import uk.co.zalmeto.corvettesdk.utils.findEnumConstantName
import uk.co.zalmeto.corvettesdk.utils.writeValueOrNull

class EmploymentStatusAdapter : JsonAdapter<EmploymentStatus>() {
    override fun fromJson(reader: JsonReader): EmploymentStatus {
        // When findEnumConstantName finds no match, the result is NOT_SET instead of an exception.
        return findEnumConstantName(reader.nextString(), EmploymentStatus::class.java)?.let {
            EmploymentStatus.fromJson(it)
        } ?: EmploymentStatus.NOT_SET
    }

    override fun toJson(writer: JsonWriter, employmentStatus: EmploymentStatus?) {
        writeValueOrNull(writer, employmentStatus?.toJsonString())
    }
}
