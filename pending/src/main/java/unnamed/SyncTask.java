package unnamed;

import android.os.Looper;

public final class SyncTask implements Runnable {
    private final AbstractTask owner;

    @Override
    final public void run() {
        // Never run on the main thread; hand the work over to the worker instead
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AbstractTask.contextOf(owner).worker().post(this);
            return;
        }

        // The state is read before it is reset to 0, and runTask is called only if it was set.
        boolean wasScheduled = this.owner.isScheduled();
        AbstractTask.setScheduledAt(this.owner, 0L);
        if (wasScheduled) {
            this.owner.runTask();
        }

    }

    public SyncTask(AbstractTask owner) {
        this.owner = owner;
    }
}
