/*
 * Transcodes a GIF resource into a byte-array resource by taking the image's ByteBuffer and
 * converting it with GifIo.toBytes.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferBodyConverter implements Transcoder<GifImage, byte[]> {
    @Override
    public ValueHolder2<byte[]> transcode(ValueHolder2<GifImage> toTranscode, TranscodeOptions options) {
        GifImage gifData = toTranscode.get();
        ByteBuffer byteBuffer = gifData.getBuffer();
        return new ByteArrayResource(GifIo.toBytes(byteBuffer));
    }
}
