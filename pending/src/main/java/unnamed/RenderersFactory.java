package unnamed;

import android.os.Handler;

/** An interface for renderer factories. */
public interface RenderersFactory {

  /**
   * Builds a list of {@link Renderer}s.
   *
   * @param eventHandler A handler to use when invoking event listeners and outputs.
   * @param videoRendererEventListener An event listener for video renderers.
   * @param audioRendererEventListener An event listener for audio renderers.
   * @param textRendererOutput An output for text renderers.
   * @param metadataRendererOutput An output for metadata renderers.
   * @return The {@link Renderer}s.
   */
  Renderer[] createRenderers(
      Handler eventHandler,
      VideoEventListener videoRendererEventListener,
      com.google.android.exoplayer2.audio.a audioRendererEventListener,
      TextRendererOutput textRendererOutput,
      MetadataRendererOutput metadataRendererOutput);
}
