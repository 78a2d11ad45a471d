/*
 * Plays a frame sequence from a TypedArray of drawable resources in an ImageView. It posts one
 * delayed Handler callback per frame, and each callback schedules the next. Looping wraps back to
 * frame 0, and stop() removes every pending callback. Espresso builds show one middle frame
 * without animating.
 */
package uk.co.zalmeto.app.utils.viewutils.animation;

import android.content.res.TypedArray;
import android.os.Handler;
import android.widget.ImageView;

import uk.co.zalmeto.app.utils.BuildFlagsKt;

public class FrameAnimator {

    protected final Handler handler = new Handler();

    private boolean looping = true;
    private OnFinishedListener listener;

    private void showFrame(final TypedArray typedArray, final ImageView imageView, final int frameDuration, final int index) {

        if (BuildFlagsKt.isEspressoBuild()) {
            // show a single frame from the middle of the array without animating
            imageView.setImageResource(typedArray.getResourceId(index + typedArray.length() / 2, 0));
            return;
        }

        handler.postDelayed(() -> {
            imageView.setImageResource(typedArray.getResourceId(index, 0));

            int nextFrameIndex = index + 1;

            // With looping off and a listener set, the chain stops after the last frame and
            // onFinished runs.
            if (nextFrameIndex >= typedArray.length()) {
                if (!looping) {
                    if (listener != null) {
                        listener.onFinished();
                        return;
                    }
                } else {
                    nextFrameIndex = 0;
                }
            }

            showFrame(typedArray, imageView, frameDuration, nextFrameIndex);
        }, frameDuration);
    }

    public void start(final TypedArray typedArray, final ImageView imageView, final int frameDuration) {
        showFrame(typedArray, imageView, frameDuration, 0);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    public interface OnFinishedListener {
        void onFinished();
    }
}
