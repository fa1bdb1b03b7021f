/*
 * Batches list update events before forwarding them to a wrapped listener. Consecutive inserts,
 * removes, or same-payload changes over touching ranges merge into one pending range. Any other
 * event first flushes that range, and moves are never batched. Callers must call flush after the
 * last event, or the final pending range is never delivered.
 */
package unnamed;

public class BatchingListUpdater implements ListUpdateListener {
  private static final int TYPE_NONE = 0;
  private static final int TYPE_ADD = 1;
  private static final int TYPE_REMOVE = 2;
  private static final int TYPE_CHANGE = 3;
  public final ListUpdateListener callback;
  /**
   * Pending event kind: 0 none, 1 insert, 2 remove, 3 change; rangeStart and rangeCount hold the
   * pending range.
   */
  public int mode = 0;
  public int rangeStart = -1;
  public int rangeCount = -1;
  public Object pendingPayload = null;

  public BatchingListUpdater(ListUpdateListener callback) {
    this.callback = callback;
  }

  @Override
  public void onInserted(int position, int count) {
    int positionEnd;
    if (this.mode == 1) {
      positionEnd = this.rangeStart;
      // Merges when the new insert starts inside the pending range or right after it; e.g. pending
      // 5 count 2 plus an insert at 7 count 3 becomes 5 count 5.
      if (position >= positionEnd && position <= positionEnd + this.rangeCount) {
        this.rangeCount += count;
        this.rangeStart = Math.min(position, positionEnd);
        return;
      }
    }

    this.flush();
    this.rangeStart = position;
    this.rangeCount = count;
    this.mode = 1;
  }

  @Override
  public void onRemoved(int position, int count) {
    int positionEnd;
    if (this.mode == 2) {
      positionEnd = this.rangeStart;
      // Merges when the pending start lies within the new removal; e.g. pending 5 count 2, then a
      // removal at 3 count 2, gives 3 count 4.
      if (positionEnd >= position && positionEnd <= position + count) {
        this.rangeCount += count;
        this.rangeStart = position;
        return;
      }
    }

    this.flush();
    this.rangeStart = position;
    this.rangeCount = count;
    this.mode = 2;
  }

  @Override
  public void onChanged(int position, int count, Object payload) {
    int positionEnd;
    if (this.mode == 3) {
      positionEnd = this.rangeStart;
      int rangeSize = this.rangeCount;
      if (position <= positionEnd + rangeSize) {
        int updateEnd = position + count;
        // Payloads must be the same object, compared by reference. Pending 4 count 3 plus a change
        // at 6 count 4 gives start 4 and count max(7, 10) minus 4 = 6.
        if (updateEnd >= positionEnd && this.pendingPayload == payload) {
          this.rangeStart = Math.min(position, positionEnd);
          this.rangeCount = Math.max(rangeSize + positionEnd, updateEnd) - this.rangeStart;
          return;
        }
      }
    }

    this.flush();
    this.rangeStart = position;
    this.rangeCount = count;
    this.pendingPayload = payload;
    this.mode = 3;
  }

  @Override
  public void onMoved(int fromPosition, int toPosition) {
    this.flush();
    this.callback.onMoved(fromPosition, toPosition);
  }

  public void flush() {
    int currentMode = this.mode;
    if (currentMode != 0) {
      switch (currentMode) {
        case 1:
          this.callback.onInserted(this.rangeStart, this.rangeCount);
          break;
        case 2:
          this.callback.onRemoved(this.rangeStart, this.rangeCount);
          break;
        case 3:
          this.callback.onChanged(this.rangeStart, this.rangeCount, this.pendingPayload);
      }

      // rangeStart and rangeCount are left as they are; the next batch overwrites them.
      this.pendingPayload = null;
      this.mode = 0;
    }
  }
}
