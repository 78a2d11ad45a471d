/*
 * Builds the navigation requests that the app hands to the Android Navigation library. Each public
 * factory in the companion returns a NavDirections that pairs one action id from R.id with a
 * Bundle of arguments. Actions that carry no data use ActionOnlyNavDirections. The others are
 * private data classes that hold the passed values and only write them into a fresh Bundle when
 * getArguments is called. For object arguments, getArguments checks whether the declared type
 * implements Parcelable or Serializable and uses the matching Bundle method; the event actions
 * throw when neither applies.
 */
package uk.co.zalmeto.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.vertical.entities.ContentPage
import uk.co.zalmeto.app.vertical.entities.ErrorInfo
import uk.co.zalmeto.app.vertical.marketplace.results.base.preapproved.PreapprovedDisplayValues
import uk.co.zalmeto.corvettesdk.forms.FormModel
import uk.co.zalmeto.corvettesdk.summary.model.event.AddOrRemoveAccountEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.CountyCourtJudgementEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.CreditSearchEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.PaymentHistoryChangeEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreChangeEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreUpdateEvent

/**
 * The class itself holds nothing; all factories live in the companion, so callers write
 * AppNavDirections.actionX(...) without creating an instance.
 */
class AppNavDirections {
    companion object {

        /**
         * Being a data class, two directions built from equal values compare equal; for example,
         * actionFaqList("42") equals actionFaqList("42"). The default of null only matters when
         * the class is built directly.
         */
        private data class ActionGlobalFaqListFrag(val itemId: String? = null): NavDirections {
            override fun getArguments(): Bundle {
                return Bundle().apply {
                    // The key is written even when itemId is null, so a reader finds "itemId"
                    // present with a null value rather than absent. Whoever reads this Bundle must
                    // use exactly this key string.
                    putString("itemId", itemId)
                }
            }

            /**
             * A NavController navigates by this id and passes the destination the Bundle returned
             * by getArguments.
             */
            override fun getActionId(): Int {
                return R.id.action_global_faqListFrag
            }

        }

        /**
         * Returns the NavDirections interface so the private class stays hidden from callers; a
         * null itemId is passed through unchanged.
         */
        fun actionFaqList(itemId: String?): NavDirections
                = ActionGlobalFaqListFrag(itemId)

        private data class ActionGlobalAddOrRemoveAccountFrag(val AddorRemoveEvent: AddOrRemoveAccountEvent): NavDirections {
            override fun getArguments(): Bundle {
                val bundle = Bundle()
                // The check is made on the declared class, not on the runtime object, so it gives
                // the same answer on every call. Parcelable is tried first, so a type implementing
                // both interfaces is stored as Parcelable. Java and Kotlin enums extend
                // java.lang.Enum, which is Serializable, so they take the second branch; this is
                // why the message lists Enum as acceptable.
                if (Parcelable::class.java.isAssignableFrom(AddOrRemoveAccountEvent::class.java)) {
                    bundle.putParcelable("AddorRemoveEvent", AddorRemoveEvent as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AddOrRemoveAccountEvent::class.java)) {
                    bundle.putSerializable("AddorRemoveEvent", AddorRemoveEvent as Serializable)
                } else {
                    // This is thrown from getArguments, that is, when the directions are used to
                    // navigate, not when actionAddOrRemoveAccount creates them.
                    throw UnsupportedOperationException(
                        AddOrRemoveAccountEvent::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum.")
                }
                // A new Bundle is built on every call, so changes made to one returned Bundle do
                // not carry over to later calls.
                return bundle
            }

            override fun getActionId(): Int = R.id.action_global_addOrRemoveAccountFrag
        }
        /**
         * The Bundle key is the same string as this parameter name, capital A included. A reader
         * must use "AddorRemoveEvent", not a differently cased spelling.
         */
        fun actionAddOrRemoveAccount(AddorRemoveEvent: AddOrRemoveAccountEvent): NavDirections
                = ActionGlobalAddOrRemoveAccountFrag(AddorRemoveEvent)

        /**
         * ActionOnlyNavDirections carries only the id and an empty Bundle, so the destination
         * receives no arguments from this call.
         */
        fun actionAlertTimeline(): NavDirections
                = ActionOnlyNavDirections(R.id.action_global_alertTimelineFragment)

        fun actionContactUs(): NavDirections
                = ActionOnlyNavDirections(R.id.action_global_contactUsFrag)

        /**
         * Unlike the event actions, every object field here is nullable, so the destination can be
         * reached with a page, a contentId, both, or neither.
         */
        private data class ActionGlobalContentPageFrag(
            val page: ContentPage?, val contentId: String?, val ignoreErrors: Boolean
        )
            : NavDirections {
            override fun getArguments(): Bundle {
                return Bundle().apply {
                    // If ContentPage implements neither interface, no "page" key is written and
                    // nothing is thrown. The other two keys are written in every case.
                    if (Parcelable::class.java.isAssignableFrom(ContentPage::class.java)) {
                        // The nullable cast lets a null page through, which stores the key with a
                        // null value.
                        putParcelable("page", page as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(ContentPage::class.java)) {
                        putSerializable("page", page as Serializable?)
                    }
                    putString("contentId", contentId)
                    // ignoreErrors is a non-null Boolean and is always written, so a reader never
                    // finds this key missing.
                    putBoolean("ignoreErrors", ignoreErrors)
                }
            }
            override fun getActionId(): Int
                    = R.id.action_global_contentPageFrag
        }
        fun actionContentPage(page: ContentPage?, contentId: String?, ignoreErrors: Boolean):
                NavDirections = ActionGlobalContentPageFrag(page, contentId, ignoreErrors)

        /**
         * Follows the same pattern as the add-or-remove action; only the argument type, the key
         * "countyCourtEvent" and the action id differ.
         */
        private data class ActionGlobalCountyCourtJudgmentFrag(val countyCourtEvent: CountyCourtJudgementEvent)
            : NavDirections {
            override fun getArguments(): Bundle {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CountyCourtJudgementEvent::class.java)) {
                    bundle.putParcelable("countyCourtEvent", countyCourtEvent as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CountyCourtJudgementEvent::class.java)) {
                    bundle.putSerializable("countyCourtEvent", countyCourtEvent as Serializable)
                } else {
                    // As with every event action here, this failure surfaces only when
                    // getArguments runs, not when the factory is called.
                    throw UnsupportedOperationException(
                        CountyCourtJudgementEvent::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum.")
                }
                return bundle
            }
            override fun getActionId(): Int = R.id.action_global_countyCourtJudgmentFrag
        }
        fun actionCountyCourtJudgment(countyCourtEvent: CountyCourtJudgementEvent): NavDirections
                = ActionGlobalCountyCourtJudgmentFrag(countyCourtEvent)

        /**
         * Same shape as the other event actions, using the key "creditSearch".
         */
        private data class ActionGlobalCreditSearchFrag(val creditSearch: CreditSearchEvent): NavDirections {
            override fun getArguments(): Bundle {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CreditSearchEvent::class.java)) {
                    bundle.putParcelable("creditSearch", creditSearch as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CreditSearchEvent::class.java)) {
                    bundle.putSerializable("creditSearch", creditSearch as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        CreditSearchEvent::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum.")
                }
                return bundle
            }
            override fun getActionId(): Int = R.id.action_global_creditSearchFrag
        }
        fun actionCreditSearch(creditSearch: CreditSearchEvent): NavDirections
                = ActionGlobalCreditSearchFrag(creditSearch)

        /**
         * The error dialog receives its ErrorInfo under the key "errorInfo", stored through the
         * same Parcelable-then-Serializable check.
         */
        private data class ActionGlobalErrorDialogNavigationFragment(val errorInfo: ErrorInfo): NavDirections {
            override fun getArguments(): Bundle {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ErrorInfo::class.java)) {
                    bundle.putParcelable("errorInfo", errorInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ErrorInfo::class.java)) {
                    bundle.putSerializable("errorInfo", errorInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ErrorInfo::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum.")
                }
                return bundle
            }
            override fun getActionId(): Int = R.id.action_global_errorDialogNavigationFragment
        }
        /**
         * The argument is non-null, so a dialog reached through this action always has an
         * errorInfo entry, unless getArguments throws first.
         */
        fun actionErrorDialog(errorInfo: ErrorInfo): NavDirections
                = ActionGlobalErrorDialogNavigationFragment(errorInfo)

        /**
         * Same pattern as the other event actions, using the key "paymentHistoryEvent".
         */
        private data class ActionGlobalPaymentHistoryChangeFrag(val paymentHistoryEvent: PaymentHistoryChangeEvent)
            : NavDirections {
            override fun getArguments(): Bundle {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentHistoryChangeEvent::class.java)) {
                    bundle.putParcelable("paymentHistoryEvent", paymentHistoryEvent as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentHistoryChangeEvent::class.java)) {
                    bundle.putSerializable("paymentHistoryEvent", paymentHistoryEvent as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PaymentHistoryChangeEvent::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum.")
                }
                return bundle
            }
            override fun getActionId(): Int = R.id.action_global_paymentHistoryChangeFrag
        }
        fun actionPaymentHistoryChange(paymentHistoryEvent: PaymentHistoryChangeEvent):
                NavDirections = ActionGlobalPaymentHistoryChangeFrag(paymentHistoryEvent)

        /**
         * Uses the key "scoreChange", which is shorter than its type name. A reader must use this
         * key, not "scoreChangeEvent".
         */
        private data class ActionGlobalScoreChangeFrag(val scoreChange: ScoreChangeEvent): NavDirections {
            override fun getArguments(): Bundle {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ScoreChangeEvent::class.java)) {
                    bundle.putParcelable("scoreChange", scoreChange as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ScoreChangeEvent::class.java)) {
                    bundle.putSerializable("scoreChange", scoreChange as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ScoreChangeEvent::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum.")
                }
                return bundle
            }
            override fun getActionId(): Int = R.id.action_global_scoreChangeFrag
        }
        fun actionScoreChange(scoreChange: ScoreChangeEvent): NavDirections
                = ActionGlobalScoreChangeFrag(scoreChange)

        /**
         * Same pattern as the other event actions; here the key does match the parameter name,
         * "scoreUpdateEvent".
         */
        private data class ActionGlobalScoreUpdateFrag(val scoreUpdateEvent: ScoreUpdateEvent): NavDirections {
            override fun getArguments(): Bundle {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ScoreUpdateEvent::class.java)) {
                    bundle.putParcelable("scoreUpdateEvent", scoreUpdateEvent as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ScoreUpdateEvent::class.java)) {
                    bundle.putSerializable("scoreUpdateEvent", scoreUpdateEvent as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ScoreUpdateEvent::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum.")
                }
                return bundle
            }
            override fun getActionId(): Int = R.id.action_global_scoreUpdateFrag
        }
        fun actionScoreUpdate(scoreUpdateEvent: ScoreUpdateEvent): NavDirections
                = ActionGlobalScoreUpdateFrag(scoreUpdateEvent)

        /**
         * Like actionContactUs, this passes no arguments and returns a fresh
         * ActionOnlyNavDirections on each call.
         */
        fun actionSettings(): NavDirections
                = ActionOnlyNavDirections(R.id.action_global_settingsFrag)

        fun actionTermsAndConditions(): NavDirections
                = ActionOnlyNavDirections(R.id.action_global_termsAndConditionsFrag)

        /**
         * The default value applies only when the class is built with no argument.
         * actionFromtabCardsSearchForm always passes its own value, and the action id stays the
         * same whatever value is given.
         */
        private data class ActionFromtabCardsSearchFormFragment(val verticalType : FormModel.VerticalType = FormModel.VerticalType.cards) : NavDirections {
            override fun getArguments(): Bundle {
            val bundle = Bundle()
                // If neither interface applies, the "verticalType" key is not written and an empty
                // Bundle is returned. Unlike the event actions, nothing is thrown.
                if (Parcelable::class.java.isAssignableFrom(FormModel.VerticalType::class.java)) {
                    bundle.putParcelable("verticalType", verticalType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FormModel.VerticalType::class.java)) {
                    bundle.putSerializable("verticalType", verticalType as Serializable)
                }
                return bundle
            }

            override fun getActionId(): Int {
                return R.id.action_fromtab_cardsSearchFormFragment
            }
        }

        /**
         * The caller chooses the vertical, and it is sent under the key "verticalType" to the
         * cards search form action.
         */
        fun actionFromtabCardsSearchForm(verticalType: FormModel.VerticalType): NavDirections
                = ActionFromtabCardsSearchFormFragment(verticalType)

        /**
         * Mirrors the cards class, differing only in its default value and its action id.
         */
        private data class ActionFromtabLoansSearchFormFragment(val verticalType : FormModel.VerticalType = FormModel.VerticalType.loans) : NavDirections {
            override fun getArguments(): Bundle {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FormModel.VerticalType::class.java)) {
                    bundle.putParcelable("verticalType", verticalType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FormModel.VerticalType::class.java)) {
                    // With the Serializable branch, the reader must read the value back as a
                    // Serializable under "verticalType" and cast it to FormModel.VerticalType.
                    bundle.putSerializable("verticalType", verticalType as Serializable)
                }
                return bundle
            }

            override fun getActionId(): Int {
                return R.id.action_fromtab_loansSearchFormFragment
            }
        }

        /**
         * The caller's value is written under the same "verticalType" key that the cards action
         * uses.
         */
        fun actionFromtabLoansSearchForm(verticalType: FormModel.VerticalType): NavDirections
                = ActionFromtabLoansSearchFormFragment(verticalType)

        /**
         * This is the only data-carrying action here whose id does not start with action_global or
         * action_fromtab.
         */
        private data class ActionMarketplaceSearchResultFragmentToPreapprovedFragment(val displayValues: PreapprovedDisplayValues)
            : NavDirections {
            override fun getArguments(): Bundle {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PreapprovedDisplayValues::class.java)) {
                    bundle.putParcelable("displayValues", displayValues as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PreapprovedDisplayValues::class.java)) {
                    bundle.putSerializable("displayValues", displayValues as Serializable)
                } else {
                    // Thrown only if PreapprovedDisplayValues implements neither interface, and
                    // only when getArguments is called.
                    throw UnsupportedOperationException(
                        PreapprovedDisplayValues::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum.")
                }
                return bundle
            }
            override fun getActionId(): Int
                    = R.id.action_marketplaceSearchResultFragment_to_PreapprovedFragment
        }
        /**
         * The values reach the destination under the key "displayValues", as stored by the class
         * above.
         */
        fun actionPreapproved(displayValues: PreapprovedDisplayValues): NavDirections
                = ActionMarketplaceSearchResultFragmentToPreapprovedFragment(displayValues)
    }
}
