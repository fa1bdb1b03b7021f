/*
 * Holds, in final fields, the description of one track: id, timescale, duration, media time, total
 * size, format, entry index, sample count, and the chunkOffsets and sampleSizes arrays. The arrays
 * are stored as passed, not copied, so any change made through a shared reference shows here.
 */
package unnamed;

public final class TrackInfo {
    public final int entryIndex;
    public final Format2 format;
    private final EncryptionBox[] sampleDescriptionEncryptionBoxes;
    public final int sampleCount;
    public final long[] chunkOffsets;
    public final long[] sampleSizes;
    public final long totalSize;
    public final int timescale;
    public final int trackId;
    public final long duration;
    public final long mediaTime;

    public TrackInfo(int trackId, int timescale, long duration, long mediaTime, long totalSize,
                     Format2 format, int entryIndex, EncryptionBox[] sampleDescriptionEncryptionBoxes,
                     int sampleCount, long[] chunkOffsets, long[] sampleSizes) {
        this.trackId = trackId;
        this.timescale = timescale;
        this.duration = duration;
        this.mediaTime = mediaTime;
        this.totalSize = totalSize;
        this.format = format;
        this.entryIndex = entryIndex;
        this.sampleDescriptionEncryptionBoxes = sampleDescriptionEncryptionBoxes;
        this.sampleCount = sampleCount;
        this.chunkOffsets = chunkOffsets;
        this.sampleSizes = sampleSizes;
    }

    /**
     * Returns null for every index when no boxes were given. Otherwise the index must lie inside
     * the array, or ArrayIndexOutOfBoundsException is thrown.
     */
    public EncryptionBox getEncryptionBox(int index) {
        EncryptionBox[] sampleDescriptionEncryptionBoxes = this.sampleDescriptionEncryptionBoxes;
        return sampleDescriptionEncryptionBoxes == null ? null : sampleDescriptionEncryptionBoxes[index];
    }
}
