/*
 * Three singleton steps that StepState carries; the presenter maps each step to its own
 * animations.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

sealed class ProgressStep {
    object WelcomeStep: ProgressStep()
    object ValidatingStep: ProgressStep()
    object UpgradingStep: ProgressStep()
}
