package uk.co.zalmeto.corvettesdk.productV2.model.loans

import android.os.Parcel
import android.os.Parcelable

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * This class represents the ranking data in the loan object
 */
@DoNotObfuscate
data class Ranking (
    /**
     * The type of loan
     */
        var type: String? = null,
    /**
     * The rank
     */
        var rank: Int = 0
) : Parcelable {

    /**
     * Type is written before rank, and createFromParcel reads them in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(rank)
    }

    override fun describeContents() = 0

    /**
     * This class recreates a ranking from a parcel
     */
    class RankingCreator : Parcelable.Creator<Ranking> {
        /**
         * readString can return null, which the nullable type accepts.
         */
        override fun createFromParcel(parcel: Parcel) = Ranking(parcel.readString(), parcel.readInt())

        override fun newArray(size: Int): Array<Ranking?>  = arrayOfNulls(size)

    }

    /**
     * This holds the creator used to read the parcelable
     */
    companion object {
        /**
         * Exposed as a static field so the framework can find it when unparcelling.
         */
        @JvmField val CREATOR: Parcelable.Creator<Ranking> = RankingCreator()
    }
}
