/*
 * Shared base for the score screens. bind takes one ScoreChangeEvent and fills the observable
 * fields that a data-bound layout reads. Subclasses supply the headline, the detail text and a log
 * string through three abstract hooks. The numeric score and the score text come from the event's
 * to-score in this class, so subclasses only shape the wording.
 */
package uk.co.zalmeto.app.vertical.scorechange;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import uk.co.zalmeto.app.utils.ScoreChanges;
import uk.co.zalmeto.app.utils.base.view.View2;
import uk.co.zalmeto.app.utils.rating.RatingUtils;
import uk.co.zalmeto.app.deeplink.BaseViewModel;
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreChangeEvent;
import uk.co.zalmeto.corvettesdk.utils.IsoDateUtils;

public abstract class ScoreBaseViewModel extends BaseViewModel<View2> {

    /**
     * One formatter shared by every subclass and instance; formatDate resets its zone to UTC
     * before each use, and the pattern gives the day number with the full month name.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM", Locale.UK);

    public final ObservableField<String> headline = new ObservableField<>();
    public final ObservableField<String> detail = new ObservableField<>();
    public final ObservableBoolean changed = new ObservableBoolean(false);
    public final ObservableField<Integer> score = new ObservableField<>();
    public final ObservableField<String> scoreText = new ObservableField<>();

    public ScoreBaseViewModel() {
        super();
        // Placeholder held only until bind runs; bind overwrites it with the event's to-score,
        // which may be null.
        score.set(-3); // sentinel value
    }

    @SuppressWarnings("ConstantConditions")
    protected static String formatDate(Date date) {
        dateFormat.setTimeZone(IsoDateUtils.utcTimeZone);
        return dateFormat.format(date);
    }

    private Integer getToScore(ScoreChangeEvent event) {
        return event.getToScore();
    }

    private String buildScoreText(ScoreChangeEvent event) {
        Integer         toScore   = event.getToScore();
        String          scoreText;
        // A null to-score yields the error sentence instead of a rating label, so RatingUtils is
        // never handed a missing score.
        if (toScore == null) {
            scoreText = "There was an error getting your score";
        } else {
            scoreText = "Your Experian Score is " + RatingUtils.ratingLabel(toScore);
        }
        return scoreText;
    }

    @SuppressWarnings("ConstantConditions")
    protected String describeChange(ScoreChangeEvent event) {
        ScoreChanges.Direction direction = ScoreChanges.getDirection(event);
        String                 dir;
        // INCREASE maps to up, DECREASE to down and INVALID to unchanged; any other direction
        // gives an empty string, which subclasses splice into their sentences.
        switch (direction) {
            case INCREASE: dir = "up";
                break;
            case DECREASE: dir = "down";
                break;
            case INVALID: dir = "unchanged";
                break;
            default: dir = "";
        }
        return dir;
    }

    public void bind(ScoreChangeEvent event) {
        // Logging runs first, then the headline and detail hooks; buildDetail in the subclasses
        // also sets changed, so changed is current once bind returns.
        logEvent(event.getEventDt());
        headline.set(buildHeadline(event));
        detail.set(buildDetail(event));
        score.set(getToScore(event));
        scoreText.set(buildScoreText(event));
    }

    abstract String buildHeadline(ScoreChangeEvent event);

    abstract void logEvent(Date date);

    abstract String buildDetail(ScoreChangeEvent event);
}
