/*
 * Application that hands itself to BaseContextHelper.attach right after the platform attaches its
 * base context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        BaseContextHelper.attach(this);
    }
}
