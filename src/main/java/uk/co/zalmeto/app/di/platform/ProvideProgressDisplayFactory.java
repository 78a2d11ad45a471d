/*
 * Supplies CustomTabLauncher instances. get() resolves the one-time-code repository, the io and ui
 * schedulers and the Context, then calls AppModule.newProgressDisplay, which reads the primary
 * colour from that Context before it builds the launcher. Nothing is cached, so the colour lookup
 * repeats on each get().
 */
package uk.co.zalmeto.app.di.platform;

import android.content.Context;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.utils.customtab.CustomTabLauncher;
import uk.co.zalmeto.corvettesdk.redirect.OneTimeCodeRepository;

public final class ProvideProgressDisplayFactory implements Factory<CustomTabLauncher> {
  private final AppModule module;

  private final Provider<OneTimeCodeRepository> tracker;

  private final Provider<Scheduler> io;

  private final Provider<Scheduler> ui;

  /**
   * Must yield a Context from which R.color.colorPrimary can be resolved, since newProgressDisplay
   * looks it up.
   */
  private final Provider<Context> context;

  public ProvideProgressDisplayFactory(AppModule module, Provider<OneTimeCodeRepository> tracker,
      Provider<Scheduler> io, Provider<Scheduler> ui, Provider<Context> context) {
    this.module = module;
    this.tracker = tracker;
    this.io = io;
    this.ui = ui;
    this.context = context;
  }

  @Override
  public CustomTabLauncher get() {
    // Arguments are resolved left to right, so the Context is the last dependency fetched.
    return provideProgressDisplay(module, tracker.get(), io.get(), ui.get(), context.get());
  }

  public static CustomTabLauncher provideProgressDisplay(AppModule instance,
      OneTimeCodeRepository tracker, Scheduler io, Scheduler ui, Context context) {
    return Preconditions.checkNotNull(instance.newProgressDisplay(tracker, io, ui, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
