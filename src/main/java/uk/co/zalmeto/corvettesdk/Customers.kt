/*
 * Customers groups the Retrofit API for reading and patching the customer record with the
 * Moshi-mapped models it exchanges. getCustomer yields customers inside an ApiPayload, and
 * updateCustomer sends field operations and gets back booleans. @Json names map the API's short
 * keys onto longer property names.
 */
package uk.co.zalmeto.corvettesdk

import com.squareup.moshi.Json
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import java.util.Date
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Title
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate
import uk.co.zalmeto.corvettesdk.utils.EmptyObject

class Customers {

    /**
     * Both calls send the same x-api-version header on the same relative path.
     */
    interface Api {
        @GET("api/customers")
        @Headers("x-api-version: 3.0.0")
        fun getCustomer(): Single<CustomerApiResponse>

        /**
         * The whole list goes in one PATCH body, with each CustomerOp giving an operation, a
         * target field and a value, all as strings.
         */
        @PATCH("api/customers")
        @Headers("x-api-version: 3.0.0")
        fun updateCustomer(
            @Body request: List<CustomerOp>
        ): Single<SuccessListResponse>
    }

    /**
     * The concrete subclass fixes ApiPayload's type arguments to EmptyObject and List<Customer>.
     */
    class CustomerApiResponse : ApiPayload<EmptyObject, List<Customer>>()

    @DoNotObfuscate
    data class CustomerOp(
        val op: String,
        val field: String,
        val value: String
    )

    /**
     * The phone and address lists may be null, while dob must be present for the non-null Date.
     */
    @DoNotObfuscate
    class Customer(
        var customerId: String,
        var customerNumber: String?,
        var title: Title,
        var firstName: String,
        var lastName: String,
        @Json(name = "dob")
        var dateOfBirth: Date,
        var email: String,
        @Json(name = "phone")
        var phoneNumbers: List<PhoneNumber>?,
        @Json(name = "address")
        var addresses: List<Address>?,
        var prospectId: String?,
        var gender: String?
    )

    @DoNotObfuscate
    class Address(
        var flat: String?,
        var houseNumber: String?,
        var houseName: String?,
        var street: String,
        var postCode: String?,
        var city: String?,
        var county: String?,
        var country: String?,
        var district: String?,
        @Json(name = "fromDt")
        var fromDate: String?,
        @Json(name = "toDt")
        var toDate: String?
    )

    @DoNotObfuscate
    class PhoneNumber(
        var phoneNumber: String
    )

    @DoNotObfuscate
    class SuccessListResponse {
        /**
         * This stays null when the response carries no data field.
         */
        var data: List<Boolean>? = null
    }
}
