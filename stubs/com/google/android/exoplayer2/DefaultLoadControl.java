// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer), which Maven Central does not
// serve. Default buffering policy; holds nothing.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
    public DefaultLoadControl() {
    }
}
