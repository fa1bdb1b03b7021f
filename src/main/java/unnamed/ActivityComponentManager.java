package unnamed;

import android.app.Activity;

/**
 * Creates the activity's component from the application's component the first time it is asked for.
 */
public class ActivityComponentManager {
    private final Activity activity;
    private volatile Object component;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    public Object generatedComponent() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    Object appComponent = ((AppComponentProvider) activity.getApplication()).generatedComponent();
                    component = ((ActivityEntryPoint) appComponent).activityComponentFactory().create(activity);
                }
            }
        }
        return component;
    }
}
