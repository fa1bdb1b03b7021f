package unnamed;

/**
 * Callbacks for playback session, state, position, seek and error changes. None has a default
 * body, so every implementer must handle all nine.
 */
public interface PlaybackListener {
    void onSession(long currentTime, String sessionId, String debugSessionString, boolean sessionStarted);
    void onPlayingChanged(boolean isPlaying);
    void onSeekComplete(boolean completed , long currentTime);
    void onPause();
    void onPositionChanged(long position, long length);
    void onEvent(String error, StatusChangeListener playerStatus);
    void onErrorEvent(String sessionId, SnackbarHelper.MessageType errorMessageType);
    void onTrackEvent(String sessionId, StatusChangeListener playerStatus);
    void onStop();

}
