/*
 * Builds the SDK's networking graph: an endpoint config from a named base URL, a Moshi converter,
 * and one Retrofit from which each API interface is created. provideRetrofit joins the call
 * factory, base URL, scheduler-bound RxJava adapter and converters, and each API method then calls
 * create on that Retrofit, so a Retrofit must exist before any API can. The Provide*Factory
 * classes call these methods and add null checks. The endpoint config and each API method carry
 * @Singleton; the Retrofit, Moshi and converter methods do not.
 */
package uk.co.zalmeto.corvettesdk.di;

import com.squareup.moshi.Moshi;

import io.reactivex.Scheduler;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Call;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import uk.co.zalmeto.corvettesdk.EndpointConfig;
import uk.co.zalmeto.corvettesdk.alerts.Alerts;
import uk.co.zalmeto.corvettesdk.billing.BillingPaymentMethods;
import uk.co.zalmeto.corvettesdk.capabilities.Capabilities;
import uk.co.zalmeto.corvettesdk.contact.Cases$Api;
import uk.co.zalmeto.corvettesdk.contact.ContactReasons$Api;
import uk.co.zalmeto.corvettesdk.creditsummary.CreditSummary;
import uk.co.zalmeto.corvettesdk.customerdetails.CustomerDetails;
import uk.co.zalmeto.corvettesdk.customeronboarding.CustomerOnboard;
import uk.co.zalmeto.corvettesdk.forms.FormsApi;
import uk.co.zalmeto.corvettesdk.leads.Leads;
import uk.co.zalmeto.corvettesdk.pdfreport.PdfReportConverterFactory;
import uk.co.zalmeto.corvettesdk.pin.NativePin;
import uk.co.zalmeto.corvettesdk.ping.Ping;
import uk.co.zalmeto.corvettesdk.productV2.CardsV2;
import uk.co.zalmeto.corvettesdk.productV2.LoansV2;
import uk.co.zalmeto.corvettesdk.redirect.OneTimeCodes;
import uk.co.zalmeto.corvettesdk.report.Report;
import uk.co.zalmeto.corvettesdk.summary.Summary$Api;
import uk.co.zalmeto.corvettesdk.utils.MoshiProvider;

/**
 * Provides the Retrofit instance and the Retrofit APIs used in the SDK.
 */

@SuppressWarnings("unused")
public class ApiModule {

    Retrofit provideRetrofit(
            Call.Factory callFactory,
            EndpointConfig endpointConfig,
            MoshiConverterFactory converterFactory,
            Scheduler scheduler) {
        return new Retrofit.Builder()
                .baseUrl(endpointConfig.getBaseUrl())
                .callFactory(callFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
                .addConverterFactory(PdfReportConverterFactory.createDefault())
                .addConverterFactory(converterFactory)
                .build();
    }

    /**
     * Wraps the given Moshi; the two settings below apply to every body that this converter reads
     * or writes.
     */
    MoshiConverterFactory provideMoshiConverterFactory(Moshi moshi) {
        return MoshiConverterFactory.create(moshi)
                .asLenient() // Parse the JSON leniently
                .withNullSerialization(); // Don't omit the value from posts, even if it's null
    }

    /**
     * Hands back whatever MoshiProvider returns, so this module and other callers of MoshiProvider
     * get the same configuration.
     */
    Moshi provideMoshi() {
        return MoshiProvider.getMoshi();
    }

   /**
    * Only the base URL is set here, so the tenant stays null and the service name falls back to
    * its default. A null or empty named string makes getBaseUrl fall back to the default host.
    */
   @Singleton
   EndpointConfig provideEndpointConfig(@Named("CorvetteSdkBaseUrl") String apiBaseUrl) {
        EndpointConfig endpointConfig = new EndpointConfig();
        endpointConfig.setBaseUrl(apiBaseUrl);
        return endpointConfig;
    }

    /**
     * Retrofit reads the annotations on the interface and returns a proxy whose methods become
     * HTTP calls against the shared base URL; each API method below follows the same pattern.
     */
    @Singleton
    Alerts.Api provideAlertsApi(Retrofit retrofit) {
        return retrofit.create(Alerts.Api.class);
    }

    @Singleton
    NativePin.Api provideNativePinApi(Retrofit retrofit) {
        return retrofit.create(NativePin.Api.class);
    }

    @Singleton
    Report.Api provideReportApi(Retrofit retrofit) {
        return retrofit.create(Report.Api.class);
    }

    @Singleton
    Summary$Api provideSummaryApi(Retrofit retrofit) {
        return retrofit.create(Summary$Api.class);
    }

    @Singleton
    CreditSummary.Api provideCreditSummaryApi(Retrofit retrofit) {
        return retrofit.create(CreditSummary.Api.class);
    }

    @Singleton
    CustomerDetails.Api provideCustomerDetailsApi(Retrofit retrofit) {
        return retrofit.create(CustomerDetails.Api.class);
    }

    @Singleton
    CardsV2.Api provideCardsV2Api(Retrofit retrofit) {
        return retrofit.create(CardsV2.Api.class);
    }

    @Singleton
    LoansV2.Api provideLoansV2Api(Retrofit retrofit) {
        return retrofit.create(LoansV2.Api.class);
    }

    @Singleton
    CustomerOnboard.Api provideCustomerOnboardApi(Retrofit retrofit) {
        return retrofit.create(CustomerOnboard.Api.class);
    }

    @Singleton
    ContactReasons$Api provideContactReasonsApi(Retrofit retrofit) {
        return retrofit.create(ContactReasons$Api.class);
    }

    @Singleton
    Cases$Api provideCasesApi(Retrofit retrofit) {
        return retrofit.create(Cases$Api.class);
    }

    @Singleton
    FormsApi provideFormsApi(Retrofit retrofit) {
        return retrofit.create(FormsApi.class);
    }

    @Singleton
    Leads.Api provideLeadsApi(Retrofit retrofit) {
        return retrofit.create(Leads.Api.class);
    }

    @Singleton
    BillingPaymentMethods.Api provideBillingPaymentMethodsApi(Retrofit retrofit) {
        return retrofit.create(BillingPaymentMethods.Api.class);
    }

    @Singleton
    OneTimeCodes.Api provideOneTimeCodesApi(Retrofit retrofit) {
        return retrofit.create(OneTimeCodes.Api.class);
    }

    @Singleton
    Capabilities.Api provideCapabilitiesApi(Retrofit retrofit) {
        return retrofit.create(Capabilities.Api.class);
    }

    @Singleton
    Ping.Api providePingApi(Retrofit retrofit) {
        return retrofit.create(Ping.Api.class);
    }
}
