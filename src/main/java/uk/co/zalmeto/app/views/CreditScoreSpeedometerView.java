/*
 * Draws an animated credit score dial: five coloured arc segments with curved labels, a needle
 * sweep that fills the segments up to the score, the number counting up in the centre, start and
 * end markers, a title and a logo. onMeasure derives one side from the other with a fixed aspect
 * ratio and calls initLayout, which sizes everything from viewHeight, builds the paints, loads the
 * logo and clears the cached paths; onDraw draws nothing until that has run. setScore restarts the
 * animation, and onDraw advances it one step per frame, re-invalidating itself until the duration
 * is passed.
 */
package uk.co.zalmeto.app.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.utils.BuildFlagsKt;
import uk.co.zalmeto.app.utils.rating.RatingUtils;
import uk.co.zalmeto.app.utils.viewutils.TextBoundsUtils;

public class CreditScoreSpeedometerView extends View {

    /**
     * Gap in degrees left before each segment. Segment p starts at 138 + 4 + 52p, so the five
     * segments start at 142, 194, 246, 298 and 350.
     */
    private static final int START_ARC_ANGLE = 4;
    /**
     * Degrees per segment, gap included; five of them cover 260 degrees, from 138 to 398.
     */
    private static final int SWEEP_ARC_ANGLE = 52;
    /**
     * Height as a fraction of width, e.g. a 400 px wide view is 260 px tall.
     */
    private static final float ASPECT_RATIO = 0.65f;
    /**
     * This ratio and the size ratios below are multiplied by viewHeight in computeDimensions.
     */
    private static final float DIAL_SIZE_RATIO = 1.1f;
    private static final float LABEL_TEXT_SP_RATIO = 0.06f;
    private static final float SCORE_TEXT_SP_RATIO = 0.35f;
    private static final float TOTAL_TEXT_SP_RATIO = LABEL_TEXT_SP_RATIO;
    private static final float TITLE_TEXT_SP_RATIO = 0.09f;
    private static final float NEEDLE_HEIGHT_RATIO = 0.1f;
    private static final float LOGO_WIDTH_RATIO = 0.4f;
    private static final float LOGO_TOP_RATIO = 0.29f;
    /**
     * Milliseconds passed to postInvalidateDelayed between animation frames.
     */
    private static final int REQUEST_ANIMATION_DELAY = 10;
    private static final float NEEDLE_ROUNDNESS_RATIO = 2.5f;
    private static final float NEEDLE_ANGLE = 138f; // 180-42 (start angle 0)
    private static final float MAX_NEEDLE_ANGLE = 398f; // 360+38

    private PointF center;
    private float dialSize;
    private float labelTextSize;
    private float scoreTextSize;
    private float totalTextSize;
    private float titleTextSize;
    private float needleWidth;
    private float needleCornerRadius;
    /**
     * Used as the side of the arc oval, so points on the coloured arcs lie arcRadius/2 from
     * center.
     */
    private float arcRadius;
    private Path maxMarkerPath;
    private Path scoreMarkerPath;
    /**
     * A negative score is drawn as unknown: "-" as the text, no score marker, no total line and a
     * first segment in the track colour.
     */
    private int score;
    private float logoWidth;
    private float logoTop;
    private Bitmap logoBitmap;
    private RectF logoRect;
    /**
     * Set by initLayout; onDraw draws nothing until then.
     */
    private boolean ready;
    /**
     * Needle angle in degrees, clockwise from 3 o'clock as Path.addArc measures; it moves from 138
     * to 138 + scoreAngleSpan.
     */
    private float currentAngle = NEEDLE_ANGLE;
    /**
     * Degrees the needle travels for the current score, from RatingUtils.calculatePoints.
     */
    private int scoreAngleSpan;
    private Interpolator interpolator;
    private int viewHeight;
    private int viewWidth;

    private Paint labelPaint;
    private Paint arcPaint;
    private Paint fillPaint;
    private Paint scorePaint;
    private Paint totalPaint;
    private Paint titlePaint;
    private Paint bitmapPaint;

    private boolean animating = false;
    private int animationDuration;
    /**
     * Animation progress, raised by 10 in each animated onDraw.
     */
    private int animationFrame;
    /**
     * Score text shown while animating, rising from 0 towards score.
     */
    private int displayScore = 0;
    /**
     * Picks which measure spec drives the size and, while false, lets labels and the total line be
     * drawn.
     */
    private boolean heightMeasured = false;

    /**
     * Per-position caches cleared by initLayout, since they depend on the dimensions; arcPaths
     * holds only full, unclipped arcs.
     */
    private final Map<Integer, Path> labelPaths = new ConcurrentHashMap<>();
    private final Map<Integer, Float> labelOffsets = new ConcurrentHashMap<>();
    private final Map<Integer, Path> arcPaths = new ConcurrentHashMap<>();

    public CreditScoreSpeedometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void computeAnimationDuration() {
        // With duration 0, the first animated frame gives 10 / 0 = infinity, capped to fraction 1,
        // so the dial jumps straight to its end state.
        animationDuration = score >= 0 ? 800 : 0;
        // Test builds use 1, so the first frame already gives fraction 1 and the next draw stops
        // the loop.
        if (BuildFlagsKt.isEspressoBuild()) {
            animationDuration = 1;
        }
    }

    private Float centerLabelOffset(String text) {
        // 0.26666668 is 48/180, so this is the length of a 48-degree arc of radius dialSize/2, the
        // sweep of one label path.
        float arcLength = (float) (0.26666668f * Math.PI * (this.dialSize / 2));
        Rect r = TextBoundsUtils.getTextBounds(text, labelPaint);
        // Half the spare length, which centres the label: dialSize 286 gives an arc of about
        // 119.8, and text 60 wide gets an offset of 29.9.
        return (arcLength - r.width()) / 2;
    }

    private void updateDisplayedScore() {
        // Share of the duration elapsed, capped at 1 once animationFrame passes animationDuration.
        final float fraction = Math.min((float) animationFrame / animationDuration, 1f);
        float interpolatedAngle = interpolator.getInterpolation(fraction);
        // E.g. score 600 at half the duration: the interpolator maps 0.5 to 0.5, so 300 is shown.
        displayScore = (int) (score * interpolatedAngle);
    }

    private void updateCurrentAngle() {
        final float fraction = Math.min((float) animationFrame / animationDuration, 1f);
        float interpolatedAngle = interpolator.getInterpolation(fraction);
        // Uses the same eased fraction as the score text, so the needle and the number move
        // together.
        currentAngle = NEEDLE_ANGLE + scoreAngleSpan * interpolatedAngle;
    }

    // Arc path of a segment; when partial, it is clipped to the current needle angle
    private Path buildArcPath(int position, boolean partial) {
        Path path = new Path();
        RectF oval = getArcOval();
        float startAngle = arcStartAngle(position);
        float sweepAngle = getArcSweepAngle();

        if (partial) {
            // The segment lies wholly past the needle, so nothing is drawn by default.
            if (startAngle >= currentAngle) {
                sweepAngle = 0;
                // tiny mark at the end point once the needle has fully moved
                if (currentAngle >= NEEDLE_ANGLE + scoreAngleSpan && startAngle < currentAngle + START_ARC_ANGLE) {
                    sweepAngle = 1f;
                }
            } else if (startAngle + sweepAngle > currentAngle) {
                // The segment straddles the needle and is cut off at it, e.g. a needle at 220
                // gives segment 1 (194 to 242) a sweep of 26.
                sweepAngle = currentAngle - startAngle;
            }
        }
        path.addArc(oval, startAngle, sweepAngle);
        return path;
    }

    private float arcStartAngle(int position) {
        // E.g. position 4 starts at 138 + 4 + 208 = 350 and ends 48 degrees later at 398,
        // MAX_NEEDLE_ANGLE.
        return NEEDLE_ANGLE + START_ARC_ANGLE + (position * SWEEP_ARC_ANGLE);
    }

    // Return path along with arc from which the label is drawn
    private Path buildLabelPath(int position) {
        Path path = new Path();

        // initialize a rectangle that covers the size of the speedometer
        RectF oval = new RectF();
        // Dial-sized oval centred on (viewWidth/2, labelTextSize + dialSize/2), the same centre as
        // the arcs, so labels follow a circle of radius dialSize/2, wider than the arcs'
        // arcRadius/2.
        float x = (viewWidth / 2f) - dialSize / 2;
        float y = labelTextSize;
        oval.set(x, y, x + dialSize, y + dialSize);
        // Same start and 48-degree sweep as the matching arc segment, which the arc length in
        // centerLabelOffset assumes.
        path.addArc(oval, NEEDLE_ANGLE + START_ARC_ANGLE + (position * SWEEP_ARC_ANGLE), SWEEP_ARC_ANGLE - START_ARC_ANGLE);
        return path;
    }

    private RectF getArcOval() {
        // oval of the coloured arcs, centred on the dial
        RectF oval = new RectF();
        // E.g. a 400 by 260 view has arcRadius 244.4, so the oval runs from (77.8, 36.4) to
        // (322.2, 280.8), centred on center (200, 158.6).
        float x = (viewWidth / 2f) - arcRadius / 2;
        float y = labelTextSize + (this.dialSize - arcRadius) / 2;
        oval.set(x, y, x + arcRadius, y + arcRadius);
        return oval;
    }

    private void buildMaxMarker() {
        maxMarkerPath = buildNeedlePath();

        // get a point on the arc at the given score angle
        float maxAngleOnArc = 397.7f;
        float markX = (float) (center.x + (arcRadius / 2) * Math.cos(Math.toRadians(maxAngleOnArc)));
        float markY = (float) (center.y + (arcRadius / 2) * Math.sin(Math.toRadians(maxAngleOnArc)));

        Matrix matrix = new Matrix();
        // Rotates the needle shape by 217.7, which is 397.7 - 180, about its bottom centre; the
        // translation then puts that bottom centre on the arc point.
        matrix.postRotate(217.70001f, needleWidth / 2, needleCornerRadius);
        matrix.postTranslate(markX - needleWidth / 2, markY - needleCornerRadius);
        maxMarkerPath.transform(matrix);
    }

    private void loadLogo() {
        final Resources resources = getContext().getResources();
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decodes at the resource's own pixel size without density scaling; the bitmap is rescaled
        // to logoRect just below.
        opts.inScaled = false;
        logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_logo_experian_score, opts);

        // Keeps the logo's proportions: a 200 x 50 bitmap with logoWidth 104 gives a 104 x 26 rect
        // from logoTop. It needs center and logoTop, so it must run after computeDimensions.
        float aspectRatio = logoBitmap.getHeight() / (float) logoBitmap.getWidth();
        logoRect = new RectF(center.x - this.logoWidth / 2, logoTop, center.x + this.logoWidth / 2, logoTop + (logoWidth * aspectRatio));
        logoBitmap = Bitmap.createScaledBitmap(logoBitmap, (int) logoRect.width(), (int) logoRect.height(), true);
    }

    private void initPaints() {
        labelPaint = new Paint();
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(this.labelTextSize);
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setTextAlign(Paint.Align.LEFT);

        // Each text paint copies labelPaint's colour, antialiasing and left alignment, then sets
        // its own size and typeface.
        scorePaint = new Paint(labelPaint);
        scorePaint.setTextSize(scoreTextSize);
        scorePaint.setTypeface(Typeface.DEFAULT);

        totalPaint = new Paint(labelPaint);
        totalPaint.setTextSize(totalTextSize);
        totalPaint.setTypeface(Typeface.DEFAULT);

        titlePaint = new Paint(labelPaint);
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setTypeface(Typeface.DEFAULT);

        arcPaint = new Paint();
        arcPaint.setStyle(Paint.Style.STROKE);

        arcPaint.setAntiAlias(true);
        // Arcs are stroked as thick as the marker shapes are wide.
        arcPaint.setStrokeWidth(needleWidth);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        bitmapPaint.setAntiAlias(true);
    }

    private Path buildNeedlePath() {
        // initialize mark
        Path path = new Path();
        // Cap shape needleWidth wide and needleCornerRadius tall in local coordinates, with
        // rounded top corners and a flat bottom on y = needleCornerRadius; both markers pivot on
        // that bottom's centre.
        path.moveTo(0, needleCornerRadius);
        path.quadTo(0, 0, needleCornerRadius, 0);
        path.lineTo(needleWidth - needleCornerRadius - 1, 0);
        path.quadTo(needleWidth, 0, needleWidth, needleCornerRadius);
        path.lineTo(0, needleCornerRadius);
        path.close();
        return path;
    }

    private void buildScoreMarker() {
        scoreMarkerPath = buildNeedlePath();

        // get a point on the arc at the start of the first segment
        float markAngleOnArc = 142.3f;
        float markX = (float) (center.x + (arcRadius / 2) * Math.cos(Math.toRadians(markAngleOnArc)));
        float markY = (float) (center.y + (arcRadius / 2) * Math.sin(Math.toRadians(markAngleOnArc)));

        Matrix matrix = new Matrix();
        // Turned by the same angle about its bottom centre, then moved so that point sits on the
        // arc.
        matrix.postRotate(markAngleOnArc, needleWidth / 2, needleCornerRadius);
        matrix.postTranslate(markX - needleWidth / 2, markY - needleCornerRadius);
        scoreMarkerPath.transform(matrix);
    }

    private void drawArc(Canvas canvas, int position, int color, boolean partial) {
        arcPaint.setColor(color);
        // Clipped arcs depend on currentAngle, so they are rebuilt every frame, while full arcs
        // are built once per layout and reused.
        if (partial) {
            Path arc = buildArcPath(position, true);
            canvas.drawPath(arc, arcPaint);
        } else {
            Path arc = arcPaths.get(position);
            if (arc == null) {
                arc = buildArcPath(position, false);
                arcPaths.put(position, arc);
            }
            canvas.drawPath(arc, arcPaint);
        }
    }

    private void drawScore(Canvas canvas, int score) {
        String scoreStr = score > -1 ? String.valueOf(score) : "-";
        // Centred on center.x, with the baseline scoreTextSize/1.5 below the dial centre.
        float x = center.x - TextBoundsUtils.getTextWidth(scoreStr, scorePaint) / 2f;
        float y = center.y + scoreTextSize / 1.5f;
        canvas.drawText(scoreStr, x, y, scorePaint);
    }

    private void drawTitle(Canvas canvas) {
        String titleText = getContext().getString(R.string.credit_score_title_credit_score);
        Rect bounds = TextBoundsUtils.getTextBounds(titleText, titlePaint);
        // Centred, with its baseline one title text size below the logo's bottom edge.
        float x = center.x - bounds.width() / 2f;
        float y = logoRect.bottom + titleTextSize;
        canvas.drawText(titleText, x, y, titlePaint);
    }

    private void drawLabel(Canvas canvas, String labelText, int position) {
        // Drawn only while heightMeasured is false; each position's path and centring offset are
        // computed once per layout.
        if (!heightMeasured) {
            Path path = labelPaths.get(position);
            if (path == null) {
                path = buildLabelPath(position);
                labelPaths.put(position, path);
            }

            Float offset = labelOffsets.get(position);
            if (offset == null) {
                offset = centerLabelOffset(labelText);
                labelOffsets.put(position, offset);
            }

            canvas.drawTextOnPath(labelText, path, offset, 0, labelPaint);
        }
    }

    private void drawMaxMarker(Canvas canvas) {
        if (maxMarkerPath == null) {
            buildMaxMarker();
        }

        // The green colour is used only when the needle rests exactly on 398, the end of the last
        // segment; white_italic otherwise.
        if (currentAngle == MAX_NEEDLE_ANGLE) { // indicate where it reaches full capacity
            fillPaint.setColor(getResources().getColor(R.color.india_green));
        } else {
            fillPaint.setColor(getResources().getColor(R.color.white_italic));
        }
        canvas.drawPath(maxMarkerPath, fillPaint);
    }

    private void drawLogo(Canvas canvas) {
        canvas.drawBitmap(logoBitmap, null, logoRect, bitmapPaint);
    }

    private void drawScoreMarker(Canvas canvas) {
        if (score < 0) {
            return; // do not draw score indicator for invalid score
        }
        if (scoreMarkerPath == null) {
            // Built lazily because it needs center and arcRadius from computeDimensions.
            buildScoreMarker();
        }
        fillPaint.setColor(getResources().getColor(R.color.firebrick));
        canvas.drawPath(scoreMarkerPath, fillPaint);
    }

    private void drawTotalScore(Canvas canvas, int score) {
        if (!heightMeasured) {
            // The total-score format string gets the passed value; a negative value gets the
            // unknown-score string.
            String scoreStr = score > -1 ? getContext().getString(R.string.credit_score_title_total_score, score) : getContext().getString(R.string.credit_score_title_unknown_score);
            float x = center.x - TextBoundsUtils.getTextBounds(scoreStr, totalPaint).width() / 2f;
            // Baseline scoreTextSize below the dial centre, under the score text whose baseline is
            // scoreTextSize/1.5 below it.
            float y = center.y + scoreTextSize;
            canvas.drawText(scoreStr, x, y, totalPaint);
        }
    }

    @Override protected void onDraw(Canvas canvas) {
        // Draw order matters, since each layer paints over the ones before it.
        if (ready) {
            // labels
            drawLabel(canvas, getContext().getString(R.string.credit_score_title_very_poor).toUpperCase(Locale.UK), 0);
            drawLabel(canvas, getContext().getString(R.string.credit_score_title_poor).toUpperCase(Locale.UK), 1);
            drawLabel(canvas, getContext().getString(R.string.credit_score_title_fair).toUpperCase(Locale.UK), 2);
            drawLabel(canvas, getContext().getString(R.string.credit_score_title_good).toUpperCase(Locale.UK), 3);
            drawLabel(canvas, getContext().getString(R.string.credit_score_title_excellent).toUpperCase(Locale.UK), 4);

            // arcs
            // draw full first
            drawArc(canvas, 0, getResources().getColor(R.color.white_italic), false);
            drawArc(canvas, 1, getResources().getColor(R.color.white_italic), false);
            drawArc(canvas, 2, getResources().getColor(R.color.white_italic), false);
            drawArc(canvas, 3, getResources().getColor(R.color.white_italic), false);
            drawArc(canvas, 4, getResources().getColor(R.color.white_italic), false);

            // A negative score paints segment 0 in the track colour, so it shows no progress.
            int arc1Color = score > -1 ? R.color.firebrick : R.color.white_italic;
            // draw partial rubber band
            drawArc(canvas, 0, getResources().getColor(arc1Color), true);
            drawArc(canvas, 1, getResources().getColor(R.color.yellow_see), true);
            drawArc(canvas, 2, getResources().getColor(R.color.gold_yellow), true);
            drawArc(canvas, 3, getResources().getColor(R.color.atlantis), true);
            drawArc(canvas, 4, getResources().getColor(R.color.india_green), true);

            // markers
            drawScoreMarker(canvas);
            drawMaxMarker(canvas);
            // text
            drawScore(canvas, displayScore);
            if (score > -1) {
                // Drawn only for a valid score, with 999 passed as the value.
                drawTotalScore(canvas, 999);
            }

            drawTitle(canvas);

            // logo
            drawLogo(canvas);

            // animation
            if (animating && animationFrame <= animationDuration) {
                animationFrame += 10;
                updateCurrentAngle();
                updateDisplayedScore();
                postInvalidateDelayed(REQUEST_ANIMATION_DELAY);
            } else {
                animating = false;
            }
        }
    }

    private int getArcSweepAngle() {
        return SWEEP_ARC_ANGLE - START_ARC_ANGLE;
    }

    private void computeDimensions() {
        // Everything scales from viewHeight: at 260, dialSize is 286, labelTextSize 15.6,
        // scoreTextSize 91, needleWidth 26 and needleCornerRadius 10.4.
        dialSize = viewHeight * DIAL_SIZE_RATIO;
        labelTextSize = viewHeight * LABEL_TEXT_SP_RATIO;
        scoreTextSize = viewHeight * SCORE_TEXT_SP_RATIO;
        totalTextSize = viewHeight * TOTAL_TEXT_SP_RATIO;
        titleTextSize = viewHeight * TITLE_TEXT_SP_RATIO;
        // The dial's centre sits below a strip one label text size high at the top.
        center = new PointF(viewWidth / 2f, labelTextSize + dialSize / 2);
        needleWidth = viewHeight * NEEDLE_HEIGHT_RATIO;
        needleCornerRadius = needleWidth / NEEDLE_ROUNDNESS_RATIO;
        // Leaves room inside the dial for the labels and the stroke: 286 - 15.6 - 26 = 244.4.
        arcRadius = dialSize - labelTextSize - needleWidth;
        logoWidth = viewHeight * LOGO_WIDTH_RATIO;
        logoTop = viewHeight * LOGO_TOP_RATIO;
    }

    private void applyWidthSpec(int widthMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // A zero width skips initLayout and leaves viewHeight as it was.
        if (viewWidth != 0) {
            viewHeight = (int) (viewWidth * ASPECT_RATIO);
            initLayout();
        }
    }

    private void applyHeightSpec(int heightMeasureSpec) {
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (viewHeight != 0) {
            // E.g. a height of 260 gives a width of 400.
            viewWidth = (int) (viewHeight / ASPECT_RATIO);
            initLayout();
        }
    }

    private void initLayout() {
        interpolator = new AccelerateDecelerateInterpolator();

        // Caches and markers are reset because they were built for the previous size. The steps
        // below must keep this order, since paints use the text sizes and the logo uses center.
        labelPaths.clear();
        labelOffsets.clear();
        arcPaths.clear();
        maxMarkerPath = null;
        scoreMarkerPath = null;
        ready = true;

        this.computeDimensions();
        this.initPaints();
        this.loadLogo();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // heightMeasured picks which spec sets the size; the other side follows from ASPECT_RATIO,
        // and the spec modes are never read.
        if (heightMeasured) {
            applyHeightSpec(heightMeasureSpec);
        } else {
            applyWidthSpec(widthMeasureSpec);
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setScore(int points) {
        score = points;
        scoreAngleSpan = RatingUtils.calculatePoints(points, SWEEP_ARC_ANGLE);
        computeAnimationDuration();
        // Restarts the sweep from 138 degrees and frame 0, whatever state the last animation was
        // in; onDraw then advances it.
        animating = true;
        currentAngle = NEEDLE_ANGLE;
        animationFrame = 0;
        invalidate(); // refresh the view to display changes on the screen
    }
}
