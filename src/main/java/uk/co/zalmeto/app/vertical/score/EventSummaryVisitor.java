/*
 * Turns an event into a fixed one-line label by double dispatch: the constructor hands itself to
 * event.accept, the event calls back the matching visit method, and that method overwrites
 * summary, which getSummary then returns. If no visit method runs, the default label stays.
 * formatDate is a static helper that shares one formatter, set to UTC on each call.
 */
package uk.co.zalmeto.app.vertical.score;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import uk.co.zalmeto.corvettesdk.summary.model.event.AddOrRemoveAccountEvent;
import uk.co.zalmeto.corvettesdk.summary.model.event.CountyCourtJudgementEvent;
import uk.co.zalmeto.corvettesdk.summary.model.event.CreditSearchEvent;
import uk.co.zalmeto.corvettesdk.summary.model.event.Event;
import uk.co.zalmeto.corvettesdk.summary.model.event.EventVisitor;
import uk.co.zalmeto.corvettesdk.summary.model.event.NoScoreEvent;
import uk.co.zalmeto.corvettesdk.summary.model.event.PaymentHistoryChangeEvent;
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreChangeEvent;
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreUpdateEvent;
import uk.co.zalmeto.corvettesdk.utils.IsoDateUtils;

public class EventSummaryVisitor implements EventVisitor {

    /**
     * Pattern gives the day number without padding and a short month name in UK English; the zone
     * is not set here but on each formatDate call.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("d MMM", Locale.UK);

    /**
     * Default kept only when accept calls no visit method; all seven visit methods below replace
     * it.
     */
    private String summary = "Unknown event";

    @SuppressWarnings("UnusedDeclaration")
    public EventSummaryVisitor(Event event) {
        // Delegates with the flag false, so both constructors take the same path.
        this(event, false);
    }

    public EventSummaryVisitor(Event event,
            @SuppressWarnings("UnusedParameters") boolean includeCasId) {
        boolean isNoScore = event instanceof NoScoreEvent;
        // The summary is filled in during construction, so getSummary already holds the label as
        // soon as the object exists.
        event.accept(this);
    }

    @SuppressWarnings("ConstantConditions")
    public static String formatDate(Date fromDt) {
        // Forces UTC on the shared formatter before each use, so the printed day does not depend
        // on the device's time zone.
        DATE_FORMAT.setTimeZone(IsoDateUtils.utcTimeZone);
        return DATE_FORMAT.format(fromDt);
    }

    @Override
    public void visitCountyCourtJudgement(CountyCourtJudgementEvent event) {
        summary = "Addition or deletion of CCJ Record";
        event.getSummaryText();
    }

    @Override
    public void visitCreditSearch(CreditSearchEvent event) {
        summary = "Addition of search record";
        event.getSummaryText();
    }

    @Override
    public void visitScoreUpdate(ScoreUpdateEvent event) {
        summary = "Score update";
        event.getSummaryText();

    }

    @Override
    public void visitNoScore(NoScoreEvent event) {
        summary = "No score available";
        // Dates are formatted only when present, so a missing bound leaves the string null instead
        // of passing null to formatDate.
        String from = event.getFromDt() != null ? formatDate(event.getFromDt()) :
                      null;
        String to   = event.getToDt() != null ? formatDate(event.getToDt()) :
                      null;
        event.getSummaryText();
    }

    @Override
    public void visitScoreChange(ScoreChangeEvent event) {
        summary = "Score change";
        event.getFromScore();
        // The to-score is only read when the event carries one.
        if (event.getToScore() != null) event.getToScore().intValue();
        event.getSummaryText();
    }

    @Override
    public void visitAddOrRemoveAccount(AddOrRemoveAccountEvent event) {
        summary = "Addition or deletion of CAIS Record";
        event.getSummaryText();
    }

    @Override
    public void visitPaymentHistoryChange(PaymentHistoryChangeEvent event) {
        // Uses the same label as visitAddOrRemoveAccount, so both event types read alike in a
        // summary.
        summary = "Addition or deletion of CAIS Record";
        event.getSummaryText();
    }

    public String getSummary() {
        return summary;
    }
}
