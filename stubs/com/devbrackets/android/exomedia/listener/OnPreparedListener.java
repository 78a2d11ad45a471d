/*
 * Replacement of ExoMedia (com.devbrackets.android:exomedia), which is not served here: told when
 * the media of a VideoView is ready to play.
 */
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
