/*
 * Broadcast receiver that lets the base class handle the broadcast first, then logs it and calls
 * an optional ReadyListener's onReady. When built with the no-argument constructor, or when the
 * callback is null, the broadcast is only logged.
 */
package com.norvalia.tracknext.service.loadUnloadDataBroadcast;

import android.content.Context;
import android.content.Intent;

import unnamed.BaseBroadcastReceiver;
import unnamed.Logger3;
import unnamed.ReadyListener;

public class LoadUnloadDataCompletionReceiver extends BaseBroadcastReceiver {

    private final String TAG = LoadUnloadDataCompletionReceiver.class.getSimpleName();

    /**
     * Public and non-final, so callers can swap or clear the callback after construction.
     */
    public ReadyListener completionCallback;

    public LoadUnloadDataCompletionReceiver(ReadyListener completionCallback) {
        this.completionCallback = completionCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        Logger3.log(TAG, "IS_DATA_LOADING: onReceive");

        if (completionCallback != null) {
            completionCallback.onReady();
        }
    }

    public LoadUnloadDataCompletionReceiver() {}
}
