// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer), which Maven Central does not
// serve. Default renderers; holds nothing.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
