/*
 * Delivers one pending value to a subclass's onResult and then detaches itself from its owner.
 * deliver reads the value under this object's monitor and calls onResult outside that monitor,
 * only when the value is non-null. It then marks the proxy as invoked and calls release, which
 * clears the value and calls remove(this) on the object a.zzf returns for the owner.
 */
package unnamed;

import com.google.android.gms.common.internal.a;

public abstract class CallbackProxy {
   public final a owner;

   private Object pendingValue;
   private boolean callbackInvoked;

   public final void deliver() {
      Object pending;
      synchronized(this) {
         pending = this.pendingValue;
         if(this.callbackInvoked) {
            // the reuse warning is built but never written anywhere
            String description = this.toString();
            (new StringBuilder()).append("Callback proxy ").append(description).append(" being reused. This is not safe.");
         }
      }

      // If clearPendingValue ran before delivery, onResult is skipped, but the proxy is still
      // marked and released.
      if(pending != null) {
         try {
            this.onResult(pending);
         } catch (RuntimeException e) {
            throw e;
         }
      }

      synchronized(this) {
         this.callbackInvoked = true;
      }

      this.release();
   }

   public final void release() {
      this.clearPendingValue();
      // Locks the same object it removes from, so removals on it happen one at a time.
      synchronized(a.zzf(this.owner)) {
         a.zzf(this.owner).remove(this);
      }
   }
   public CallbackProxy(a owner, Object pendingValue) {
      this.owner = owner;
      this.pendingValue = pendingValue;
      this.callbackInvoked = false;
   }
   public abstract void onResult(Object value);

   public abstract void onFinished();

   public final void clearPendingValue() {
      synchronized(this) {
         this.pendingValue = null;
      }
   }
}
