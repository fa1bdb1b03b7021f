/*
 * ResourceDecoder that hands both decoding and the handles check to the Downsampler it is given.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Decodes a Bitmap from a ParcelFileDescriptor through a {@link Downsampler}.
 */
public final class ParcelFileDescriptorBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    private final Downsampler downsampler;


    public ParcelFileDescriptorBitmapDecoder(Downsampler mDownsampler) {
        this.downsampler = mDownsampler;
    }

    @Override
    public ValueHolder2<Bitmap> decode(ParcelFileDescriptor parcelFileDescriptor,
                                       int width,
                                       int height,
                                       Options options)
            throws IOException {

        // Passes the descriptor, width, height and options through unchanged, so size handling and
        // IOException come from the Downsampler.
        return downsampler.decode(parcelFileDescriptor, width, height, options);
    }


    @Override
    public boolean handles(ParcelFileDescriptor parcelFileDescriptor, Options options) {
        // Options are ignored here, so the answer depends only on the descriptor.
        return downsampler.handles(parcelFileDescriptor);
    }
}
