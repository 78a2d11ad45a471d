/*
 * Carries a loan's eligibility as a Parcelable data class, so Android can pass it between
 * components. writeToParcel and LoanEligibilityCreator must keep the same field order: int, then
 * string. CREATOR in the companion is the static field Android looks up to read instances back.
 * The properties are mutable, so changing one changes equals and hashCode.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.loans

import android.os.Parcel
import android.os.Parcelable

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * This class represents the eligibility data in the loan object
 */
@DoNotObfuscate
data class LoanEligibility (
    /**
     * The chance of being accepted, -1 when not given
     */
        var percentage: Int = -1,
    /**
     * The reason given for the eligibility
     */
        var reason: String? = null
) : Parcelable {

    /**
     * Percentage is written before reason, and createFromParcel reads them in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(percentage)
        parcel.writeString(reason)
    }

    override fun describeContents() = 0

    /**
     * This class recreates a loan eligibility from a parcel
     */
    class LoanEligibilityCreator : Parcelable.Creator<LoanEligibility> {
        /**
         * Reads in the same order writeToParcel wrote, and a null reason written as null reads
         * back as null.
         */
        override fun createFromParcel(parcel: Parcel) = LoanEligibility(parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<LoanEligibility?> = arrayOfNulls(size)

    }

    /**
     * This holds the creator used to read the parcelable
     */
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LoanEligibility> = LoanEligibilityCreator()
    }
}
