/*
 * Builds the NavDirections the score screen navigates with. Event, help and alert destinations are
 * delegated to the app-wide AppNavDirections. The content page, influencer and learn actions are
 * private data classes that pack their arguments into a Bundle under fixed keys. Those keys
 * ("page", "contentId", "ignoreErrors", "posClicked", "contentPage") must match what the
 * destination screens read. Because the actions are data classes, two actions with equal arguments
 * compare equal.
 */
package uk.co.zalmeto.app.vertical.score

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

import net.intellectsoft.experian.R

import uk.co.zalmeto.app.AppNavDirections
import uk.co.zalmeto.app.vertical.entities.ContentPage
import uk.co.zalmeto.corvettesdk.summary.model.event.AddOrRemoveAccountEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.CountyCourtJudgementEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.CreditSearchEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.PaymentHistoryChangeEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreChangeEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreUpdateEvent

class ScoreNavActions {

    /**
     * Every field may be null or false. getArguments always writes contentId and ignoreErrors,
     * even when contentId is null.
     */
    private data class ActionScoreFragToContentPageFragment(private val page: ContentPage?, private val contentId: String?, private val ignoreErrors: Boolean) : NavDirections {
        override fun getActionId(): Int = R.id.action_scoreFrag_to_contentPageFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The choice is made at runtime from ContentPage's class. If it is Parcelable the page
            // goes in as a parcelable, otherwise as a Serializable. If it is neither, no "page"
            // entry is written at all.
            if (Parcelable::class.java.isAssignableFrom(ContentPage::class.java)) {
                result.putParcelable("page", this.page as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ContentPage::class.java)) {
                result.putSerializable("page", this.page as Serializable?)
            }
            result.putString("contentId", this.contentId)
            result.putBoolean("ignoreErrors", this.ignoreErrors)
            return result
        }
    }

    /**
     * Factory for every action the score screen can navigate with. The help and event actions go
     * to AppNavDirections; the content, influencer and learn actions are built locally.
     */
    companion object ActionFactory {

        fun openHelpAction(): NavDirections {
            return AppNavDirections.actionFaqList(null)
        }

        fun openBoostAction(): NavDirections {
            // Navigates straight to the boost screen's id with no arguments, rather than through a
            // scoreFrag action.
            return ActionOnlyNavDirections(R.id.yourExperianBoostFrag)
        }

        fun openInfluencerAction(): NavDirections {
            // Uses the default posClicked of true, whereas influencerAction lets the caller
            // choose.
            return ActionScoreFragToScoreInfluencerFrag()
        }

        fun scoreChangeAction(scoreChange: ScoreChangeEvent): NavDirections {
            return AppNavDirections.actionScoreChange(scoreChange)
        }

        fun scoreUpdateAction(scoreUpdateEvent: ScoreUpdateEvent): NavDirections {
            return AppNavDirections.actionScoreUpdate(scoreUpdateEvent)
        }

        fun paymentHistoryAction(paymentHistoryEvent: PaymentHistoryChangeEvent): NavDirections {
            return AppNavDirections.actionPaymentHistoryChange(paymentHistoryEvent)
        }

        fun creditSearchAction(creditSearch: CreditSearchEvent): NavDirections {
            return AppNavDirections.actionCreditSearch(creditSearch)
        }

        fun countyCourtAction(countyCourtEvent: CountyCourtJudgementEvent): NavDirections {
            return AppNavDirections.actionCountyCourtJudgment(countyCourtEvent)
        }

        fun accountChangeAction(AddorRemoveEvent: AddOrRemoveAccountEvent): NavDirections {
            return AppNavDirections.actionAddOrRemoveAccount(AddorRemoveEvent)
        }

        /**
         * Because page has a default but contentId does not, a call that omits page must name
         * contentId. ScoreFrag's openPage passes both, and ignoreErrors stays false.
         */
        fun contentPageAction(page: ContentPage? = null, contentId: String?, ignoreErrors: Boolean = false): NavDirections {
            return ActionScoreFragToContentPageFragment(page, contentId, ignoreErrors)
        }

        fun influencerAction(posClicked: Boolean): NavDirections {
            return ActionScoreFragToScoreInfluencerFrag(posClicked)
        }

        fun learnAction(contentPage: ContentPage?): NavDirections {
            return ActionScoreFragToLearnFragment(contentPage)
        }
    }

    /**
     * Holds one boolean, which is always written under "posClicked".
     */
    private data class ActionScoreFragToScoreInfluencerFrag(private val posClicked: Boolean = true) : NavDirections {
        override fun getActionId(): Int = R.id.action_scoreFrag_to_scoreInfluencerFrag

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("posClicked", this.posClicked)
            return result
        }
    }

    private data class ActionScoreFragToLearnFragment(private val contentPage: ContentPage? = null) : NavDirections {
        override fun getActionId(): Int = R.id.action_scoreFrag_to_learnFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Uses the same runtime check as the content page action. With neither interface the
            // Bundle comes back empty, and a null contentPage is stored as a null entry.
            if (Parcelable::class.java.isAssignableFrom(ContentPage::class.java)) {
                result.putParcelable("contentPage", this.contentPage as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ContentPage::class.java)) {
                result.putSerializable("contentPage", this.contentPage as Serializable?)
            }
            return result

        }

    }
}
