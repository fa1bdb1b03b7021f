/*
 * Holds a message that is set once, plus a value derived from it on demand. setIfAbsent installs
 * the message only when none is set, using double-checked locking on the volatile event field.
 * getBytes lazily derives the value from the event's client info and caches it, while swapValue
 * replaces the event and clears both cached values.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzco;

public class LazyField2 {
  private static final ClearcutExtensionRegistry EXTENSION_REGISTRY = ClearcutExtensionRegistry.getInstance();
  private volatile ClearcutMessage event;
  private volatile BaseValue value;
  private BaseValue pendingValue;

  public LazyField2() {}

  /**
   * Prefers the cached value's size; with only an event it reports the event's getEventCode(), and
   * with neither it returns 0.
   */
  public final int size() {
    if (this.value != null) {
      return this.value.size();
    }
    if (this.event != null) {
      return this.event.getEventCode();
    }
    return 0;
  }

  public final ClearcutMessage setIfAbsent(ClearcutMessage event) {
    if (this.event == null) {
      synchronized (this) {
        // The second null check inside the lock stops two threads from both installing a message;
        // the later caller gets the first message back.
        if (this.event == null) {
          try {
            // Never taken; keeps the parse failure handler reachable for the compiler.
            if (false) {
              throw (zzco) null;
            }
            this.event = event;
            // Because value is now non-null, a later getBytes returns EMPTY rather than deriving a
            // value from this event.
            this.value = BaseValue.EMPTY;
          } catch (zzco e) {
            this.event = event;
            this.value = BaseValue.EMPTY;
          }
        }
      }
    }
    return this.event;
  }

  /**
   * Returns the event it replaced, possibly null; since value is cleared, the next getBytes
   * derives it again from the new event.
   */
  public final ClearcutMessage swapValue(ClearcutMessage value) {
    ClearcutMessage previousEvent = this.event;
    this.pendingValue = null;
    this.value = null;
    this.event = value;
    return previousEvent;
  }

  public final BaseValue getBytes() {
    if (this.value != null) {
      return this.value;
    }
    synchronized (this) {
      if (this.value != null) {
        return this.value;
      }
      if (this.event == null) {
        this.value = BaseValue.EMPTY;
      } else {
        this.value = this.event.getClientInfo();
      }
      return this.value;
    }
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) {
      return true;
    }
    if (!(another instanceof LazyField2)) {
      return false;
    }
    LazyField2 other = (LazyField2)another;
    ClearcutMessageLike thisEvent = this.event;
    ClearcutMessageLike otherEvent = other.event;
    // With no event on either side, the derived values are compared instead.
    if ((thisEvent == null) && (otherEvent == null)) {
      return getBytes().equals(other.getBytes());
    }
    if ((thisEvent != null) && (otherEvent != null)) {
      return thisEvent.equals(otherEvent);
    }
    // When only one side has an event, the other side is given that event's default instance
    // through setIfAbsent, which changes that object, and the two events are then compared.
    if (thisEvent != null) {
      return thisEvent.equals(other.setIfAbsent(thisEvent.getDefaultInstance()));
    }
    return setIfAbsent(otherEvent.getDefaultInstance()).equals(otherEvent);
  }

  @Override
  public int hashCode() {
    // A constant hash stays consistent with equals, which may compare by event or by derived
    // value.
    return 1;
  }
}
