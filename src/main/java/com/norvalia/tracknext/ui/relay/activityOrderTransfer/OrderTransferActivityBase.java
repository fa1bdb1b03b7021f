/*
 * Sets up dependency injection for the order-transfer activity: a listener registered in the
 * constructor calls inject when the activity's context becomes available, and inject casts the
 * application's generated component to the matching injector and injects this instance.
 */
package com.norvalia.tracknext.ui.relay.activityOrderTransfer;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import unnamed.ContextUtils;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.OrderTransferActivity_GeneratedInjector;

public abstract class OrderTransferActivityBase extends BaseActivity {
	private boolean injected = false;

	public OrderTransferActivityBase() {
		setupInjection();
	}

	// Injects the activity's dependencies only once.
	@Override
	public void inject() {
		// Flipping the flag first turns every later inject call into a no-op.
		if (!injected) {
			injected = true;
			((OrderTransferActivity_GeneratedInjector) ((AppComponentProvider) ContextUtils.cast(this)).generatedComponent())
					.inject((OrderTransferActivity) ContextUtils.cast(this));
		}
	}

	private void setupInjection() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}
}
