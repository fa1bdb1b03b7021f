// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer), which Maven Central does not
// serve. A playback failure.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
