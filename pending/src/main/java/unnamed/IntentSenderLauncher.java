package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

/**
 * Starts intent senders for a result through the held activity, so the result returns to that
 * activity.
 */
public final class IntentSenderLauncher implements IntentSenderStarter {

    public final Activity activity;

    /**
     * Only the second argument is kept.
     */
    public IntentSenderLauncher(ResolutionOwner activity, Activity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void startIntentSender(
            IntentSender intentSender, final int requestCode, Intent i,
            int i2, int i3, int i4, Bundle bundle) throws IntentSender.SendIntentException {
        this.activity.startIntentSenderForResult(
            intentSender, requestCode, i, i2, i3, i4, bundle);
    }
}
