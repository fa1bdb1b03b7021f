/*
 * Exposes track type, state and format support as ints; the format check may throw
 * ExoPlaybackException.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface FormatRenderer {
    int getTrackType();
    int supportsFormat(TrackFormat format) throws ExoPlaybackException;
    int getState();
}
