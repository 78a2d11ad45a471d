/*
 * Holds credit history as seven typed event lists and derives two combined views from them. Alerts
 * join account additions or removals, county court judgements, payment history changes and credit
 * searches. Events join score changes, score updates and no-score entries. Both combined lists are
 * built on first request, each under its own lock object, and then cached for the life of the
 * object. The per-type getters route every list through ListUtils.emptyIfNull, so callers get a
 * list rather than null.
 */
package uk.co.zalmeto.corvettesdk.summary.model;

import java.util.ArrayList;
import java.util.List;

import uk.co.zalmeto.corvettesdk.summary.model.event.AddOrRemoveAccountEvent;
import uk.co.zalmeto.corvettesdk.summary.model.event.CountyCourtJudgementEvent;
import uk.co.zalmeto.corvettesdk.summary.model.event.CreditSearchEvent;
import uk.co.zalmeto.corvettesdk.summary.model.event.Event;
import uk.co.zalmeto.corvettesdk.summary.model.event.NoScoreEvent;
import uk.co.zalmeto.corvettesdk.summary.model.event.PaymentHistoryChangeEvent;
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreChangeEvent;
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreUpdateEvent;
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;
import uk.co.zalmeto.corvettesdk.utils.ListUtils;

@DoNotObfuscate
public class CreditTimeline {

    /**
     * Separate lock for the alerts cache, so building alerts never waits on a thread that is
     * building events.
     */
    private final Object alertsSyncObject = new Object();
    /**
     * transient keeps this derived cache out of serialized output; null means it has not been
     * built yet.
     */
    private transient List<Event> alerts = null;

    private final Object eventsSyncObject = new Object();
    private transient List<Event> events = null;

    private List<AddOrRemoveAccountEvent> addOrRemoveAccountEvents;
    private List<CountyCourtJudgementEvent> countyCourtJudgementEvents;
    private List<PaymentHistoryChangeEvent> paymentHistoryChangeEvents;
    private List<CreditSearchEvent> creditSearchEvents;
    private List<ScoreChangeEvent> scoreChangeEvents;
    private List<ScoreUpdateEvent> scoreUpdateEvents;
    private List<NoScoreEvent> noScoreEvents;

    /**
     * Starts every source list empty, so a field absent from input still reads as empty; alerts
     * and events stay null until first requested.
     */
    public CreditTimeline() {
        addOrRemoveAccountEvents = new ArrayList<>();
        countyCourtJudgementEvents = new ArrayList<>();
        paymentHistoryChangeEvents = new ArrayList<>();
        creditSearchEvents = new ArrayList<>();
        scoreChangeEvents = new ArrayList<>();
        scoreUpdateEvents = new ArrayList<>();
        noScoreEvents = new ArrayList<>();
    }

    /**
     * Presets events to a fresh empty list, so getEvents returns it directly without building
     * anything. Alerts are still built on demand, and from these empty sources they come out
     * empty.
     */
    public static CreditTimeline emptyCreditTimeline() {
        CreditTimeline timeline = new CreditTimeline();
        timeline.events = new ArrayList<>();
        return timeline;
    }

    public List<AddOrRemoveAccountEvent> getAddOrRemoveAccountEvents() {
        return ListUtils.emptyIfNull(addOrRemoveAccountEvents);
    }
    /**
     * Built once and never rebuilt, so later changes to the source lists do not show up here. The
     * order is account, judgement, payment history, then search events. For example, two account
     * events and one credit search give a three-item list with the two account events first.
     */
    public List<Event> getAlerts() {
        synchronized (alertsSyncObject) {
            if (alerts == null) {
                List<Event> localEvents = new ArrayList<>();
                localEvents.addAll(ListUtils.emptyIfNull(addOrRemoveAccountEvents));
                localEvents.addAll(ListUtils.emptyIfNull(countyCourtJudgementEvents));
                localEvents.addAll(ListUtils.emptyIfNull(paymentHistoryChangeEvents));
                localEvents.addAll(ListUtils.emptyIfNull(creditSearchEvents));
                alerts = localEvents;
            }
        }
        return alerts;
    }
    public List<CountyCourtJudgementEvent> getCountyCourtJudgementEvents() {
        return ListUtils.emptyIfNull(countyCourtJudgementEvents);
    }
    public List<CreditSearchEvent> getCreditSearchEvents() {
        return ListUtils.emptyIfNull(creditSearchEvents);
    }

    /**
     * Uses the same once-only caching as getAlerts, but with its own lock and the three
     * score-related lists, in the order change, update, then no-score.
     */
    public List<Event> getEvents() {
        synchronized (eventsSyncObject) {
            if (events == null) {
                List<Event> localEvents = new ArrayList<>();
                localEvents.addAll(ListUtils.emptyIfNull(scoreChangeEvents));
                localEvents.addAll(ListUtils.emptyIfNull(scoreUpdateEvents));
                localEvents.addAll(ListUtils.emptyIfNull(noScoreEvents));
                events = localEvents;
            }
        }
        return events;
    }

    public List<NoScoreEvent> getNoScoreEvents() {
        return ListUtils.emptyIfNull(noScoreEvents);
    }

    public List<PaymentHistoryChangeEvent> getPaymentHistoryChangeEvents() {
        return ListUtils.emptyIfNull(paymentHistoryChangeEvents);
    }
    public List<ScoreChangeEvent> getScoreChangeEvents() {
        return ListUtils.emptyIfNull(scoreChangeEvents);
    }
    public List<ScoreUpdateEvent> getScoreUpdateEvents() {
        return ListUtils.emptyIfNull(scoreUpdateEvents);
    }

    /**
     * Turns each null argument into an empty list through emptyIfNull. The caches are left null,
     * so they reflect these lists when they are first built.
     */
    public CreditTimeline(
            List<AddOrRemoveAccountEvent> addOrRemoveAccountEvents,
            List<CountyCourtJudgementEvent> countyCourtJudgementEvents,
            List<PaymentHistoryChangeEvent> paymentHistoryChangeEvents,
            List<CreditSearchEvent> creditSearchEvents,
            List<ScoreChangeEvent> scoreChangeEvents,
            List<ScoreUpdateEvent> scoreUpdateEvents,
            List<NoScoreEvent> noScoreEvents
    ) {
        this.addOrRemoveAccountEvents = ListUtils.emptyIfNull(addOrRemoveAccountEvents);
        this.countyCourtJudgementEvents = ListUtils.emptyIfNull(countyCourtJudgementEvents);
        this.paymentHistoryChangeEvents = ListUtils.emptyIfNull(paymentHistoryChangeEvents);
        this.creditSearchEvents = ListUtils.emptyIfNull(creditSearchEvents);
        this.scoreChangeEvents = ListUtils.emptyIfNull(scoreChangeEvents);
        this.scoreUpdateEvents = ListUtils.emptyIfNull(scoreUpdateEvents);
        this.noScoreEvents = ListUtils.emptyIfNull(noScoreEvents);
    }
}
