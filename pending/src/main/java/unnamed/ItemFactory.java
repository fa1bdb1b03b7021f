/*
 * Creates one TimedItem from a track type, format id, bytes, start and count.
 */
package unnamed;

public interface ItemFactory {
    TimedItem createTimedItem(int trackType, int fmtId, int bytes, int start, long count);
}
