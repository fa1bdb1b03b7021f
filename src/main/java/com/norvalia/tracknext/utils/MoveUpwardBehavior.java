/*
 * Keeps a CoordinatorLayout child lifted above any Snackbar shown in the same layout, and eases it
 * back once the Snackbar is removed.
 */
package com.norvalia.tracknext.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;


public class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View>
{
    public MoveUpwardBehavior()
    {
    }

    /**
     * Needed when the behavior is named in a layout file, since CoordinatorLayout inflates it
     * through this signature.
     */
    public MoveUpwardBehavior(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency)
    {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    /**
     * Shifts the child upwards so that it stays above the shown Snackbar.
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency)
    {
        // With a 150px Snackbar fully shown at translation 0, the child moves to -150; at
        // translation 200 while sliding, min(0, 50) keeps it at 0.
        child.setTranslationY(Math.min(0, dependency.getTranslationY() - dependency.getHeight()));

        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency)
    {
        // Animates back to the resting position instead of snapping there.
        child.animate().translationY(0f).start();
    }
}
