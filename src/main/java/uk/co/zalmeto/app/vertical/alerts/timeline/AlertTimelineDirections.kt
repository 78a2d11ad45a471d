package uk.co.zalmeto.app.vertical.alerts.timeline

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.intellectsoft.experian.R
import uk.co.zalmeto.corvettesdk.summary.model.event.AddOrRemoveAccountEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.CountyCourtJudgementEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.CreditSearchEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.PaymentHistoryChangeEvent

/**
 * Navigation actions out of the alert timeline, one per event kind. Each carries its event as a
 * single bundle argument.
 */
class AlertTimelineDirections {
    private data class ActionAlertTimelineFragmentToPaymentHistoryChangeFrag(
        private val paymentHistoryEvent: PaymentHistoryChangeEvent
    ) : NavDirections {
        /**
         * The action id has to exist in the navigation graph reachable from the alert timeline
         * fragment, or navigating with it fails.
         */
        override fun getActionId(): Int = R.id.action_alertTimelineFragment_to_paymentHistoryChangeFrag

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The event is stored as Parcelable when its class implements it, else as
            // Serializable. Any other class throws when the arguments are built, not when the
            // action is created.
            if (Parcelable::class.java.isAssignableFrom(PaymentHistoryChangeEvent::class.java)) {
                // The key must match the argument name the destination reads, so renaming it
                // breaks the destination's lookup.
                result.putParcelable("paymentHistoryEvent", this.paymentHistoryEvent as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentHistoryChangeEvent::class.java)) {
                result.putSerializable("paymentHistoryEvent", this.paymentHistoryEvent as Serializable)
            } else {
                // Thrown from getArguments, so the failure only surfaces when navigation is
                // attempted.
                throw UnsupportedOperationException(PaymentHistoryChangeEvent::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionAlertTimelineFragmentToCreditSearchFrag(
        private val creditSearch: CreditSearchEvent
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_alertTimelineFragment_to_creditSearchFrag

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Same Parcelable-then-Serializable order as the payment history action, stored under
            // the key "creditSearch".
            if (Parcelable::class.java.isAssignableFrom(CreditSearchEvent::class.java)) {
                result.putParcelable("creditSearch", this.creditSearch as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CreditSearchEvent::class.java)) {
                result.putSerializable("creditSearch", this.creditSearch as Serializable)
            } else {
                throw UnsupportedOperationException(CreditSearchEvent::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionAlertTimelineFragmentToAddOrRemoveAccountFrag(
        private val AddorRemoveEvent: AddOrRemoveAccountEvent
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_alertTimelineFragment_to_addOrRemoveAccountFrag

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(AddOrRemoveAccountEvent::class.java)) {
                // The key keeps the capitalised "AddorRemoveEvent" spelling of the property, so
                // the receiving side must use exactly this string.
                result.putParcelable("AddorRemoveEvent", this.AddorRemoveEvent as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddOrRemoveAccountEvent::class.java)) {
                result.putSerializable("AddorRemoveEvent", this.AddorRemoveEvent as Serializable)
            } else {
                throw UnsupportedOperationException(AddOrRemoveAccountEvent::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionAlertTimelineFragmentToCountyCourtJudgmentFrag(
        private val countyCourtEvent: CountyCourtJudgementEvent
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_alertTimelineFragment_to_countyCourtJudgmentFrag

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CountyCourtJudgementEvent::class.java)) {
                // Stored under "countyCourtEvent", with the same fallback to Serializable as the
                // other actions.
                result.putParcelable("countyCourtEvent", this.countyCourtEvent as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CountyCourtJudgementEvent::class.java)) {
                result.putSerializable("countyCourtEvent", this.countyCourtEvent as Serializable)
            } else {
                throw UnsupportedOperationException(CountyCourtJudgementEvent::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * The factories hide the private direction classes so callers only ever see NavDirections.
     */
    companion object {
        public fun paymentHistoryChangeAction(paymentHistoryEvent: PaymentHistoryChangeEvent): NavDirections =
                ActionAlertTimelineFragmentToPaymentHistoryChangeFrag(paymentHistoryEvent)

        public fun creditSearchAction(creditSearch: CreditSearchEvent): NavDirections =
                ActionAlertTimelineFragmentToCreditSearchFrag(creditSearch)

        public fun addOrRemoveAccountAction(addOrRemoveEvent: AddOrRemoveAccountEvent): NavDirections =
                ActionAlertTimelineFragmentToAddOrRemoveAccountFrag(addOrRemoveEvent)

        public fun countyCourtJudgmentAction(countyCourtEvent: CountyCourtJudgementEvent):
                NavDirections = ActionAlertTimelineFragmentToCountyCourtJudgmentFrag(countyCourtEvent)
    }
}
