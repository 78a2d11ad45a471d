/*
 * Models one loan offer, with its price figures, eligibility data, notes and nested fee, rate and
 * ranking records, and moves it between Android components through a Parcel. Two queries on the
 * object report whether it carries a usable alternate offer and whether any of its rates is a real
 * rate. writeToParcel flattens every field in a fixed sequence, and LoanCreator reads that same
 * sequence back and passes the values by position to the constructor, so the writer, the reader
 * and the constructor's parameter order must change together. The companion exposes the creator as
 * CREATOR.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.loans

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import java.util.ArrayList

import uk.co.zalmeto.corvettesdk.productV2.model.shared.Product
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class Loan(
    var totalCharge: Float = 0F,
    var monthlyRepayment: Float = 0F,
    var totalRepayableAmount: Float = 0F,
    var apr: Double = 0.0,
    var representativeExample: String? = null,
    var type: String? = null,
    @Json(name = "isCommercial")var commercial: Boolean = false,
    var eligibilityPercentage: Int = -1,
    var eligibilityReason: String? = null,
    var details: LoanDetails? = null,
    var eligibility: LoanEligibility? = null,
    var fees: List<LoanFee>? = null,
    var rates: List<LoanRate>? = null,
    var rankings: List<Ranking>? = null,
    var notes: List<String>? = null,
    var proNotes: List<String>? = null,
    var conNotes: List<String>? = null,
    @Json(name = "isSecured")var secured: Boolean = false,
    var categories: List<String>? = null,
    var sessionId: String? = null,
    var subsequentMonthlyRepayment: Float = 0F,
    var subsequentMonthlyPayment: Float = 0F,
    var providerName: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var providerId: Int = 0,
    var productId: Int = 0,
    var applyUrl: String? = null,
    var eligibilityAssessment: EligibilityAssessment? = null,
    var experianResultSetId: String? = null,
    var supplierEnquiryId: String? = null,
    var brokers: List<Int>? = null,
    val alternateOffer: AlternateOffer? = null
) : Product(), Parcelable {

    /**
     * True when either the alternate offer's amount or its term passes PositiveCheck.isPositive,
     * so one positive value is enough.
     */
    val hasValidAlternateOffer: Boolean
        get() {
            // isPositive treats a null, from a missing offer or value, as not positive.
            return PositiveCheck.isPositive(alternateOffer?.amount) || PositiveCheck.isPositive(alternateOffer?.term)
        }

    /**
     * Returns true as soon as one rate reports isRealRate. It returns false for a null list, for
     * an empty list, or when no rate qualifies.
     */
    fun hasRealRate(): Boolean {
        rates?.let {
            for (r in it) {
                if (r.isRealRate()) {
                    return true
                }
            }
            return false
        }
        return false
    }

    /**
     * Writes the fields in a fixed order that createFromParcel reads back. Booleans become 1 or 0
     * ints. Each nullable nested object or list is preceded by a 1/0 presence marker, so a null
     * value costs a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(totalCharge)
        parcel.writeFloat(monthlyRepayment)
        parcel.writeFloat(totalRepayableAmount)
        parcel.writeDouble(apr)
        parcel.writeString(representativeExample)
        parcel.writeString(type)
        parcel.writeInt(if (commercial) 1 else 0)
        parcel.writeInt(eligibilityPercentage)
        parcel.writeString(eligibilityReason)
        // Nested objects are written inline with flags 0, after the marker that tells the reader
        // whether to expect them.
        if (details != null) {
            parcel.writeInt(1)
            details!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (eligibility != null) {
            parcel.writeInt(1)
            eligibility!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Lists are written as a marker, then a count, then each element. For example, two fees
        // produce 1, 2, fee, fee, while a null list produces only 0.
        if (fees != null) {
            parcel.writeInt(1)
            parcel.writeInt(fees!!.size)
            for (s in fees!!) {
                s.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (rates != null) {
            parcel.writeInt(1)
            parcel.writeInt(rates!!.size)
            for (s in rates!!) {
                s.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (rankings != null) {
            parcel.writeInt(1)
            parcel.writeInt(rankings!!.size)
            for (s in rankings!!) {
                s.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // writeStringList records null lists itself, so these need no separate marker.
        // createStringArrayList reads them back on the other side.
        parcel.writeStringList(notes)
        parcel.writeStringList(proNotes)
        parcel.writeStringList(conNotes)
        parcel.writeInt(if (secured) 1 else 0)
        parcel.writeStringList(categories)
        parcel.writeString(sessionId)
        parcel.writeFloat(subsequentMonthlyRepayment)
        parcel.writeFloat(subsequentMonthlyPayment)
        parcel.writeString(providerName)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeInt(providerId)
        parcel.writeInt(productId)
        parcel.writeString(applyUrl)
        if (eligibilityAssessment != null) {
            parcel.writeInt(1)
            eligibilityAssessment!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(experianResultSetId)
        parcel.writeString(supplierEnquiryId)

        // Broker ids are plain ints, so a list [5, 9] is written as 1, 2, 5, 9.
        if (brokers != null) {
            parcel.writeInt(1)
            parcel.writeInt(brokers!!.size)
            for (s in brokers!!) {
                parcel.writeInt(s)
            }
        } else {
            parcel.writeInt(0)
        }

        // alternateOffer is a val, so smart casting lets it be used without the !! that the var
        // fields need.
        if (alternateOffer != null) {
            parcel.writeInt(1)
            alternateOffer.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class LoanCreator : Parcelable.Creator<Loan> {
        /**
         * Reads the values in exactly the order writeToParcel wrote them. Reading one value out of
         * order shifts every later read and corrupts the rebuilt Loan.
         */
        override fun createFromParcel(parcel: Parcel): Loan {
            val totalCharge= parcel.readFloat()
            val monthlyRepayment= parcel.readFloat()
            val totalRepayableAmount= parcel.readFloat()
            val apr= parcel.readDouble()
            val representativeExample= parcel.readString()
            val type= parcel.readString()
            // A nonzero int decodes to true, which matches the 1/0 encoding used by the writer.
            val commercial= parcel.readInt() != 0
            val eligibilityPercentage= parcel.readInt()
            val eligibilityReason= parcel.readString()
            var details: LoanDetails? = null
            // A nonzero marker means the writer included the object, so its creator is called to
            // read it. Otherwise the value stays null.
            if (parcel.readInt() != 0) {
                details = LoanDetails.CREATOR.createFromParcel(parcel)
            }
            var eligibility: LoanEligibility? = null
            if (parcel.readInt() != 0) {
                eligibility = LoanEligibility.CREATOR.createFromParcel(parcel)
            }
            // The loop counts down from the stored size, reading one element per pass. A stored 0
            // yields an empty list, while a 0 marker leaves the list null.
            var tempList: ArrayList<LoanFee>? = null
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                tempList = ArrayList(size)
                while (size != 0) {
                    tempList.add(LoanFee.CREATOR.createFromParcel(parcel))
                    size -= 1
                }
            }
            var tempList2: ArrayList<LoanRate>? = null
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                tempList2 = ArrayList(size)
                while (size != 0) {
                    tempList2.add(LoanRate.CREATOR.createFromParcel(parcel))
                    size -= 1
                }
            }
            var tempList3: ArrayList<Ranking>? = null
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                tempList3 = ArrayList(size)
                while (size != 0) {
                    tempList3.add(Ranking.CREATOR.createFromParcel(parcel))
                    size -= 1
                }
            }
            // These calls read the lists written by writeStringList, and a list that was written
            // as null comes back as null.
            val notes = parcel.createStringArrayList()
            val proNotes = parcel.createStringArrayList()
            val conNotes = parcel.createStringArrayList()
            val secured= parcel.readInt() != 0
            val categories = parcel.createStringArrayList()
            val sessionId= parcel.readString()
            val subsequentMonthlyRepayment= parcel.readFloat()
            val subsequentMonthlyPayment= parcel.readFloat()
            val providerName= parcel.readString()
            val name= parcel.readString()
            val imageUrl= parcel.readString()
            val providerId= parcel.readInt()
            val productId= parcel.readInt()
            val applyUrl = parcel.readString()
            // The marker is decoded the same way as above, but here the nullable object is built
            // in a single if expression.
            val eligibilityAssessment = if (parcel.readInt() != 0) {
                EligibilityAssessment.CREATOR.createFromParcel(parcel)
            } else null

            val experianResultSetId = parcel.readString()
            val supplierEnquiryId = parcel.readString()
            // Rebuilds the brokers list of ints using the marker, count and elements layout that
            // the writer produced.
            var brokers: ArrayList<Int>? = null
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                brokers = ArrayList(size)
                while (size != 0) {
                    brokers.add(parcel.readInt())
                    size -= 1
                }
            }
            val alternateOffer = if (parcel.readInt() != 0) {
                AlternateOffer.CREATOR.createFromParcel(parcel)
            } else null
            // Arguments are passed by position, so they must follow the constructor's parameter
            // order. For example, tempList fills fees, tempList2 fills rates and tempList3 fills
            // rankings.
            return Loan(
                totalCharge,
                monthlyRepayment,
                totalRepayableAmount,
                apr,
                representativeExample,
                type,
                commercial,
                eligibilityPercentage,
                eligibilityReason,
                details,
                eligibility,
                tempList,
                tempList2,
                tempList3,
                notes,
                proNotes,
                conNotes,
                secured,
                categories,
                sessionId,
                subsequentMonthlyRepayment,
                subsequentMonthlyPayment,
                providerName,
                name,
                imageUrl,
                providerId,
                productId,
                applyUrl,
                eligibilityAssessment,
                experianResultSetId,
                supplierEnquiryId,
                brokers,
                alternateOffer
            )
        }

        /**
         * Returns an array of the requested length with every slot set to null.
         */
        override fun newArray(size: Int): Array<Loan?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Loan> = LoanCreator()
    }
}
