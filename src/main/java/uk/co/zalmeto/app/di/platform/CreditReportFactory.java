/*
 * Supplies a CreditReportSummarizer from AppModule.newCreditReport. That method takes no inputs,
 * so the module is the only state this factory holds.
 */
package uk.co.zalmeto.app.di.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.zalmeto.app.vertical.creditreport.CreditReportSummarizer;

public final class CreditReportFactory implements Factory<CreditReportSummarizer> {
    private final AppModule module;

    public CreditReportFactory(AppModule module) {
        this.module = module;
    }

    public static CreditReportFactory create(AppModule module) {
        return new CreditReportFactory(module);
    }

    /**
     * Throws NullPointerException with this message if the module returns null.
     */
    public static CreditReportSummarizer provideCreditReportService(AppModule module) {
        return Preconditions.checkNotNull(module.newCreditReport(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CreditReportSummarizer get() {
        // Delegates to the static method, so the module is called again on each request.
        return provideCreditReportService(module);
    }
}
