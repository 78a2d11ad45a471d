/*
 * Carries an optional term and amount across Android Parcels. writeToParcel and the nested
 * creator, published as CREATOR, must use the same sequence: term first, then amount, each as a
 * flag int followed by the value only when the flag is 1.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.loans

import android.os.Parcel
import android.os.Parcelable
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class AlternateOffer(
    val term: Int?,
    val amount: Int?
): Parcelable {

    class AlternateOfferCreator : Parcelable.Creator<AlternateOffer> {
        override fun createFromParcel(`in`: Parcel): AlternateOffer {
            // Each nullable value is preceded by a presence flag
            return AlternateOffer(
                if (`in`.readInt() != 0) `in`.readInt() else null,
                if (`in`.readInt() != 0) `in`.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<AlternateOffer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // For term=12 and amount=null, the parcel holds 1, 12, 0.
        term?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        amount?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
    }

    companion object {
        /**
         * A static field, which Parcel needs in order to find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AlternateOffer> = AlternateOfferCreator()
    }
}
