/*
 * Object buffer with a count and a link to a next segment, starting with eight slots.
 */
package unnamed;

public final class ObjectBuffer {
    public Object[] elements;
    public BufferSegment next;
    public int size;

    public ObjectBuffer() {
        this.elements = new Object[8];
        this.size = 0;
    }
}
