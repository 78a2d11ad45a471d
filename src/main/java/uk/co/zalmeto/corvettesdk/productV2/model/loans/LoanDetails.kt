/*
 * Mutable, Parcelable description of loan terms: an interest type, four yes/no permissions, two
 * notes and an optional list of extra notes. Every property has a default, so LoanDetails() with
 * no arguments is valid. writeToParcel and LoanDetailsCreator share one field order, and any new
 * property must go into both at the same position, or later fields read back shifted.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.loans

import android.os.Parcel
import android.os.Parcelable
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class LoanDetails (
    var annualInterestPercentType: String? = null,
    var earlyRepaymentCharges: Boolean = false,
    var overpaymentsAllowed: Boolean = false,
    var repaymentHolidaysAllowed: Boolean = false,
    var debtConsolidationAllowed: Boolean = false,
    var flexibilityNote: String? = null,
    var loanPurposeNote: String? = null,
    var additionalInformationNotes: MutableList<String>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(annualInterestPercentType)
        writeInt((if (earlyRepaymentCharges) 1 else 0))
        writeInt((if (overpaymentsAllowed) 1 else 0))
        writeInt((if (repaymentHolidaysAllowed) 1 else 0))
        writeInt((if (debtConsolidationAllowed) 1 else 0))
        writeString(flexibilityNote)
        writeString(loanPurposeNote)
        // A null list is written as a marker that createStringArrayList turns back into null, so
        // null survives the round trip.
        writeStringList(additionalInformationNotes)
        Unit
    }

    class LoanDetailsCreator : Parcelable.Creator<LoanDetails> {
        override fun createFromParcel(`in`: Parcel): LoanDetails {
            // Booleans read back true for any nonzero int, while the write side only emits 1 or 0.
            return LoanDetails(
                `in`.readString(),
                `in`.readInt() != 0,
                `in`.readInt() != 0,
                `in`.readInt() != 0,
                `in`.readInt() != 0,
                `in`.readString(),
                `in`.readString(),
                `in`.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<LoanDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoanDetails> = LoanDetailsCreator()
    }
}
