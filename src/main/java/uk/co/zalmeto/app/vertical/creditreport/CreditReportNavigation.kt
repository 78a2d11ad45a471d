/*
 * Builds the NavDirections that the credit report fragment passes to go(), one factory per
 * destination. Nothing is stored, so each call returns a new directions object. Argument-free
 * routes name an action id that starts from the credit report fragment, while routes carrying an
 * alert event or error info go through AppNavDirections with that object as their argument.
 */
package uk.co.zalmeto.app.vertical.creditreport

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.AppNavDirections
import uk.co.zalmeto.app.vertical.entities.ErrorInfo
import uk.co.zalmeto.corvettesdk.summary.model.event.AddOrRemoveAccountEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.CountyCourtJudgementEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.CreditSearchEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.PaymentHistoryChangeEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreChangeEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreUpdateEvent

/**
 * Fixed route builders for the credit report screen. Action-only directions carry no arguments;
 * the AppNavDirections ones pass their event or error along.
 */
internal class CreditReportNavigation {

  /**
   * Kept in a companion so callers write CreditReportNavigation.toX() without creating an
   * instance.
   */
  companion object {

    /**
     * A null destination is passed through as is; its meaning is decided by AppNavDirections.
     */
    fun toDestination(destination: String? = null): NavDirections =
      AppNavDirections.actionFaqList(destination)

    /**
     * Used for both offline and general failures; the ErrorInfo type decides which one the target
     * shows.
     */
    fun toError(errorInfo: ErrorInfo): NavDirections =
      AppNavDirections.actionErrorDialog(errorInfo)

    fun toAdverseEvents(): NavDirections =
      ActionOnlyNavDirections(R.id.action_creditReportFrag_to_adverseEventsFrag)

    fun toConnections(): NavDirections =
      ActionOnlyNavDirections(R.id.action_creditReportFrag_to_connectionsFrag)

    fun toPersonalDetails(): NavDirections =
      ActionOnlyNavDirections(R.id.action_creditReportFrag_to_personalDetailsFrag)

    fun toQueriesAndDisputes(): NavDirections =
      ActionOnlyNavDirections(R.id.action_creditReportFrag_to_queriesAndDisputesFrag)

    /**
     * Event routes forward the whole event object, so the target screen reads its details from it.
     */
    fun toScoreUpdate(scoreUpdateEvent: ScoreUpdateEvent): NavDirections =
      AppNavDirections.actionScoreUpdate(scoreUpdateEvent)

    fun toYourExperianBoost(): NavDirections =
      ActionOnlyNavDirections(R.id.action_creditReportFrag_to_yourExperianBoostFrag)

    fun toAddOrRemoveAccount(AddorRemoveEvent: AddOrRemoveAccountEvent): NavDirections =
      AppNavDirections.actionAddOrRemoveAccount(AddorRemoveEvent)

    /**
     * Opens the alert timeline with no arguments; showAlertSummary uses it for the "See all" tap.
     */
    fun toSummary(): NavDirections =
      AppNavDirections.actionAlertTimeline()

    /**
     * Reached from onDownloadClicked.
     */
    fun toRecentSearches(): NavDirections =
      ActionOnlyNavDirections(R.id.action_creditReportFrag_to_recentSearchesFragment)

    fun toCountyCourtJudgement(countyCourtEvent: CountyCourtJudgementEvent): NavDirections =
      AppNavDirections.actionCountyCourtJudgment(countyCourtEvent)

    fun toCreditSearch(creditSearch: CreditSearchEvent): NavDirections =
      AppNavDirections.actionCreditSearch(creditSearch)

    fun toPaymentHistoryChange(paymentHistoryEvent: PaymentHistoryChangeEvent): NavDirections =
      AppNavDirections.actionPaymentHistoryChange(paymentHistoryEvent)

    fun toScoreChange(scoreChange: ScoreChangeEvent): NavDirections =
      AppNavDirections.actionScoreChange(scoreChange)

    /**
     * Reached from onViewOnlineClicked.
     */
    fun toCreditAccounts(): NavDirections =
      ActionOnlyNavDirections(R.id.action_creditReportFrag_to_creditReportAccountsFragment)
  }
}
