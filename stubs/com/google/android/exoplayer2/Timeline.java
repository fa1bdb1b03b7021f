// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer), which Maven Central does not
// serve. The media timeline type listeners receive.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
