/*
 * Bundles a loan, the search form values and an optional phone number into a Parcelable, so they
 * can travel as the navigation argument of the callback request screen. Writing and reading go
 * field by field in one fixed order, and equality, hash and string form use all three fields.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.callback

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import uk.co.zalmeto.app.vertical.marketplace.results.model.SearchFormValues
import uk.co.zalmeto.corvettesdk.productV2.model.loans.Loan

class LoanRequestCallbackData(
    val loan: Loan,
    val searchFormValues: SearchFormValues,
    val telephoneNumber: String?
) : Parcelable {

    /**
     * Order must match createFromParcel: loan, then the search form values written directly with
     * flags 0 and no class name, then the phone number.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(loan, flags)
        searchFormValues.writeToParcel(parcel, 0)
        parcel.writeString(telephoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoanRequestCallbackData) return false

        if (loan != other.loan) return false
        if (searchFormValues != other.searchFormValues) return false
        if (telephoneNumber != other.telephoneNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = loan.hashCode()
        result = 31 * result + searchFormValues.hashCode()
        // A null phone number contributes 0, in line with equals treating two null numbers as
        // equal.
        result = 31 * result + (telephoneNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoanRequestCallbackData(loan=$loan, searchFormValues=$searchFormValues, telephoneNumber=$telephoneNumber)"
    }

    companion object CREATOR : Parcelable.Creator<LoanRequestCallbackData> {
        /**
         * Reads in write order. The search values are rebuilt through their own creator because no
         * class name was written, and the !! throws if the loan read back is null.
         */
        override fun createFromParcel(parcel: Parcel): LoanRequestCallbackData {
            return LoanRequestCallbackData(
                parcel.readParcelable(LoanRequestCallbackData::class.java.classLoader)!!,
                parcelableCreator<SearchFormValues>().createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoanRequestCallbackData?> {
            return arrayOfNulls(size)
        }
    }
}
