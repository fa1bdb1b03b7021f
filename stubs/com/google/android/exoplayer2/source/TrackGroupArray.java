// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer), which Maven Central does not
// serve. The track groups type listeners receive.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
