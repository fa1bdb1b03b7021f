// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer), which Maven Central does not
// serve. A media source the player is prepared with.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
