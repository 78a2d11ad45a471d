/*
 * Parcelable record of an eligibility outcome: a reason text plus boosted and available flags.
 * Fields are written in a fixed order (the reason string, then the two booleans as 1/0 ints), and
 * the creator reads them back in that same order.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.loans

import android.os.Parcel
import android.os.Parcelable
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class EligibilityAssessment(
    val reason: String,
    val isBoosted: Boolean,
    val isAvailable: Boolean
): Parcelable {

    class EligibilityAssessmentCreator : Parcelable.Creator<EligibilityAssessment> {
        override fun createFromParcel(`in`: Parcel): EligibilityAssessment {
            // The !! throws if the parcel holds null where reason is read; any nonzero int reads
            // back as true.
            return EligibilityAssessment(
                `in`.readString()!!,
                `in`.readInt() != 0,
                `in`.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<EligibilityAssessment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(reason)
        writeInt((if (isBoosted) 1 else 0))
        writeInt((if (isAvailable) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EligibilityAssessment> = EligibilityAssessmentCreator()
    }
}
