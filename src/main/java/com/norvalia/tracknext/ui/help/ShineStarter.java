/*
 * Links a styled label to its adapter so the label can be animated again after ShadowLayoutStyler
 * reports that styling is done.
 */
package com.norvalia.tracknext.ui.help;

import android.os.Handler;
import android.widget.TextView;

import unnamed.ShadowLayoutStyler;

public class ShineStarter implements ShadowLayoutStyler.Listener {
    public final HelpContentAdapter adapter;
    public final TextView view;

    public ShineStarter(HelpContentAdapter adapter, TextView view) {
        this.adapter = adapter;
        this.view = view;
    }

    // Re-runs the label animation one second after styling finishes.
    @Override
    public void onStyled() {
        // A Handler built without arguments uses the calling thread's Looper, so onStyled must run
        // on a thread that has one.
        new Handler().postDelayed(new DelayedShineTask(this), 1000);
    }
}
