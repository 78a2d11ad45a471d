/*
 * Supplies a fresh CorvetteDecisioningPresenter on each get call, built with no arguments and with
 * no fields filled in.
 */
package uk.co.zalmeto.app.auth.stages.corvette.decisioning;

import dagger.internal.Factory;

public final class DecisioningModelFactory implements Factory<CorvetteDecisioningPresenter> {
  @Override
  public CorvetteDecisioningPresenter get() {
    return newInstance();
  }

  public static CorvetteDecisioningPresenter newInstance() {
    return new CorvetteDecisioningPresenter();
  }
}
