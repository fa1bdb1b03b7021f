/*
 * Shows a promotional dialog built from intent extras: a title, body, button label, two text
 * colours and an action string, plus a top image. Glide loads GIF images straight into the view.
 * Other images are fetched on a background thread and handed through a static handler on the main
 * thread, which draws them with rounded corners. The done button either opens the action in the
 * in-app browser or maps it to one of several screens, and both buttons finish the dialog.
 * onDestroy interrupts the loader and drops the handler it owns.
 */
package com.norvalia.tracknext.ui.promoDialog;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.about.AboutUsActivity;
import com.norvalia.tracknext.ui.browser.BrowserActivity;
import com.norvalia.tracknext.ui.cashDeposit.paymentHistory.PaymentHistoryActivity;
import com.norvalia.tracknext.ui.help.HelpActivity;
import com.norvalia.tracknext.ui.incompleteOrders.IncompleteOrderActivity;
import com.norvalia.tracknext.ui.leaderboard.leaderboard.LeaderboardActivity;
import com.norvalia.tracknext.ui.orderDashboard.OrderDashboardActivity;
import com.norvalia.tracknext.ui.relay.activityRelayOrderList.RelayOrderListActivity;
import com.norvalia.tracknext.ui.settings.SettingsActivity;
import com.norvalia.tracknext.ui.trips.tripsList.TripsActivity;
import com.norvalia.tracknext.ui.tripsSummary.tripSummary.TripSummaryActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtility;
import unnamed.CrashReporter;
import unnamed.HiltBaseActivity;
import androidx.appcompat.app.AppCompatDelegate;
import unnamed.Logger5;

public class PromoDialogActivity extends HiltBaseActivity {

    /**
     * Static so the loader thread reaches whichever handler is current when it sends; onDestroy
     * clears it only if it still points at this instance's image view.
     */
    public static RoundedBitmapHandler roundedBitmapHandler;
    /**
     * Holds the last bitmap the handler received, before rounding.
     */
    public static Bitmap currentBitmap;
    private static final String _tag = PromoDialogActivity.class.getSimpleName();
    /**
     * Taken from DIALOG_DATA index 5. It is either a string containing "http" or "www", or a route
     * key for the switch in close().
     */
    public String action;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.ibCancel)
    ImageButton ibCancel;
    @BindView(R.id.imgTop)
    ImageView imgTop;
    @BindView(R.id.tvBody)
    TextView tvBody;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    public Thread loaderThread;

    static {
        // Lets AppCompat inflate vector drawables from resources, set once when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below Android O (API 26) the dialog is locked to portrait.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_promo);
        Logger5
                .log(_tag, "Open_" + _tag);
        ButterKnife.bind(this);
        // Expected order: 0 title, 1 body, 2 button label, 3 title colour, 4 body colour, 5
        // action. Fewer than six entries throws IndexOutOfBoundsException here in onCreate.
        ArrayList<String> dialogData = getIntent()
                .getStringArrayListExtra("DIALOG_DATA");
        String imageUrl = getIntent()
                .getExtras()
                .getString("DIALOG_IMAGE_URL");
        boolean isGIF = getIntent().getExtras().getBoolean("IS_GIF");

        tvTitle.setText(dialogData.get(0));
        tvBody.setText(dialogData.get(1));
        btnDone.setText(dialogData.get(2));
        action = dialogData.get(5);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for an unrecognised value.
        tvTitle
                .setTextColor(Color.parseColor(dialogData.get(3)));
        tvBody.setTextColor(Color.parseColor(dialogData.get(4)));

        if (isGIF) {
            Glide
                    .with(PromoDialogActivity.this)
                    .load(imageUrl)
                    .into(imgTop);
        } else {
            try {
                // The request is the full screen width by half of it; for example, a 1080 px wide
                // screen gives 1080 x 540.
                int displayWidth = getResources().getDisplayMetrics().widthPixels;
                // The handler must exist before the loader thread can post to it.
                roundedBitmapHandler = new RoundedBitmapHandler(imgTop);
                // The task runs off the main thread because its Glide get() blocks until the image
                // arrives.
                loaderThread = new Thread(new ImageLoadTask(imageUrl, displayWidth, displayWidth / 2));
                loaderThread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.ibCancel)
    public void closeByCross() {
        CommonUtility.closeActivity(this);
    }

    @OnClick(R.id.btnDone)
    public void close() {
        if (action.contains("http") || action.contains("www")) {
            Intent intent = new Intent(PromoDialogActivity.this, BrowserActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("webviewtype", "webviewurl");
            bundle.putString("SCREEN_TYPE", "");
            bundle.putString("R_URL", action);
            intent.putExtras(bundle);
            CommonUtility.launchActivity(this, intent);

        } else {
            Intent i;
            // A key matching no case launches nothing, but the dialog still closes below.
            switch (action) {
                case "R_BEAT_PLANNING":
                    i = new Intent(PromoDialogActivity.this, TripsActivity.class);
                    i.putExtra("FROM", "DASHBOARD");
                    CommonUtility.launchActivity(this, i);
                    break;
                case "R_HELP":
                    i = new Intent(PromoDialogActivity.this, HelpActivity.class);
                    CommonUtility.launchActivity(this, i);
                    break;
                case "R_DM_DASHBOARD":
                    i = new Intent(PromoDialogActivity.this, OrderDashboardActivity.class);
                    CommonUtility.launchActivity(this, i);
                    break;
                case "R_TRIP_SUMMARY":
                    i = new Intent(PromoDialogActivity.this, TripSummaryActivity.class);
                    CommonUtility.launchActivity(this, i);
                    break;
                case "R_INCOMPLETE_ORDER":
                    i = new Intent(PromoDialogActivity.this, IncompleteOrderActivity.class);
                    CommonUtility.launchActivity(this, i);
                    break;
                case "R_CASH_DEPOSIT":
                    i = new Intent(PromoDialogActivity.this, PaymentHistoryActivity.class);
                    i.putExtra("FROM", "HOME");
                    CommonUtility.launchActivity(this, i);
                    break;
                case "R_ORDER_TRANSFER":
                    i = new Intent(PromoDialogActivity.this, RelayOrderListActivity.class);
                    CommonUtility.launchActivity(this, i);
                    break;
                case "R_LEADERBOARD":
                    i = new Intent(PromoDialogActivity.this, LeaderboardActivity.class);
                    CommonUtility.launchActivity(this, i);
                    break;
                case "R_UPDATE":
                    // Builds an app-store link for this app's own package name.
                    Uri uri = Uri.parse("market://details?id=" + getApplicationContext()
                            .getPackageName());
                    Intent goToMarketIntent = new Intent(Intent.ACTION_VIEW, uri);

                    PackageManager pm = getPackageManager();
                    List<ResolveInfo> listOfGoToMarketActivities = pm
                            .queryIntentActivities(goToMarketIntent,
                                    0);

                    // Started only when some activity can handle the market link, since
                    // startActivity with no match throws ActivityNotFoundException.
                    if (listOfGoToMarketActivities.size() > 0) {
                        startActivity(goToMarketIntent);
                    }
                    break;
                case "R_SETTINGS":
                    i = new Intent(PromoDialogActivity.this, SettingsActivity.class);
                    CommonUtility.launchActivity(this, i);
                    break;
                case "R_ABOUT_US":
                    i = new Intent(PromoDialogActivity.this, AboutUsActivity.class);
                    CommonUtility.launchActivity(this, i);
                    break;
            }
        }
        // Runs after every branch, so the dialog finishes whether or not anything was launched.
        closeByCross();
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logs a screen view under the name "Promo Dialog" on every resume.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.screenViewBundle("Promo Dialog", this));
    }

    @Override
    public void onDestroy() {
        // Interrupting a loader still blocked in futureTarget.get() makes that call throw
        // InterruptedException, which its catch swallows, ending the task.
        if (loaderThread != null) {
            loaderThread.interrupt();
        }
        // The identity check leaves alone a handler installed by a newer dialog; pending messages
        // are dropped before the reference is cleared.
        if (roundedBitmapHandler != null && roundedBitmapHandler.imageView == imgTop) {
            roundedBitmapHandler.removeCallbacksAndMessages(null);
            roundedBitmapHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Fetches one bitmap at the given size on the loader thread and posts it to the shared
     * handler.
     */
    public class ImageLoadTask implements Runnable {

        public String url;
        public int width, height;

        public ImageLoadTask(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        @Override
        public void run() {
            try {
                Message msg = Message.obtain();
                // "NOT_AVAILABLE", in any letter case, uses the bundled drawable instead of a
                // network load.
                if ("NOT_AVAILABLE".equalsIgnoreCase(url)) {
                    msg.obj = BitmapFactory
                            .decodeResource(getResources(), R.drawable.profile_pic);
                } else {
                    FutureTarget<Bitmap> futureTarget = Glide
                            .with(PromoDialogActivity.this)
                            .asBitmap()
                            .load(url)
                            .submit(width, height);

                    // Blocks until Glide finishes; a failed load throws here, and because of the
                    // catch no message is sent.
                    Bitmap bitmap = futureTarget.get();
                    msg.obj = bitmap;
                }

                // Reads the static handler at send time. If onDestroy has cleared it, the
                // NullPointerException is caught and nothing is shown.
                roundedBitmapHandler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created in onCreate on the main thread, so the no-argument Handler constructor ties it to
     * the main looper and handleMessage may touch the view.
     */
    public static class RoundedBitmapHandler extends Handler {

        public ImageView imageView;

        public RoundedBitmapHandler(ImageView imageView) {
            this.imageView = imageView;
        }

        // Draws the received bitmap with rounded corners into the image view.
        @Override
        public void handleMessage(Message msg) {
            try {
                currentBitmap = (Bitmap) msg.obj;

                // A blank bitmap of the same size and config receives the rounded copy, and the
                // source is drawn into it through the shader.
                Bitmap target = Bitmap
                        .createBitmap(currentBitmap.getWidth(), currentBitmap.getHeight(),
                                currentBitmap.getConfig());

                Canvas canvas = new Canvas(target);

                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // CLAMP would repeat edge pixels past the bitmap's bounds, but the rect below
                // matches the bitmap size exactly.
                paint.setShader(new BitmapShader(currentBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

                RectF rect = new RectF(0.0f, 0.0f, currentBitmap.getWidth(), currentBitmap.getHeight());

                // Corner radius is 8 px on both axes regardless of image size, so a 1080 x 540
                // image gets only slightly rounded corners.
                canvas.drawRoundRect(rect, 8.0f, 8.0f, paint);

                imageView.setImageBitmap(target);
            } catch (Exception ex) {
                // Any failure, such as a null msg.obj, goes to the crash reporter instead of
                // crashing the main thread.
                CrashReporter.getInstance().log(ex.getMessage());
                CrashReporter.getInstance().recordException(ex);
            }
        }
    }
}
