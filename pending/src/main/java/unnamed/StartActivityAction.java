/*
 * Action that, when executed, starts the stored Intent from the stored Activity for a result under
 * the given request code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityAction extends Action {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public StartActivityAction(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void execute() {
        // A null intent makes execute do nothing.
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
