/*
 * Performs dependency injection for the relay DA activity: the constructor registers a
 * context-available listener, and when it fires, inject takes the application's generated
 * component, casts it to the matching injector and injects this instance as a RelayDaActivity.
 */
package com.norvalia.tracknext.ui.relay.activityRelayDAList;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import unnamed.ContextUtils;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.RelayDaActivity_GeneratedInjector;

public abstract class RelayDaActivityBase extends BaseActivity {
	private boolean injected = false;

	public RelayDaActivityBase() {
		setupInjection();
	}

	// Injects the activity's dependencies only once.
	@Override
	public void inject() {
		// Guard set before injecting, so repeated calls are ignored.
		if (!injected) {
			injected = true;
			((RelayDaActivity_GeneratedInjector) ((AppComponentProvider) ContextUtils.cast(this)).generatedComponent())
					.inject((RelayDaActivity) ContextUtils.cast(this));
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
