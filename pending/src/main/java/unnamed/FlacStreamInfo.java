/*
 * Parses the FLAC STREAMINFO fields from a byte array after skipping a given number of leading
 * bytes. The constructor fills every final field once, and the two getters derive values from
 * them.
 */
package unnamed;

public final class FlacStreamInfo {

  public final int bitsPerSample;

  public final int channels;

  public final int maxBlockSize;

  public final int maxFrameSize;

  public final int minBlockSize;

  public final int minFrameSize;

  public final int sampleRate;

  public final long totalSamples;

  public FlacStreamInfo(byte[] streamInfoBytes, int streamMarkerAndInfoBlockSize) {
    BitArrayReader scratchBits = new BitArrayReader(streamInfoBytes);
    scratchBits.skipBits(streamMarkerAndInfoBlockSize * 8);
    minBlockSize = scratchBits.readBits(16);
    maxBlockSize = scratchBits.readBits(16);
    minFrameSize = scratchBits.readBits(24);
    maxFrameSize = scratchBits.readBits(24);
    sampleRate = scratchBits.readBits(20);
    // Channels and bit depth are stored minus one, so a raw 1 means two channels and a raw 15
    // means 16 bits.
    channels = scratchBits.readBits(3) + 1;
    bitsPerSample = scratchBits.readBits(5) + 1;
    // Joins 4 high bits and 32 low bits into a 36-bit count; the 0xFFFFFFFFL mask stops a negative
    // int from sign-extending into the upper bits.
    totalSamples = ((((long) scratchBits.readBits(4)) & 0xF) << 32) | (((long) scratchBits.readBits(32)) & 0xFFFFFFFFL);
  }

  public int getBitRate() {
    // Counts all channels: 16-bit stereo audio at 44100 Hz gives 1411200.
    return bitsPerSample * sampleRate * channels;
  }

  public long getDurationMicros() {
    // Multiplying before dividing keeps precision: 441000 samples at 44100 Hz gives 10000000
    // microseconds. A zero sample rate throws ArithmeticException.
    return (totalSamples * 1000000L) / sampleRate;
  }

}
