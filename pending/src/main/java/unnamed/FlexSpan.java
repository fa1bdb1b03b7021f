/*
 * Mutable record of one span's edges, index range, ordering and children, exposed through public
 * fields plus four getters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FlexSpan {
    public lu1 current;
    public int left;
    public int top;
    public int start;
    public int end;
    public int bottom;
    public int right;
    public int lastIndex = 0;
    public int index = 0;
    /**
     * Stays -1 until an order is assigned; offsets likewise stays null until set.
     */
    public int order = -1;
    public int[] offsets = null;
    public final List<lu1> children = new ArrayList<>();
    public boolean wrapped;

    public int getEnd() { return end; }

    public int getIndex() { return index; }

    public int getLastIndex() { return lastIndex; }

    public int getStart() { return start; }
}
