/*
 * Handler callback that runs a timer owner's timeout and then schedules the next timeout, which
 * gives a repeating tick. A message is acted on only if its what is 1 and its obj equals the
 * scheduler's token. After each timeout the timer is scheduled again with the owner's interval
 * unless the owner has stopped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class TimeoutMessageHandler implements Handler.Callback {
    private final HandlerTimer timer;

    public TimeoutMessageHandler(HandlerTimer handlerTimer) {
        this.timer = handlerTimer;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        // Only timeout messages that carry the scheduler's token are handled
        if (1 == msg.what) {
            if (TimeoutScheduler.getTimeoutToken().equals(msg.obj)) {
                this.timer.owner.onTimeout();
                // The stop check comes after onTimeout, so a stop made inside onTimeout prevents
                // the next tick.
                if (!TimeoutScheduler.isStopped(this.timer.owner)) {
                    this.timer.schedule(TimeoutScheduler.getInterval(this.timer.owner));
                }
            }
        }
        // Returning true for every message, including ignored ones, tells the Handler not to pass
        // it on to its own handleMessage.
        return true;
    }
}
