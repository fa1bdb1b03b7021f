/*
 * Injects dependencies into the relay order-list activity: the constructor adds a listener that
 * calls inject once the activity's context is available, and inject pulls the application's
 * generated component, casts it to the matching injector and passes in this instance as a
 * RelayOrderListActivity.
 */
package com.norvalia.tracknext.ui.relay.activityRelayOrderList;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import unnamed.ContextUtils;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.RelayOrderListActivity_GeneratedInjector;

public abstract class RelayOrderListActivityBase extends BaseActivity {
	private boolean injected = false;

	public RelayOrderListActivityBase() {
		setupInjection();
	}

	// Injects the activity's dependencies only once.
	@Override
	public void inject() {
		// Setting the flag first makes later calls no-ops.
		if (!injected) {
			injected = true;
			((RelayOrderListActivity_GeneratedInjector) ((AppComponentProvider) ContextUtils.cast(this)).generatedComponent())
					.inject((RelayOrderListActivity) ContextUtils.cast(this));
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
