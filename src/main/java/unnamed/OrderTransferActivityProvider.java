/*
 * Provider that turns the Activity from another provider into an OrderTransferActivity through
 * OrderTransferModule.
 */
package unnamed;

import dagger.internal.Preconditions;

import android.app.Activity;

import com.norvalia.tracknext.ui.relay.activityOrderTransfer.OrderTransferActivity;

import javax.inject.Provider;

public final class OrderTransferActivityProvider implements Provider {
    private Provider<Activity> activityProvider;

    public OrderTransferActivityProvider(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static OrderTransferActivity provideOrderTransferActivity(Activity activity) {
        // checkNotNull fails if the module returns null, so callers never receive null.
        return Preconditions.checkNotNull(OrderTransferModule.INSTANCE.provideOrderTransferActivity(activity));
    }

    @Override
    public OrderTransferActivity get() {
        // Each get asks the activity provider again, and nothing is cached here.
        return provideOrderTransferActivity(this.activityProvider.get());
    }
}
