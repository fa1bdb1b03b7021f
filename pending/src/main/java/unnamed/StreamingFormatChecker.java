/*
 * Declares only a logger, an empty pending-frame list and a last sequence starting at -1.
 */
package unnamed;

import java.util.LinkedList;

public class StreamingFormatChecker {
	private static final TagLogger logger = new TagLogger("StreamingFormatChecker", "");
	private final LinkedList pendingFrames = new LinkedList<>();
	private long lastSequence = -1L;

}
