// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer), which Maven Central does not
// serve. Marker type for the renderers a player is built with.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
