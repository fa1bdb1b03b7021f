/*
 * A callback that hands a VideoPlayerActivity to its implementer so it can bind to the player.
 */
package unnamed;

import com.norvalia.tracknext.ui.video.VideoPlayerActivity;

public interface VideoPlayerListener {
    void bindVideoPlayer(VideoPlayerActivity videoPlayerActivity);
}
