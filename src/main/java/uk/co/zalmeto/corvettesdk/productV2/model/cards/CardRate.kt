/*
 * Holds one card rate: a period in months, yearly and APR interest values, a percent type, and fee
 * bounds and percent.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.cards

import com.squareup.moshi.Json
import java.math.BigDecimal
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Moshi fills minimumFee and maximumFee from the JSON keys feeMin and feeMax, and all other fields
 * from their own names.
 */
@DoNotObfuscate
data class CardRate(
    var periodMonths: Int = 0,
    var annualInterestYearly: Double = 0.0,
    var annualInterestApr: Double = 0.0,
    var annualInterestPercentType: String = "",
    @Json(name = "feeMin")
    var minimumFee: Float = 0f,
    @Json(name = "feeMax")
    var maximumFee: Float = 0f,
    var feePercent: BigDecimal = BigDecimal(0)
)
