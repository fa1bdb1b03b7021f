/*
 * Computes and applies differences between two paged lists whose leading and trailing placeholder
 * slots are counted separately from the loaded items. calculateDiff runs the diff only over the
 * loaded middle range and compares items through the supplied callback. dispatchUpdates reports
 * changes in placeholder counts at both ends, then forwards the diff's updates shifted by the new
 * leading count. convertPosition maps an old adapter position to a new one through the diff
 * result, falling back to clamping. The diff result passed to the last two methods is expected to
 * come from calculateDiff on the same pair of lists.
 */
package unnamed;

import androidx.recyclerview.widget.f;

public class PagedListDiffHelper
{
    private PagedListDiffHelper() {
    }
    
    /**
     * Sizes exclude placeholders: a list of size 10 with 2 leading and 3 trailing nulls gives 5
     * items to diff, and old position 0 reads storage index 2.
     */
    public static <T> f.c calculateDiff(final PagedItemList<T> oldList, final PagedItemList<T> newList, final f.d<T> itemCallback) {
        final int oldOffset = oldList.getLeadingNullCount();
        final int newOffset = newList.getLeadingNullCount();
        final int oldSize = oldList.size() - oldOffset - oldList.getTrailingNullCount();
        final int newSize = newList.size() - newOffset - newList.getTrailingNullCount();
        return f.a(new f.b() {
            @Override
            public boolean a(final int oldPosition, final int newPosition) {
                final T oldItem = oldList.get(oldPosition + oldOffset);
                final T newItem = newList.get(newPosition + newList.getPositionOffset());
                // The same reference matches, including two nulls. A single null never matches, so
                // only two non-null items ever reach the callback.
                if (oldItem == newItem) {
                    return true;
                }
                if (oldItem == null || newItem == null) {
                    return false;
                }
                return itemCallback.a(oldItem, newItem);
            }
            
            @Override
            public boolean b(final int oldPosition, final int newPosition) {
                final T oldItem = oldList.get(oldPosition + oldOffset);
                final T newItem = newList.get(newPosition + newList.getPositionOffset());
                if (oldItem == newItem) {
                    return true;
                }
                if (oldItem == null || newItem == null) {
                    return false;
                }
                return itemCallback.b(oldItem, newItem);
            }
            
            @Override
            public Object c(final int oldPosition, final int newPosition) {
                final T oldItem = oldList.get(oldPosition + oldOffset);
                final T newItem = newList.get(newPosition + newList.getPositionOffset());
                // The payload is null unless both items are present.
                if (oldItem != null && newItem != null) {
                    return itemCallback.c(oldItem, newItem);
                }
                return null;
            }
            
            @Override
            public int d() {
                return newSize;
            }
            
            @Override
            public int e() {
                return oldSize;
            }
        }, true);
    }
    
    public static <T> void dispatchUpdates(final ListUpdateListener listUpdateListener, final PagedItemList<T> oldList, final PagedItemList<T> newList, final f.c diffResult) {
        final int oldTrailing = oldList.getTrailingNullCount();
        final int newTrailing = newList.getTrailingNullCount();
        final int oldLeading = oldList.getLeadingNullCount();
        final int newLeading = newList.getLeadingNullCount();
        // With no placeholders on either side, diff positions already equal adapter positions and
        // are passed straight through.
        if (oldTrailing != 0 || newTrailing != 0 || oldLeading != 0 || newLeading != 0) {
            // Trailing changes are reported first, at the tail of the old list, so they do not
            // move the positions used by the leading changes and the shifted diff updates. For
            // example, an old size of 10 with 3 trailing slots and 1 new trailing slot removes 2
            // items at position 8.
            if (oldTrailing > newTrailing) {
                final int count = oldTrailing - newTrailing;
                listUpdateListener.onRemoved(oldList.size() - count, count);
            }
            else if (oldTrailing < newTrailing) {
                listUpdateListener.onInserted(oldList.size(), newTrailing - oldTrailing);
            }
            // For example, 4 old leading slots and 1 new one removes 3 at position 0, leaving the
            // single slot that the offset below accounts for.
            if (oldLeading > newLeading) {
                listUpdateListener.onRemoved(0, oldLeading - newLeading);
            }
            else if (oldLeading < newLeading) {
                listUpdateListener.onInserted(0, newLeading - oldLeading);
            }
            // The adapter now begins with newLeading placeholders, so every diff position is
            // shifted by that count.
            if (newLeading != 0) {
                diffResult.e(new OffsetListUpdateCallback(newLeading, listUpdateListener));
            }
            else {
                diffResult.e(listUpdateListener);
            }
        }
        else {
            diffResult.e(listUpdateListener);
        }
    }
    
    public static int convertPosition(final f.c diffResult, final PagedItemList oldList, final PagedItemList newList, final int position) {
        final int oldOffset = oldList.getLeadingNullCount();
        // Converts the position to an index within the old loaded range; positions that fall in
        // placeholders skip the search.
        final int index = position - oldOffset;
        final int max = oldList.size() - oldOffset - oldList.getTrailingNullCount();
        if (index >= 0 && index < max) {
            // Probe positions around the index, alternating forward and backward
            for (int i = 0; i < 30; ++i) {
                final int sign = (i % 2 == 1) ? -1 : 1;
                // For i = 0, 1, 2, 3, 4 the offsets are 0, 0, +1, -1, +2, so the 30 probes cover
                // offsets from -14 to +14, and the index itself is tried twice.
                final int candidate = i / 2 * sign + index;
                if (candidate >= 0 && candidate < oldList.getStorageCount()) {
                    try {
                        final int converted = diffResult.b(candidate);
                        // A result of -1 is skipped and the next neighbour is tried; the first
                        // other result is shifted into new-list positions.
                        if (converted != -1) {
                            return converted + newList.getPositionOffset();
                        }
                    }
                    catch (IndexOutOfBoundsException ex) {
                        // An out-of-range lookup ends the search and falls through to clamping.
                        break;
                    }
                }
            }
        }
        // Clamps the original position into the new list: position 12 with a new size of 8 gives
        // 7, and an empty new list gives max(0, -1) = 0.
        return Math.max(0, Math.min(position, newList.size() - 1));
    }
    
    /**
     * Adds a fixed offset to every position before forwarding to the wrapped listener; counts and
     * payloads pass through unchanged.
     */
    public static class OffsetListUpdateCallback implements ListUpdateListener
    {
        private final ListUpdateListener mCallback;
        private final int mOffset;
        
        public OffsetListUpdateCallback(final int mOffset, final ListUpdateListener mCallback) {
            this.mOffset = mOffset;
            this.mCallback = mCallback;
        }
        
        @Override
        public void onInserted(final int position, final int count) {
            this.mCallback.onInserted(position + this.mOffset, count);
        }
        
        @Override
        public void onRemoved(final int position, final int count) {
            this.mCallback.onRemoved(position + this.mOffset, count);
        }
        
        @Override
        public void onChanged(final int position, final int count, final Object payload) {
            this.mCallback.onChanged(position + this.mOffset, count, payload);
        }
        
        @Override
        public void onMoved(final int fromPosition, final int toPosition) {
            final ListUpdateListener mCallback = this.mCallback;
            final int mOffset = this.mOffset;
            // Both ends of a move shift by the same offset, so their distance is kept.
            mCallback.onMoved(fromPosition + mOffset, toPosition + mOffset);
        }
    }
}
