/*
 * Parses a LoanRate from JSON with Moshi's reflective Kotlin adapter and compares it with one
 * built directly, then checks isRealRate. It then round-trips the rate through a Parcel and its
 * CREATOR, expecting an equal object back.
 */
package uk.co.zalmeto.corvettesdk

import android.app.Application
import android.os.Parcel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.zalmeto.corvettesdk.productV2.model.loans.LoanRate

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: this test needs no DI graph
class LoanRateJsonTest {

    @Test
    fun readsTheServerNamesAndKeepsEveryFieldThroughAParcel() {
        val json = """{"loanMin":1000,"loanMax":25000,"termMin":12,"termMax":60,
            "periodMonths":36,"annualInterestYearly":3.4,"type":"Guaranteed"}"""
        val rate = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(LoanRate::class.java).fromJson(json)!!

        assertEquals(LoanRate(1000, 25000, 12, 60, 36, 3.4, "Guaranteed"), rate)
        assertTrue(rate.isRealRate())

        val parcel = Parcel.obtain()
        rate.writeToParcel(parcel, 0)
        // Rewinds the parcel to the start; without this, createFromParcel would read from past the
        // written data.
        parcel.setDataPosition(0)
        assertEquals(rate, LoanRate.CREATOR.createFromParcel(parcel))
    }
}
