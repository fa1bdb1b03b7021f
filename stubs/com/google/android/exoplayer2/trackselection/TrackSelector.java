// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer), which Maven Central does not
// serve. Marker type for a player's track selector.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
