/*
 * Names a card's eligibility bands, each with a Moshi JSON name, and carries a band through an
 * Android Parcel by its Kotlin constant name.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.cards

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
enum class CardEligibilityScoreBand: Parcelable {
    GUARANTEED,
    @Json(name = "PreApproved")
    PRE_APPROVED,
    @Json(name = "Good")
    GOOD,
    @Json(name = "ReviewLikely")
    REVIEW_LIKELY,
    @Json(name = "Low")
    LOW,
    @Json(name = "NotSet")
    NOT_SET,
    ;

    /**
     * Builds a new Moshi on each call and serialises to a quoted JSON string, so PRE_APPROVED
     * gives "PreApproved" and the quotes are then stripped.
     */
    fun toJsonString(): String {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(CardEligibilityScoreBand::class.java)
        val json = adapter.toJson(this)
        return json.replace(Regex("\""), "")
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the Kotlin name, not the JSON name, because createFromParcel reads it back with
        // valueOf.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardEligibilityScoreBand> = object : Parcelable.Creator<CardEligibilityScoreBand> {
            override fun createFromParcel(source: Parcel): CardEligibilityScoreBand {
                // valueOf throws on a string that matches no constant, and !! throws if the parcel
                // held null.
                return CardEligibilityScoreBand.valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<CardEligibilityScoreBand?> {
                return arrayOfNulls(size)
            }
        }
    }
}
