package unnamed;

import android.content.Context;

/**
 * Implementations build a decoder from a context and caller-supplied options.
 */
public interface DecoderFactory {
    /**
     * Creates new {@link ImageDecoder2} instance
     */
    ImageDecoder2 createDecoder(Context context, ImageDecoder2.DecoderOptions options);
}
