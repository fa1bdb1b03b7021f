package unnamed;

/**
 * The checkout presenter's view: OTP sessions, partial-delivery state, errors, and after a checkout
 * the geocoding confirmation and the way back to the dashboard. None has a default body, so every
 * implementer must handle all nine.
 */
public interface PlaybackListener {
    void onSession(long currentTime, String sessionId, String debugSessionString, boolean sessionStarted);
    void onPlayingChanged(boolean isPlaying);
    void onSeekComplete(boolean completed , long currentTime);
    void onGeocodingAllowed();
    void onPositionChanged(long position, long length);
    void onEvent(String error, StatusChangeListener playerStatus);
    void onErrorEvent(String sessionId, SnackbarHelper.MessageType errorMessageType);
    void onTrackEvent(String sessionId, StatusChangeListener playerStatus);
    void redirectToDashboard();

}
