/*
 * Shows a mixed list of ScoreViewModel rows in a RecyclerView, giving each row subclass its own
 * view holder built on a generated data binding. getItemViewType turns a row's class into a
 * ViewType ordinal, RecyclerView hands that int back to onCreateViewHolder, and onCreateViewHolder
 * turns it into the enum and inflates the matching holder. onBindViewHolder then casts the row at
 * that position to the model type the holder expects and passes it to the binding. These three
 * mappings must stay in step, because a holder paired with the wrong row class fails with a
 * ClassCastException at bind time. The list changes through setRows for a full refresh or
 * insertRow for a single-item insert notification.
 */
package uk.co.zalmeto.app.vertical.score

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uk.co.zalmeto.app.ui.summary.items.BannerItem
import uk.co.zalmeto.app.ui.summary.items.EventItem
import uk.co.zalmeto.app.binding.BannerCallCentreVolumeBinding
import uk.co.zalmeto.app.binding.CreditScoreBuilderBannerBinding
import uk.co.zalmeto.app.binding.DateEventRowBinding
import uk.co.zalmeto.app.binding.RowScoreChangeBinding
import uk.co.zalmeto.app.binding.RowScoreFactorsBinding
import uk.co.zalmeto.app.binding.ScoreHeaderBinding2
import uk.co.zalmeto.app.binding.ScoreHeaderBinding
import uk.co.zalmeto.app.binding.ScoreSearchRowBinding
import uk.co.zalmeto.app.binding.RowScoreUpsellContainerBinding
import uk.co.zalmeto.app.binding.TimelineBoostDisclaimerRowBinding
import uk.co.zalmeto.app.binding.TimelineEventBinding
import uk.co.zalmeto.app.binding.RowTimelineFooterBinding
import uk.co.zalmeto.app.binding.ViewAlertRowBinding
import uk.co.zalmeto.app.binding.ViewAlertRowHeaderBinding
import uk.co.zalmeto.app.binding.BoostSignupBannerBinding
import uk.co.zalmeto.app.vertical.score.content.ArticlesViewHolder

/**
 * Displays a variety of ScoreViewModel rows as cells in a RecyclerView
 */
class ScoreRowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is exposed as a MutableList, so outside code can change its contents without this
     * adapter knowing. Any such change needs a matching notify call from that code, while
     * insertRow and setRows send their own.
     */
    var rows: MutableList<ScoreViewModel> = mutableListOf()
        private set

    /**
     * Inserts [row] at [index], or appends it when [index] is past the last row.
     */
    fun insertRow(row: ScoreViewModel, index: Int) {
        // On an empty list lastIndex is -1, so every index goes to the append branch. With three
        // rows (lastIndex 2), an index from 0 to 2 inserts before the row now at that position,
        // while 3 or 50 appends at position 3. A negative index takes this branch and makes add
        // throw IndexOutOfBoundsException.
        if (index <= rows.lastIndex) {
            // add(index) shifts the row at index and every later row down by one, so
            // notifyItemInserted(index) lets RecyclerView move the existing views instead of
            // rebinding them all.
            rows.add(index, row)
            notifyItemInserted(index)
        } else {
            rows.add(row)
            // The notification uses the new last position, not the requested index, so
            // RecyclerView is told the row sits where it actually went.
            notifyItemInserted(rows.lastIndex)
        }
    }

    /**
     * Keeps the caller's list instance itself, so later insertRow calls add to that same list and
     * edits the caller makes to it are seen here too. notifyDataSetChanged makes RecyclerView
     * rebind every visible row without per-item animations.
     */
    fun setRows(rows: MutableList<ScoreViewModel>) {
        this.rows = rows
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    /**
     * The when is exhaustive over ScoreViewModel subclasses with no else, so adding a subclass fails to
     * compile until it gets a view type here and a holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (rows[position]) {
        is ScoreViewModel.HeaderViewModel -> ViewType.HEADER.ordinal
        is ScoreViewModel.NewHeaderViewModel -> ViewType.NEW_HEADER.ordinal
        is ScoreViewModel.ScoreChangeViewModel -> ViewType.SCORE_CHANGE.ordinal
        is ScoreViewModel.ScoreFactorsViewModel -> ViewType.SCORE_FACTORS.ordinal
        is ScoreViewModel.CardLoansSearchViewModel -> ViewType.SEARCH.ordinal
        is ScoreViewModel.FeaturedArticlesViewModel -> ViewType.FEATURED_ARTICLES.ordinal
        is ScoreViewModel.DateEventViewModel -> ViewType.DATE_HEADER.ordinal
        is ScoreViewModel.TimelineScoreEventViewModel -> ViewType.TIMELINE_SCORE_EVENT.ordinal
        is ScoreViewModel.BoostDisclaimerViewModel -> ViewType.BOOST_DISCLAIMER.ordinal
        is ScoreViewModel.PlaceholderViewModel -> ViewType.FOOTER.ordinal
        is ScoreViewModel.AlertHeaderViewModel -> ViewType.ALERT_HEADER.ordinal
        is ScoreViewModel.AlertViewModel -> ViewType.ALERT_BODY.ordinal
        is ScoreViewModel.UpsellViewModel -> ViewType.UPSELL.ordinal
        is ScoreViewModel.CreditScoreBuilderViewModel -> ViewType.CREDIT_SCORE_BUILDER.ordinal
        is ScoreViewModel.ContactUsViewModel -> ViewType.CALL_CENTER_VOLUME_ALERT.ordinal
        is ScoreViewModel.BoostSignUpBannerViewModel -> ViewType.BOOST_SIGNUP.ordinal
    }

    /**
     * The holder's class was fixed in onCreateViewHolder from this position's view type, and it
     * decides which cast runs. Each cast holds only while getItemViewType and onCreateViewHolder
     * pair every row class with the holder listed here. FooterViewHolder has no branch because its
     * layout takes no data. ArticlesViewHolder receives the row's presenter rather than the row
     * itself.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        when (holder) {
            is HeaderViewHolder -> holder.bind(row as ScoreViewModel.HeaderViewModel)
            is NewHeaderViewHolder -> holder.bind(row as ScoreViewModel.NewHeaderViewModel)
            is ScoreChangeViewHolder -> holder.bind(row as ScoreViewModel.ScoreChangeViewModel)
            is ScoreFactorsViewHolder -> holder.bind(row as ScoreViewModel.ScoreFactorsViewModel)
            is CardLoansSearchViewHolder -> holder.bind(row as ScoreViewModel.CardLoansSearchViewModel)
            is ArticlesViewHolder -> holder.bind((row as ScoreViewModel.FeaturedArticlesViewModel).presenter)
            is DateEventViewHolder -> holder.bind(row as ScoreViewModel.DateEventViewModel)
            is TimelineScoreEventViewHolder -> holder.bind(row as ScoreViewModel.TimelineScoreEventViewModel)
            is BoostDisclaimerViewHolder -> holder.bind(row as ScoreViewModel.BoostDisclaimerViewModel)
            is AlertHeaderViewHolder -> holder.bind(row as ScoreViewModel.AlertHeaderViewModel)
            is AlertViewHolder -> holder.bind(row as ScoreViewModel.AlertViewModel)
            is UpsellViewHolder -> holder.bind(row as ScoreViewModel.UpsellViewModel)
            is CreditScoreBuilderViewHolder -> holder.bind(row as ScoreViewModel.CreditScoreBuilderViewModel)
            is CallCentreVolumeViewHolder -> holder.bind(row as ScoreViewModel.ContactUsViewModel)
            is BoostSignUpBannerViewHolder -> holder.bind(row as ScoreViewModel.BoostSignUpBannerViewModel)
        }
    }

    /**
     * run makes the inflater the receiver, so this in each branch is that LayoutInflater, and each
     * factory gets it together with the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            LayoutInflater.from(parent.context).run {
                // viewType comes from getItemViewType as an ordinal, so indexing values() recovers
                // the same enum constant. Any int outside 0 to 15 would throw
                // ArrayIndexOutOfBoundsException here.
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

    /**
     * Holds the speedometer header layout. The animation state lives on the row model, not on this
     * holder, so recycling the holder or binding it to another row does not reset that state.
     */
    private class HeaderViewHolder(val binding: ScoreHeaderBinding2) : RecyclerView.ViewHolder(binding.root) {

        fun bind(scoreRow: ScoreViewModel.HeaderViewModel) {
            binding.setViewModel(scoreRow)

            // animate the speedometer only the first time this row is bound with a score
            if (!scoreRow.hasAnimated && scoreRow.score != null) {
                // The flag is set before posting, so a rebind during the 100 ms delay finds
                // hasAnimated true and posts nothing more. A row with a null score leaves the flag
                // false, so a later bind after the score arrives still animates once. A different
                // HeaderViewModel instance passed in through setRows carries its own flag and
                // animates again if that flag is false.
                scoreRow.hasAnimated = true
                // postDelayed queues the lambda on the root view's handler, so setScore runs about
                // 100 ms after bind returns rather than inside it.
                binding.root.postDelayed({ binding.speedometer.setScore(scoreRow.score) }, 100)
            }
        }

        companion object Factory {
            /**
             * Each holder's Factory.create inflates its binding with attachToParent false, because
             * RecyclerView attaches item views to the list itself.
             */
            fun create(inflater: LayoutInflater, parent: ViewGroup) = HeaderViewHolder(ScoreHeaderBinding2.inflate(inflater, parent, false))
        }

    }

    private class NewHeaderViewHolder(private val binding: ScoreHeaderBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(scoreRow: ScoreViewModel.NewHeaderViewModel) {
            binding.setViewModel(scoreRow)

            if (!scoreRow.hasAnimated) {
                scoreRow.hasAnimated = true
            }
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = NewHeaderViewHolder(ScoreHeaderBinding.inflate(inflater, parent, false))
        }

    }

    private class ScoreChangeViewHolder(private val binding: RowScoreChangeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(scoreRow: ScoreViewModel.ScoreChangeViewModel) {
            binding.setScoreChange(scoreRow)
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = ScoreChangeViewHolder(RowScoreChangeBinding.inflate(inflater, parent, false))
        }

    }

    private class ScoreFactorsViewHolder(private val binding: RowScoreFactorsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(factors: ScoreViewModel.ScoreFactorsViewModel) {
            binding.setScoreFactorsViewModel(factors)
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = ScoreFactorsViewHolder(RowScoreFactorsBinding.inflate(inflater, parent, false))
        }

    }

    private class CardLoansSearchViewHolder(private val binding: ScoreSearchRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(search: ScoreViewModel.CardLoansSearchViewModel) {
            binding.setSearchModel(search)
            // LinkMovementMethod lets the links in the creditBrokerNotLender text respond to taps.
            // getInstance returns one shared instance, so setting it on every bind creates no new
            // objects.
            binding.creditBrokerNotLender.movementMethod = LinkMovementMethod.getInstance()
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = CardLoansSearchViewHolder(ScoreSearchRowBinding.inflate(inflater, parent, false))
        }

    }

    private class DateEventViewHolder(private val binding: DateEventRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dateEvent: ScoreViewModel.DateEventViewModel) {
            // Only the date field reaches the binding; no other DateEventViewModel property is
            // passed to the layout.
            binding.setDate(dateEvent.date)
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = DateEventViewHolder(DateEventRowBinding.inflate(inflater, parent, false))
        }

    }

    private class TimelineScoreEventViewHolder(private val binding: TimelineEventBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(event: ScoreViewModel.TimelineScoreEventViewModel) {
            binding.setEvent(event)
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = TimelineScoreEventViewHolder(TimelineEventBinding.inflate(inflater, parent, false))
        }

    }

    /**
     * The binding is not kept as a property and there is no bind method, so a PlaceholderViewModel
     * row always shows this footer layout unchanged.
     */
    private class FooterViewHolder(binding: RowTimelineFooterBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = FooterViewHolder(RowTimelineFooterBinding.inflate(inflater, parent, false))
        }

    }

    private class BoostDisclaimerViewHolder(private val binding: TimelineBoostDisclaimerRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(disclaimerViewModel: ScoreViewModel.BoostDisclaimerViewModel) {
            binding.setItem(disclaimerViewModel)
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = BoostDisclaimerViewHolder(TimelineBoostDisclaimerRowBinding.inflate(inflater, parent, false))
        }

    }

    private class AlertViewHolder(private val binding: ViewAlertRowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This takes EventItem, so ScoreViewModel.AlertViewModel must be an EventItem for the cast in
         * onBindViewHolder to compile.
         */
        fun bind(alert: EventItem) {
            binding.setAlert(alert)
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = AlertViewHolder(ViewAlertRowBinding.inflate(inflater, parent, false))
        }

    }

    private class AlertHeaderViewHolder(private val binding: ViewAlertRowHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This takes BannerItem, so ScoreViewModel.AlertHeaderViewModel must be a BannerItem for the cast in
         * onBindViewHolder to compile.
         */
        fun bind(header: BannerItem) {
            binding.setAlertRow(header)
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = AlertHeaderViewHolder(ViewAlertRowHeaderBinding.inflate(inflater, parent, false))
        }

    }

    /**
     * Unlike the holders above, this one and the three after it are not private, so code outside
     * the adapter can reach their create factories.
     */
    class UpsellViewHolder(private val binding: RowScoreUpsellContainerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: ScoreViewModel.UpsellViewModel) {
            binding.setUpsell(viewModel)
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = UpsellViewHolder(RowScoreUpsellContainerBinding.inflate(inflater, parent, false))
        }

    }

    class CreditScoreBuilderViewHolder(private val binding: CreditScoreBuilderBannerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: ScoreViewModel.CreditScoreBuilderViewModel) {
            binding.setBannerModel(viewModel)
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = CreditScoreBuilderViewHolder(CreditScoreBuilderBannerBinding.inflate(inflater, parent, false))
        }
    }

    class CallCentreVolumeViewHolder(private val binding: BannerCallCentreVolumeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: ScoreViewModel.ContactUsViewModel) {
            binding.setViewModel(viewModel)
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = CallCentreVolumeViewHolder(BannerCallCentreVolumeBinding.inflate(inflater, parent, false))
        }

    }

    class BoostSignUpBannerViewHolder(private val binding: BoostSignupBannerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: ScoreViewModel.BoostSignUpBannerViewModel) {
            binding.setViewModel(viewModel)
        }

        companion object Factory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = BoostSignUpBannerViewHolder(BoostSignupBannerBinding.inflate(inflater, parent, false))
        }
    }


    /**
     * Each entry's ordinal is the int view type RecyclerView uses to choose and recycle holders.
     * Within this adapter, entries can be reordered without changing behaviour, because
     * getItemViewType and onCreateViewHolder both go through the same enum. The order here differs
     * from the order of both whens, and that has no effect. FOOTER serves PlaceholderViewModel
     * rows.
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
