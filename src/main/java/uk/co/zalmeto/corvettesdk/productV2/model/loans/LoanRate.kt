package uk.co.zalmeto.corvettesdk.productV2.model.loans

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * This represents the data model for a loan rate
 */
@DoNotObfuscate
data class LoanRate (
                        /**
                         * This is the minimum amount the loan can be
                         * Field name in json is 'loanMin'
                         */
                     @Json(name = "loanMin") var loanMinimumAmount: Int = 0,

                        /**
                         * This is the maximum amount the loan can be
                         * Field name in json is 'loanMax'
                         */
                     @Json(name = "loanMax") var loanMaxiumAmount: Int = 0,

                        /**
                         * This is the minimum duration the loan can be
                         * Field name in json is 'termMin'
                         */
                     @Json(name = "termMin") var termMinimumDuration: Int = 0,


                        /**
                         * This is the maximum duration the loan can be
                         * Field name in json is 'termMax'
                         */
                     @Json(name = "termMax") var termMaxiumDuration: Int = 0,

                        /**
                         * This is the period month for this rate
                         */
                     var periodMonths: Int = 0,

                        /**
                         * This is the percentage rate for the loan
                         */
                     var annualInterestYearly: Double = 0.0,
                        /**
                         * This represents the type of rate
                         */
                     var type: String?

) : Parcelable {

    /**
     * This method lets us know if this rate is real, i.e. its type is 'guaranteed' (ignoring case)
     */
    fun isRealRate() = (type?.toLowerCase() == "guaranteed")

    /**
     * Fields are written in constructor order so createFromParcel can read them back positionally;
     * adding, removing or reordering a field must change both methods in step, or every later
     * value is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(loanMinimumAmount)
            writeInt(loanMaxiumAmount)
            writeInt(termMinimumDuration)
            writeInt(termMaxiumDuration)
            writeInt(periodMonths)
            writeDouble(annualInterestYearly)
            // A null type is written as a null string and reads back as null, so isRealRate stays
            // false after the round trip.
            writeString(type)
        }
    }

    /**
     * No file descriptors are held, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This class recreates a loan rate from a parcel
     */
    class LoanRateCreator : Parcelable.Creator<LoanRate> {
        /**
         * Reads must match the write order exactly: five ints, then the double, then the string.
         * The sixth read is readDouble because annualInterestYearly is the only non-int number.
         */
        override fun createFromParcel(parcel: Parcel) = LoanRate(parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString())

        /**
         * Slots start as null; the platform fills them when reading a list of rates.
         */
        override fun newArray(size: Int): Array<LoanRate?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * This companion object holds the creator used to read the parcelable
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoanRate> = LoanRateCreator()
    }
}
