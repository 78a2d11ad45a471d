/*
 * Builds a BrandDataSource through AppModule.newSetupStage from an AppDataSource and a
 * PingRepository.
 */
package uk.co.zalmeto.app.di.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.zalmeto.app.auth.stages.corvette.setup.BrandDataSource;
import uk.co.zalmeto.app.data.AppDataSource;
import uk.co.zalmeto.corvettesdk.ping.PingRepository;

/**
 * Abstract with no get(), so only the static method is used. It throws NullPointerException if the
 * module returns null.
 */
public abstract class SetupStageFactory implements Factory<BrandDataSource> {
    public static BrandDataSource provideSetupStage(AppModule module, AppDataSource dataSource,
                                                     PingRepository pingRepository) {
        return Preconditions.checkNotNull(module.newSetupStage(dataSource, pingRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
