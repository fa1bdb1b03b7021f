/*
 * Timer job backed by an Android Handler on the owner's main looper, with messages handled by a
 * TimeoutMessageHandler wrapping this timer. start posts a message now, setDelay posts it after
 * the given milliseconds, and cancel drops pending ones. Each of them first removes messages with
 * what 1 and the owner's token, so these methods leave at most one pending timer message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Timer that posts its messages to the main looper of the owner's context.
 */
public final class HandlerTimer implements Job {
    public final TimerOwner owner;
    private Handler handler;

    public HandlerTimer(TimerOwner timerOwner) {
        this.owner = timerOwner;

        this.handler = new TimerHandler(TimerOwner.getContext(owner).getMainLooper(), new TimeoutMessageHandler(this));
    }

    /**
     * Delegates to the one-argument constructor; the marker is not read.
     */
    public HandlerTimer(TimerOwner timerOwner, ConstructorMarker marker) {
        this(timerOwner);
    }

    @Override
    public final void start() {
        handler.removeMessages(1, TimerOwner.getToken());
        handler.sendMessage(createMessage());
    }

    @Override
    public final void setDelay(long milliseconds) {
        handler.removeMessages(1, TimerOwner.getToken());
        handler.sendMessageDelayed(createMessage(), milliseconds);
    }

    @Override
    public final void cancel() {
        handler.removeMessages(1, TimerOwner.getToken());
    }

    public final Message createMessage() {
        // Uses the same what 1 and token that removeMessages matches, so cancel and restart find
        // this message.
        return handler.obtainMessage(1, TimerOwner.getToken());
    }
}
