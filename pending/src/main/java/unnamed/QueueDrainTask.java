/*
 * Runnable that, under the owner's pendingMessages lock, passes the list's first message to a
 * callback; it does nothing when the list is empty.
 */
package unnamed;

public final class QueueDrainTask implements Runnable {
   public final QueueHolder holder;
   public final Executable callback;

   @Override
   public final void run() {
      synchronized(this.holder.owner.pendingMessages) {
         if (!this.holder.owner.pendingMessages.isEmpty()) {
            this.callback.execute((MessageBuilder)this.holder.owner.pendingMessages.get(0));
         }

      }
   }

   public QueueDrainTask(QueueHolder holder, Executable callback) {
      this.holder = holder;
      this.callback = callback;
   }
}
