package uk.co.zalmeto.app.vertical.score

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uk.co.zalmeto.app.ui.summary.items.BannerItem
import uk.co.zalmeto.app.ui.summary.items.EventItem
import uk.co.zalmeto.app.binding.NewBannerBinding
import uk.co.zalmeto.app.binding.CreditScoreBuilderBannerBinding
import uk.co.zalmeto.app.binding.SingleTextBinding
import uk.co.zalmeto.app.binding.RowScoreChangeBinding
import uk.co.zalmeto.app.binding.RowScoreFactorsBinding
import uk.co.zalmeto.app.binding.ScoreSummaryBinding
import uk.co.zalmeto.app.binding.ScoreDialBinding
import uk.co.zalmeto.app.binding.ScoreActionsBinding
import uk.co.zalmeto.app.binding.RowScoreUpsellContainerBinding
import uk.co.zalmeto.app.binding.DisclaimerCardBinding
import uk.co.zalmeto.app.binding.ScoreBinding
import uk.co.zalmeto.app.binding.RowTimelineFooterBinding
import uk.co.zalmeto.app.binding.ViewAlertRowBinding
import uk.co.zalmeto.app.binding.ViewAlertRowHeaderBinding
import uk.co.zalmeto.app.binding.BoostSignupBannerBinding2
import uk.co.zalmeto.app.vertical.score.content.ArticlesViewHolder

/**
 * Displays a variety of ScoreRows as cells in a RecyclerView
 */
class ScoreRowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Indices in this list are adapter positions; every change must go through insertRow or
     * setRows so RecyclerView gets a matching notification.
     */
    var rows: MutableList<ScoreRows> = mutableListOf()
        private set

    /**
     * Inserts [row] at [index], or appends it when [index] is past the last row.
     */
    fun insertRow(row: ScoreRows, index: Int) {
        // An index of rows.size or greater appends and notifies at the real last position, so the
        // notified index always matches where the row landed. A negative index still goes to
        // rows.add and throws.
        if (index <= rows.lastIndex) {
            rows.add(index, row)
            notifyItemInserted(index)
        } else {
            rows.add(row)
            notifyItemInserted(rows.lastIndex)
        }
    }

    /**
     * The list is adopted, not copied, so later edits by the caller change what the adapter shows
     * without any notify call; full invalidation means no item animations.
     */
    fun setRows(rows: MutableList<ScoreRows>) {
        this.rows = rows
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    /**
     * The when is exhaustive over ScoreRows subclasses with no else, so adding a subclass fails to
     * compile until it gets a view type here and a holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (rows[position]) {
        is ScoreRows.Header -> ViewType.HEADER.ordinal
        is ScoreRows.NewHeaderViewModel -> ViewType.NEW_HEADER.ordinal
        is ScoreRows.ScoreChange -> ViewType.SCORE_CHANGE.ordinal
        is ScoreRows.ScoreFactors -> ViewType.SCORE_FACTORS.ordinal
        is ScoreRows.CardLoansSearch -> ViewType.SEARCH.ordinal
        is ScoreRows.FeaturedArticles -> ViewType.FEATURED_ARTICLES.ordinal
        is ScoreRows.DateEventModel -> ViewType.DATE_HEADER.ordinal
        is ScoreRows.TimelineScoreEventViewModel -> ViewType.TIMELINE_SCORE_EVENT.ordinal
        is ScoreRows.BoostDisclaimerViewModel -> ViewType.BOOST_DISCLAIMER.ordinal
        is ScoreRows.PlaceholderViewModel -> ViewType.FOOTER.ordinal
        is ScoreRows.AlertHeader -> ViewType.ALERT_HEADER.ordinal
        is ScoreRows.Alert -> ViewType.ALERT_BODY.ordinal
        is ScoreRows.Upsell -> ViewType.UPSELL.ordinal
        is ScoreRows.CreditScoreBuilder -> ViewType.CREDIT_SCORE_BUILDER.ordinal
        is ScoreRows.CallCentreVolume -> ViewType.CALL_CENTER_VOLUME_ALERT.ordinal
        is ScoreRows.BoostSignUpBannerViewModelImpl -> ViewType.BOOST_SIGNUP.ordinal
    }

    /**
     * Each holder casts its row to the type getItemViewType mapped it from; a row whose type
     * changes in place without a notify call throws ClassCastException here. FooterViewHolder has
     * no branch because its layout binds no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        when (holder) {
            is HeaderViewHolder -> holder.bind(row as ScoreRows.Header)
            is NewHeaderViewHolder -> holder.bind(row as ScoreRows.NewHeaderViewModel)
            is ScoreChangeViewHolder -> holder.bind(row as ScoreRows.ScoreChange)
            is ScoreFactorsViewHolder -> holder.bind(row as ScoreRows.ScoreFactors)
            is CardLoansSearchViewHolder -> holder.bind(row as ScoreRows.CardLoansSearch)
            is ArticlesViewHolder -> holder.bind((row as ScoreRows.FeaturedArticles).presenter)
            is DateEventViewHolder -> holder.bind(row as ScoreRows.DateEventModel)
            is TimelineScoreEventViewHolder -> holder.bind(row as ScoreRows.TimelineScoreEventViewModel)
            is BoostDisclaimerViewHolder -> holder.bind(row as ScoreRows.BoostDisclaimerViewModel)
            is AlertHeaderViewHolder -> holder.bind(row as ScoreRows.AlertHeader)
            is AlertViewHolder -> holder.bind(row as ScoreRows.Alert)
            is UpsellViewHolder -> holder.bind(row as ScoreRows.Upsell)
            is CreditScoreBuilderViewHolder -> holder.bind(row as ScoreRows.CreditScoreBuilder)
            is CallCentreVolumeViewHolder -> holder.bind(row as ScoreRows.CallCentreVolume)
            is BoostSignUpBannerViewHolder -> holder.bind(row as ScoreRows.BoostSignUpBannerViewModelImpl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            LayoutInflater.from(parent.context).run {
                // The view type is an enum ordinal from getItemViewType, so reordering ViewType
                // entries is safe only while both sides use ordinal; persisting or hard-coding
                // these ints elsewhere would break on reorder.
                when (ViewType.values()[viewType]) {
                    ViewType.HEADER -> HeaderViewHolder.create(this, parent)
                    ViewType.NEW_HEADER -> NewHeaderViewHolder.create(this, parent)
                    ViewType.SCORE_CHANGE -> ScoreChangeViewHolder.create(this, parent)
                    ViewType.SCORE_FACTORS -> ScoreFactorsViewHolder.create(this, parent)
                    ViewType.SEARCH -> CardLoansSearchViewHolder.create(this, parent)
                    ViewType.ALERT_HEADER -> AlertHeaderViewHolder.create(this, parent)
                    ViewType.ALERT_BODY -> AlertViewHolder.create(this, parent)
                    ViewType.FEATURED_ARTICLES -> ArticlesViewHolder.create(this, parent)
                    ViewType.TIMELINE_SCORE_EVENT -> TimelineScoreEventViewHolder.create(this, parent)
                    ViewType.DATE_HEADER -> DateEventViewHolder.create(this, parent)
                    ViewType.BOOST_DISCLAIMER -> BoostDisclaimerViewHolder.create(this, parent)
                    ViewType.FOOTER -> FooterViewHolder.create(this, parent)
                    ViewType.UPSELL -> UpsellViewHolder.create(this, parent)
                    ViewType.CREDIT_SCORE_BUILDER -> CreditScoreBuilderViewHolder.create(this, parent)
                    ViewType.CALL_CENTER_VOLUME_ALERT -> CallCentreVolumeViewHolder.create(this, parent)
                    ViewType.BOOST_SIGNUP -> BoostSignUpBannerViewHolder.create(this, parent)
                }
            }

    private class HeaderViewHolder(val binding: ScoreSummaryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(scoreRow: ScoreRows.Header) {
            binding.viewModel = scoreRow

            // animate the speedometer only the first time this row is bound with a score
            if (!scoreRow.hasAnimated && scoreRow.score != null) {
                // The flag is set before the delayed post, so a rebind within the 100 ms window
                // does not queue a second animation.
                scoreRow.hasAnimated = true
                // The 100 ms delay lets the newly bound row lay out before the speedometer
                // animates. The score was non-null when checked and is read again inside the
                // lambda, so the callback passes whatever score holds when it runs.
                binding.root.postDelayed({ binding.speedometer.animateToScore(scoreRow.score) }, 100)
            }
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = HeaderViewHolder(ScoreSummaryBinding.inflate(inflater, parent, false))
        }

    }

    private class NewHeaderViewHolder(private val binding: ScoreDialBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(scoreRow: ScoreRows.NewHeaderViewModel) {
            binding.viewModel = scoreRow

            // Only the flag is set here; unlike the old header no animation is started, so the
            // layout bound to viewModel can read hasAnimated when it binds.
            if (!scoreRow.hasAnimated) {
                scoreRow.hasAnimated = true
            }
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = NewHeaderViewHolder(ScoreDialBinding.inflate(inflater, parent, false))
        }

    }

    private class ScoreChangeViewHolder(private val binding: RowScoreChangeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(scoreRow: ScoreRows.ScoreChange) {
            binding.scoreChange = scoreRow
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = ScoreChangeViewHolder(RowScoreChangeBinding.inflate(inflater, parent, false))
        }

    }

    private class ScoreFactorsViewHolder(private val binding: RowScoreFactorsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(factors: ScoreRows.ScoreFactors) {
            binding.scoreFactorsViewModel = factors
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = ScoreFactorsViewHolder(RowScoreFactorsBinding.inflate(inflater, parent, false))
        }

    }

    private class CardLoansSearchViewHolder(private val binding: ScoreActionsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(search: ScoreRows.CardLoansSearch) {
            binding.searchModel = search
            // Without LinkMovementMethod, links inside this text are drawn but taps on them do
            // nothing.
            binding.creditBrokerNotLender.movementMethod = LinkMovementMethod.getInstance()
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = CardLoansSearchViewHolder(ScoreActionsBinding.inflate(inflater, parent, false))
        }

    }

    private class DateEventViewHolder(private val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dateEvent: ScoreRows.DateEventModel) {
            binding.date = dateEvent.date
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = DateEventViewHolder(SingleTextBinding.inflate(inflater, parent, false))
        }

    }

    private class TimelineScoreEventViewHolder(private val binding: ScoreBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(event: ScoreRows.TimelineScoreEventViewModel) {
            binding.event = event
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = TimelineScoreEventViewHolder(ScoreBinding.inflate(inflater, parent, false))
        }

    }

    private class FooterViewHolder(binding: RowTimelineFooterBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = FooterViewHolder(RowTimelineFooterBinding.inflate(inflater, parent, false))
        }

    }

    private class BoostDisclaimerViewHolder(private val binding: DisclaimerCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(disclaimerViewModel: ScoreRows.BoostDisclaimerViewModel) {
            binding.item = disclaimerViewModel
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = BoostDisclaimerViewHolder(DisclaimerCardBinding.inflate(inflater, parent, false))
        }

    }

    private class AlertViewHolder(private val binding: ViewAlertRowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This takes EventItem, so ScoreRows.Alert must be an EventItem for the cast in
         * onBindViewHolder to compile.
         */
        fun bind(alert: EventItem) {
            binding.alert = alert
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = AlertViewHolder(ViewAlertRowBinding.inflate(inflater, parent, false))
        }

    }

    private class AlertHeaderViewHolder(private val binding: ViewAlertRowHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This takes BannerItem, so ScoreRows.AlertHeader must be a BannerItem for the cast in
         * onBindViewHolder to compile.
         */
        fun bind(header: BannerItem) {
            binding.alertRow = header
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = AlertHeaderViewHolder(ViewAlertRowHeaderBinding.inflate(inflater, parent, false))
        }

    }

    class UpsellViewHolder(private val binding: RowScoreUpsellContainerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: ScoreRows.Upsell) {
            binding.upsell = viewModel
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = UpsellViewHolder(RowScoreUpsellContainerBinding.inflate(inflater, parent, false))
        }

    }

    class CreditScoreBuilderViewHolder(private val binding: CreditScoreBuilderBannerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: ScoreRows.CreditScoreBuilder) {
            binding.bannerModel = viewModel
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = CreditScoreBuilderViewHolder(CreditScoreBuilderBannerBinding.inflate(inflater, parent, false))
        }
    }

    class CallCentreVolumeViewHolder(private val binding: NewBannerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: ScoreRows.CallCentreVolume) {
            binding.viewModel = viewModel
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = CallCentreVolumeViewHolder(NewBannerBinding.inflate(inflater, parent, false))
        }

    }

    class BoostSignUpBannerViewHolder(private val binding: BoostSignupBannerBinding2) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: ScoreRows.BoostSignUpBannerViewModelImpl) {
            binding.viewModel = viewModel
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = BoostSignUpBannerViewHolder(BoostSignupBannerBinding2.inflate(inflater, parent, false))
        }
    }


    /**
     * Ordinals double as RecyclerView view type ids, so entry order does not need to match
     * getItemViewType order, but every entry must be handled in both mappings.
     */
    enum class ViewType {
        HEADER,
        NEW_HEADER,
        SCORE_CHANGE,
        SCORE_FACTORS,
        SEARCH,
        ALERT_HEADER,
        ALERT_BODY,
        FEATURED_ARTICLES,
        TIMELINE_SCORE_EVENT,
        DATE_HEADER,
        FOOTER,
        BOOST_DISCLAIMER,
        UPSELL,
        CREDIT_SCORE_BUILDER,
        CALL_CENTER_VOLUME_ALERT,
        BOOST_SIGNUP
    }

}
