/*
 * Makes gallery activities inject their dependencies once their context becomes available, by
 * registering a listener from the constructor that calls inject.
 */
package com.norvalia.tracknext.ui.dlc.epod.gallery;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;
import unnamed.GalleryComponent;

public abstract class GalleryBaseActivity extends BaseActivity
{
    private boolean injected = false;

    public GalleryBaseActivity() {
        super();

        setupInjection();
    }

    @Override
    public void inject() {
        // The flag limits injection to one run per instance; either cast throws ClassCastException
        // if its result is not a GalleryComponent or a GalleryActivity.
        if (!injected) {
            injected = true;
                ((GalleryComponent) ((AppComponentProvider)ContextUtils.cast(this)).getComponent()).injectGalleryActivity((GalleryActivity) ContextUtils.cast(this));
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
