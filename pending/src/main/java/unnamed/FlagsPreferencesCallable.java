/*
 * Callable that, when run, opens the private SharedPreferences file google_sdk_flags through the
 * context it was given.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class FlagsPreferencesCallable implements Callable {
	private final Context context;

	public FlagsPreferencesCallable(Context context) {
		this.context = context;
	}

	@Override
	public final Object call() {
		return this.context.getSharedPreferences("google_sdk_flags", 0);
	}
}
