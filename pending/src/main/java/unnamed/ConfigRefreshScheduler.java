/*
 * Runs a refresh task only while a positive active count is set and the scheduler is not
 * suspended, both held in volatile fields. The constructor registers a foreground listener that
 * gets this scheduler. The static accessors expose the suspended flag, the activity test and the
 * task to code holding only a scheduler reference. applySettings schedules the task's next run
 * from a token and starts the task when active.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class ConfigRefreshScheduler {
    private volatile int activeCount;
    private volatile boolean suspended;
    private final RefreshTask refreshTask;

    public ConfigRefreshScheduler(AppContext appContext) {
        Context context = appContext.getContext();
        this.refreshTask = new RefreshTask(appContext);
        this.suspended = false;
        this.activeCount = 0;
        AppForegroundTracker.init((Application) context.getApplicationContext());
        AppForegroundTracker.getInstance().addListener(new ForegroundListener(this));
    }

    public final void updateActiveCount(int count) {
        // Starts only on a move from zero to a positive count and cancels only on a move from
        // nonzero to zero: 0→2 starts, 2→5 just stores 5, 5→0 cancels, and a negative count is
        // stored as is.
        if (count <= 0 || this.activeCount != 0) {
            if (count == 0 && this.activeCount != 0) {
                this.refreshTask.cancel();
            }
        } else {
            this.activeCount = count;
            if (isActive()) {
                this.refreshTask.start();
                return;
            }
            return;
        }
        this.activeCount = count;
    }

    public final void applySettings(AccessToken accessToken) {
        if (accessToken == null) {
            return;
        }
        long intervalSeconds = accessToken.getIntervalSeconds();
        if (intervalSeconds <= 0) {
            // A nonpositive interval falls back to 3600 seconds, so a fetch time of 1,000 ms gives
            // a next run at 3,601,000 ms.
            intervalSeconds = 3600;
        }
        long fetchTimeMillis = accessToken.getFetchTimeMillis();
        RefreshTask refreshTask2 = this.refreshTask;
        refreshTask2.nextRunMillis = fetchTimeMillis + (1000 * intervalSeconds);
        refreshTask2.lastRunMillis = -1L;
        if (isActive()) {
            this.refreshTask.start();
        }
    }

    public final void cancelRefresh() {
        this.refreshTask.cancel();
    }

    public final boolean isActive() {
        return this.activeCount > 0 && !this.suspended;
    }

    public static boolean setSuspended(ConfigRefreshScheduler configRefreshScheduler, boolean suspended) {
        configRefreshScheduler.suspended = suspended;
        return suspended;
    }

    public static boolean isActiveFor(ConfigRefreshScheduler configRefreshScheduler) {
        return configRefreshScheduler.isActive();
    }

    public static RefreshTask getRefreshTask(ConfigRefreshScheduler configRefreshScheduler) {
        return configRefreshScheduler.refreshTask;
    }
}
