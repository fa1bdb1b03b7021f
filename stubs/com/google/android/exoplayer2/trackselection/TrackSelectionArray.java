// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer), which Maven Central does not
// serve. The track selections type listeners receive.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
