/*
 * Value object that pairs a capture packet with a JPEG quality, with equals and hashCode computed
 * over both. equals accepts any CaptureOutput and compares through its getters, so two different
 * implementations with equal values count as equal.
 */
package unnamed;

public final class JpegQualityResult extends ImageCaptureBase.CaptureOutput {
    private final Packet<androidx.camera.core.g> packet;
    private final int jpegQuality;
    public JpegQualityResult(Packet<androidx.camera.core.g> packet, int jpegQuality) {
        // packet must be non-null because equals, hashCode and toString use it without checks;
        // jpegQuality is stored without any range check.
        if (packet == null) {
            throw new NullPointerException("Null packet");
        }
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ImageCaptureBase.CaptureOutput) {
            ImageCaptureBase.CaptureOutput that = (ImageCaptureBase.CaptureOutput) o;
            // Comparing through the getters rather than the fields is what lets other
            // CaptureOutput implementations match this one.
            return (this.packet.equals(that.getPacket())) && (this.jpegQuality == that.getJpegQuality());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiply-by-1000003 and xor, giving ((1000003 ^
        // packet.hashCode()) * 1000003) ^ jpegQuality, with int overflow wrapping silently.
        int h = 1;
        h *= 1000003;
        h ^= this.packet.hashCode();
        h *= 1000003;
        h ^= this.jpegQuality;
        return h;
    }

    /** JPEG image quality */
    @Override
    public int getJpegQuality() {
        return jpegQuality;
    }

    @Override
    public Packet<androidx.camera.core.g> getPacket() {
        return packet;
    }

    @Override
    public String toString() {
        return "In{packet=" + packet + ", jpegQuality=" + jpegQuality + "}";
    }

}
