/*
 * A background thread waits on a one-count latch for a fixed time and cancels the owner if nothing
 * counts the latch down first. The owner is held weakly, so an owner that was collected is never
 * cancelled and timedOut stays false.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutThread extends Thread {
    public boolean timedOut;
    public final CountDownLatch latch;
    private final WeakReference<Cancelable> ownerRef;
    private final long timeoutMs;

    public TimeoutThread(Cancelable owner, long timeoutMs) {
        this.ownerRef = new WeakReference<>(owner);
        this.timeoutMs = timeoutMs;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        // The thread starts inside the constructor, so the timeout begins at construction.
        this.start();
    }

    public final void fireTimeout() {
        Cancelable owner = this.ownerRef.get();
        if (owner != null) {
            owner.cancel();
            this.timedOut = true;
        }

    }

    @Override
    public final void run() {
        try {
            if (!this.latch.await(this.timeoutMs, TimeUnit.MILLISECONDS)) {
                this.fireTimeout();
            }
        } catch (InterruptedException e) {
            // An interrupt counts as an expired wait and also cancels the owner.
            this.fireTimeout();
        }
    }
}
