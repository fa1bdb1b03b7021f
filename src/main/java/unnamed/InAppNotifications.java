/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a message, a main icon and
 * five copies of a secondary icon, all animated while the dialog is visible. Notification2 only
 * stores its arguments in its constructor. show() then builds the dialog, looks up and fills its
 * views, and registers an OnShowListener that starts looping animations. It also makes a tap on
 * the body open LeaderboardActivity, shows the dialog and, for a positive duration, schedules
 * dismissal on a Timer. The public view fields are set only once show() has run.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.leaderboard.leaderboard.LeaderboardActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Timer;
import java.util.TimerTask;

public class InAppNotifications {



    /**
     * Milliseconds, the unit Timer.schedule uses for Notification2's duration, so 5000 means
     * auto-dismiss after five seconds; the field is public and not final, so any code can change
     * it.
     */
    public static int DEFAULT_DURATION = 5000;

    /**
     * Each instance describes one notification; calling show() again creates a new Dialog and
     * overwrites the dialog and view fields with the new ones.
     */
    public static class Notification2 {

        private Activity activity;
        private String message;
        /**
         * Delay before auto-dismiss, in milliseconds; zero or a negative value leaves the dialog
         * up until the user cancels it.
         */
        private int duration;
        /**
         * Drawable resource ids: iconMain goes on the central view, and iconSecondary goes on all
         * five small views.
         */
        private int iconMain;
        private int iconSecondary;
        /**
         * Null until show() runs; after that it refers to the most recently created dialog.
         */
        public Dialog dialog;

        /**
         * These view references are looked up inside show() and stay null before it is called.
         */
        public TextView messageView;
        public ImageView iconMainView;
        public ImageView icon1View;
        public ImageView icon2View;
        public ImageView icon3View;
        public ImageView icon4View;
        public ImageView icon5View;

        public FrameLayout bodyLayout;




        /**
         * Nothing is inflated here, so the activity must still be usable when show() is called
         * later.
         */
        public Notification2(Activity activity, String message, int duration, int iconMain, int iconSecondary){

            this.activity = activity;
            this.message = message;
            this.duration = duration;
            this.iconMain = iconMain;
            this.iconSecondary = iconSecondary;
        }

        public void show(){
            dialog = new Dialog(activity, R.style.InAppTheme);
            // requestWindowFeature has to come before setContentView, because Android rejects
            // window features once the content has been set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Together with the next line, this lets the user close the dialog with back or by
            // tapping outside it, even before the timer fires.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.in_app_notification);
            // Full width, height wrapping the layout, and pinned to the bottom edge by the gravity
            // set next.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // These lookups depend on setContentView above; if the layout lacks any of these ids,
            // findViewById returns null and the setters below throw NullPointerException.
            messageView = (TextView) dialog.findViewById(R.id.tvText);
            iconMainView = (ImageView) dialog.findViewById(R.id.ivViewMain);
            icon1View = (ImageView) dialog.findViewById(R.id.ivView1);
            icon2View = (ImageView) dialog.findViewById(R.id.ivView2);
            icon3View = (ImageView) dialog.findViewById(R.id.ivView3);
            icon4View = (ImageView) dialog.findViewById(R.id.ivView4);
            icon5View = (ImageView) dialog.findViewById(R.id.ivView5);
            bodyLayout = (FrameLayout) dialog.findViewById(R.id.flInAppBody);

            messageView.setText(message);
            iconMainView.setImageResource(iconMain);
            // The same secondary drawable is placed on all five small icon views.
            icon1View.setImageResource(iconSecondary);
            icon2View.setImageResource(iconSecondary);
            icon3View.setImageResource(iconSecondary);
            icon4View.setImageResource(iconSecondary);
            icon5View.setImageResource(iconSecondary);
            icon1View.setMaxHeight((int)(icon1View.getHeight() * 0.8));
            icon1View.setMaxWidth((int)(icon1View.getWidth() * 0.8));
            icon3View.setMaxHeight((int)(icon3View.getHeight() * 0.8));
            icon3View.setMaxWidth((int)(icon3View.getWidth() * 0.8));

            // The animations start only in onShow, once the dialog window is actually displayed
            // and its views are attached.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface pDialog) {
                    // Any exception while building or starting the animations goes to
                    // CrashReporter instead of propagating, so the dialog stays on screen, just
                    // without motion.
                    try {

                        // The main icon pulses between scale 1 and 1.2. With REVERSE and an
                        // infinite repeat, one 500 ms pass grows it and the next shrinks it,
                        // giving one full pulse per second.
                        ObjectAnimator animIconMainAlphaIn = ObjectAnimator.ofPropertyValuesHolder(
                                iconMainView,
                                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f),
                                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f));
                        animIconMainAlphaIn.setRepeatMode(ValueAnimator.REVERSE);
                        animIconMainAlphaIn.setDuration(500L);
                        animIconMainAlphaIn.setRepeatCount(ValueAnimator.INFINITE);

                        // Each small icon moves from its place to a pixel offset over its own
                        // period and then jumps back, because RESTART replays from the start
                        // value; icon 1 goes to -35 on x and -40 on y, that is up and to the left.
                        ObjectAnimator animIcon1TranslateX = ObjectAnimator.ofFloat(icon1View, View.TRANSLATION_X, 0, -35);
                        animIcon1TranslateX.setDuration(1000L);
                        animIcon1TranslateX.setRepeatMode(ValueAnimator.RESTART);
                        animIcon1TranslateX.setInterpolator(new AccelerateDecelerateInterpolator());
                        animIcon1TranslateX.setRepeatCount(ValueAnimator.INFINITE);

                        ObjectAnimator animIcon1TranslateY = ObjectAnimator.ofFloat(icon1View, View.TRANSLATION_Y, 0, -40);
                        animIcon1TranslateY.setDuration(1000L);
                        animIcon1TranslateY.setRepeatMode(ValueAnimator.RESTART);
                        animIcon1TranslateY.setInterpolator(new AccelerateDecelerateInterpolator());
                        animIcon1TranslateY.setRepeatCount(ValueAnimator.INFINITE);

                        // Periods step by 100 ms per icon (1000, 1100, 1200, 1300, 1400 ms), so
                        // the five icons drift out of phase with one another instead of moving in
                        // unison.
                        ObjectAnimator animIcon2TranslateX = ObjectAnimator.ofFloat(icon2View, View.TRANSLATION_X, 0, -30);
                        animIcon2TranslateX.setDuration(1100L);
                        animIcon2TranslateX.setRepeatMode(ValueAnimator.RESTART);
                        animIcon2TranslateX.setInterpolator(new AccelerateDecelerateInterpolator());
                        animIcon2TranslateX.setRepeatCount(ValueAnimator.INFINITE);

                        // Positive translationY is downward on Android, so icon 2 heads down and
                        // to the left, to (-30, 30).
                        ObjectAnimator animIcon2TranslateY = ObjectAnimator.ofFloat(icon2View, View.TRANSLATION_Y, 0, 30);
                        animIcon2TranslateY.setDuration(1100L);
                        animIcon2TranslateY.setRepeatMode(ValueAnimator.RESTART);
                        animIcon2TranslateY.setInterpolator(new AccelerateDecelerateInterpolator());
                        animIcon2TranslateY.setRepeatCount(ValueAnimator.INFINITE);

                        // Icon 3 heads down and to the right, to (20, 40); icon 4 to (35, 25) and
                        // icon 5 up and to the right, to (35, -40).
                        ObjectAnimator animIcon3TranslateX = ObjectAnimator.ofFloat(icon3View, View.TRANSLATION_X, 0, 20);
                        animIcon3TranslateX.setDuration(1200L);
                        animIcon3TranslateX.setRepeatMode(ValueAnimator.RESTART);
                        animIcon3TranslateX.setInterpolator(new AccelerateDecelerateInterpolator());
                        animIcon3TranslateX.setRepeatCount(ValueAnimator.INFINITE);

                        ObjectAnimator animIcon3TranslateY = ObjectAnimator.ofFloat(icon3View, View.TRANSLATION_Y, 0, 40);
                        animIcon3TranslateY.setDuration(1200L);
                        animIcon3TranslateY.setRepeatMode(ValueAnimator.RESTART);
                        animIcon3TranslateY.setInterpolator(new AccelerateDecelerateInterpolator());
                        animIcon3TranslateY.setRepeatCount(ValueAnimator.INFINITE);

                        ObjectAnimator animIcon4TranslateX = ObjectAnimator.ofFloat(icon4View, View.TRANSLATION_X, 0, 35);
                        animIcon4TranslateX.setDuration(1300L);
                        animIcon4TranslateX.setRepeatMode(ValueAnimator.RESTART);
                        animIcon4TranslateX.setInterpolator(new AccelerateDecelerateInterpolator());
                        animIcon4TranslateX.setRepeatCount(ValueAnimator.INFINITE);

                        ObjectAnimator animIcon4TranslateY = ObjectAnimator.ofFloat(icon4View, View.TRANSLATION_Y, 0, 25);
                        animIcon4TranslateY.setDuration(1300L);
                        animIcon4TranslateY.setRepeatMode(ValueAnimator.RESTART);
                        animIcon4TranslateY.setInterpolator(new AccelerateDecelerateInterpolator());
                        animIcon4TranslateY.setRepeatCount(ValueAnimator.INFINITE);

                        ObjectAnimator animIcon5TranslateX = ObjectAnimator.ofFloat(icon5View, View.TRANSLATION_X, 0, 35);
                        animIcon5TranslateX.setDuration(1400L);
                        animIcon5TranslateX.setRepeatMode(ValueAnimator.RESTART);
                        animIcon5TranslateX.setInterpolator(new AccelerateDecelerateInterpolator());
                        animIcon5TranslateX.setRepeatCount(ValueAnimator.INFINITE);

                        ObjectAnimator animIcon5TranslateY = ObjectAnimator.ofFloat(icon5View, View.TRANSLATION_Y, 0, -40);
                        animIcon5TranslateY.setDuration(1400L);
                        animIcon5TranslateY.setRepeatMode(ValueAnimator.RESTART);
                        animIcon5TranslateY.setInterpolator(new AccelerateDecelerateInterpolator());
                        animIcon5TranslateY.setRepeatCount(ValueAnimator.INFINITE);

                        // Each fade uses the same duration as its icon's movement and starts with
                        // it, so an icon reaches alpha 0.1 just as it reaches its offset, then
                        // reappears at full opacity back at its start point.
                        ObjectAnimator animIcon1Alpha = ObjectAnimator.ofFloat(icon1View, View.ALPHA, 1f, 0.1f);
                        animIcon1Alpha.setDuration(1000L);
                        animIcon1Alpha.setRepeatMode(ValueAnimator.RESTART);
                        animIcon1Alpha.setRepeatCount(ValueAnimator.INFINITE);

                        ObjectAnimator animIcon2Alpha = ObjectAnimator.ofFloat(icon2View, View.ALPHA, 1f, 0.1f);
                        animIcon2Alpha.setDuration(1100L);
                        animIcon2Alpha.setRepeatMode(ValueAnimator.RESTART);
                        animIcon2Alpha.setRepeatCount(ValueAnimator.INFINITE);

                        ObjectAnimator animIcon3Alpha = ObjectAnimator.ofFloat(icon3View, View.ALPHA, 1f, 0.1f);
                        animIcon3Alpha.setDuration(1200L);
                        animIcon3Alpha.setRepeatMode(ValueAnimator.RESTART);
                        animIcon3Alpha.setRepeatCount(ValueAnimator.INFINITE);

                        ObjectAnimator animIcon4Alpha = ObjectAnimator.ofFloat(icon4View, View.ALPHA, 1f, 0.1f);
                        animIcon4Alpha.setDuration(1300L);
                        animIcon4Alpha.setRepeatMode(ValueAnimator.RESTART);
                        animIcon4Alpha.setRepeatCount(ValueAnimator.INFINITE);

                        ObjectAnimator animIcon5Alpha = ObjectAnimator.ofFloat(icon5View, View.ALPHA, 1f, 0.1f);
                        animIcon5Alpha.setDuration(1400L);
                        animIcon5Alpha.setRepeatMode(ValueAnimator.RESTART);
                        animIcon5Alpha.setRepeatCount(ValueAnimator.INFINITE);

                        // A plain list despite its name; the order of the adds does not matter to
                        // playTogether.
                        Collection<Animator> animatorSet = new ArrayList<>();
                        animatorSet.add(animIcon1TranslateX);
                        animatorSet.add(animIcon1TranslateY);
                        animatorSet.add(animIcon2TranslateX);
                        animatorSet.add(animIcon2TranslateY);
                        animatorSet.add(animIcon3TranslateX);
                        animatorSet.add(animIcon3TranslateY);
                        animatorSet.add(animIcon4TranslateX);
                        animatorSet.add(animIcon4TranslateY);
                        animatorSet.add(animIcon5TranslateX);
                        animatorSet.add(animIcon5TranslateY);
                        animatorSet.add(animIconMainAlphaIn);
                        animatorSet.add(animIcon1Alpha);
                        animatorSet.add(animIcon2Alpha);
                        animatorSet.add(animIcon3Alpha);
                        animatorSet.add(animIcon4Alpha);
                        animatorSet.add(animIcon5Alpha);
                        AnimatorSet animSet = new AnimatorSet();
                        // All sixteen animators (one scale, ten translations, five fades) start at
                        // the same moment, and each repeats indefinitely.
                        animSet.playTogether(animatorSet);
                        animSet.start();
                    }catch (Exception e){
                        CrashReporter.getInstance().recordException(e);

                    }
                }
            });



            // A tap on the body starts LeaderboardActivity from the host activity; this listener
            // does not dismiss the dialog itself.
            bodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, LeaderboardActivity.class);
                    activity.startActivity(intent);
                }
            });

            dialog.show();

            // Dismiss the dialog automatically after the given duration
            if (duration >0)
                new Timer().schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                // Runs on the Timer's background thread after duration
                                // milliseconds; Dialog then posts the dismissal to its own thread.
                                // If the user has already closed the dialog, this call has nothing
                                // left to do.
                                dialog.dismiss();
                            }
                        },
                        duration
                );

        }

    }


}
