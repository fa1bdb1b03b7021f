/*
 * Runnable that, when run, asks the starter's adapter to style and animate the starter's label
 * again.
 */
package com.norvalia.tracknext.ui.help;

public class DelayedShineTask implements Runnable {
    public final ShineStarter starter;

    public DelayedShineTask(ShineStarter shineStarter) {
        this.starter = shineStarter;
    }

    @Override
    public void run() {
        this.starter.adapter.animateLabel(this.starter.view);
    }

}
