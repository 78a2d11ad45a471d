/*
 * Creates the billing and fulfilment Retrofit API interfaces from the injected Retrofit and wraps
 * each one in its repository together with the splunk logger. Billing also gets Moshi.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.di

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import uk.co.zalmeto.corvettesdk.billing.Billing
import uk.co.zalmeto.corvettesdk.billing.BillingTransactionRepository
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.fulfilment.Fulfilment
import uk.co.zalmeto.corvettesdk.fulfilment.UpsellFulfilmentService

/**
 * None of these providers is scoped, so each injection builds a new API proxy and a new
 * repository.
 */
@Module
class ApiModule {

    @Provides
    fun provideBillingApi(retrofit: Retrofit): Billing.Api =
            retrofit.create(Billing.Api::class.java)

    @Provides
    fun provideBillingService(api: Billing.Api, splunk: SplunkLogger, moshi: Moshi): BillingTransactionRepository =
            BillingTransactionRepository(api, splunk, moshi)

    @Provides
    fun provideFulfilmentApi(retrofit: Retrofit): Fulfilment.Api =
            retrofit.create(Fulfilment.Api::class.java)

    @Provides
    fun provideFulfilmentService(api: Fulfilment.Api, splunk: SplunkLogger): UpsellFulfilmentService =
            UpsellFulfilmentService(api, splunk)
}
