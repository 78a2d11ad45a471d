/*
 * Personal titles with their JSON names, converted through Moshi's built-in enum handling or
 * through TitleAdapter.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
enum class Title {
    @Json(name = "NotSet")
    NOT_SET,

    @Json(name = "Mr")
    MR,

    @Json(name = "Mrs")
    MRS,

    @Json(name = "Miss")
    MISS,

    @Json(name = "Ms")
    MS,

    @Json(name = "Dr")
    DR,

    @Json(name = "Rev")
    REV,

    @Json(name = "Prof")
    PROF,

    @Json(name = "Sir")
    SIR;

    /**
     * Moshi writes the JSON name in quotes, such as "Mr", and the quotes are then removed to leave
     * Mr; a new Moshi instance is built on every call.
     */
    fun toJsonString(): String {
        return Moshi.Builder().build().adapter(Title::class.java).lenient().toJson(
            this
        ).replace(Regex("\""), "")
    }

    companion object {
        @JvmStatic
        fun fromString(titleString: String): Title {
            return fromJson(titleString)
        }

        fun fromJson(string: String): Title {
            // Goes through TitleAdapter, whose NOT_SET fallback handles names that
            // findEnumConstantName cannot match.
            return Moshi.Builder().add(Title::class.java, TitleAdapter()).build().adapter(Title::class.java).lenient()
                .fromJson(string) ?: NOT_SET
        }

        fun fromJsonLenient(string: String): Title {
            // Uses Moshi's default enum adapter; lenient mode lets an unquoted name such as Mr
            // parse.
            return Moshi.Builder().build().adapter(Title::class.java).lenient()
                .fromJson(string) ?: NOT_SET
        }
    }
}
