/*
 * Wires dependency injection for the punched-order activity: the constructor registers a listener,
 * and once the activity gets its context the listener calls inject, which asks the application's
 * generated component to inject this instance as a PunchedOrderActivity.
 */
package com.norvalia.tracknext.ui.punchedOrders;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import unnamed.ContextUtils;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.PunchedOrderActivity_GeneratedInjector;

public abstract class PunchedOrderActivityBase extends BaseActivity {
	private boolean injected = false;

	public PunchedOrderActivityBase() {
		setupInjection();
	}

	// Injects the activity's dependencies only once.
	@Override
	public void inject() {
		// The flag is set before the component call, so any later call to inject returns without
		// injecting again.
		if (!injected) {
			injected = true;
			((PunchedOrderActivity_GeneratedInjector) ((AppComponentProvider) ContextUtils.cast(this)).generatedComponent())
					.inject((PunchedOrderActivity) ContextUtils.cast(this));
		}
	}

	public final void setupInjection() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}
}
