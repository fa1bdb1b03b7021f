// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer), which Maven Central does not
// serve. Marker type for a player's buffering policy.
package com.google.android.exoplayer2;

public interface LoadControl {
}
