/*
 * Contract for an extractor that reads from input and supports seeking by time through its seek
 * map.
 */
package unnamed;

import java.io.IOException;

public interface SeekingExtractor {
    long getAdjustedSeekPosition(long timeUs);

    SeekMap getSeekMap();

    long readFrom(ExtractorInput input) throws IOException, InterruptedException;
}
