/*
 * Boolean condition built on the default tracker from TrackerRegistry; test reads whether a task's
 * constraints are required.
 */
package unnamed;

import android.content.Context;

public class InvertedBooleanPredicate extends ValueCondition<Boolean> {
    public InvertedBooleanPredicate(Context context, TaskExecutor taskExecutor) {
        super(TrackerRegistry.getInstance(context, taskExecutor).getDefaultTracker());
    }


    @Override
    public boolean test(TaskSpec spec) {
        return spec.constraints.isRequired();
    }

    /**
     * Unboxes value, so a null Boolean throws NullPointerException.
     */
    @Override
    public boolean invert(Boolean value) {
        return !value;
    }

}
