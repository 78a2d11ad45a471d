/*
 * Carries one fee of a loan as a Parcelable data class. On the parcel the order is string then
 * float, and writeToParcel and LoanFeeCreator keep it in step. CREATOR in the companion is the
 * static field Android reads to build instances.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.loans

import android.os.Parcel
import android.os.Parcelable

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * This class represents one fee in the loan object
 */
@DoNotObfuscate
data class LoanFee (
    /**
     * The type of fee
     */
        var type: String? = null,
    /**
     * The amount charged
     */
        var amount: Float = 0F
) : Parcelable {

    /**
     * Type is written before amount, and createFromParcel reads them in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeFloat(amount)
    }

    override fun describeContents() = 0

    /**
     * This class recreates a loan fee from a parcel
     */
    class LoanFeeCreator : Parcelable.Creator<LoanFee> {
        /**
         * The read order matches the write order; swapping the two reads would misread the parcel.
         */
        override fun createFromParcel(parcel: Parcel) = LoanFee(parcel.readString(), parcel.readFloat())

        override fun newArray(size: Int): Array<LoanFee?> = arrayOfNulls(size)

    }

    /**
     * This holds the creator used to read the parcelable
     */
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LoanFee> = LoanFeeCreator()
    }
}
