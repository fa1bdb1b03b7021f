/*
 * Shows a leaderboard member's profile as a four-sector menu around a rotating quarter-circle
 * graphic, with a ViewPager that holds one page per sector. onCreate reads the member, rank, self
 * flag and optional current user from the intent, draws the gradient quarter into ivBackground,
 * loads the photo and passes the data to DMPagerAdapter. Sector taps and pager swipes both end in
 * an onClickSectorN method, which moves the pager, rotates the background through rotateToSector
 * and swaps highlight colours and icons. startAngle and currentSector carry the rotation state
 * between calls. putString builds a share sheet with a score card, and its button saves a
 * screenshot and hands it to shareImage.
 */
package com.norvalia.tracknext.ui.leaderboard.profile;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import unnamed.ActivityComponentManager;
import unnamed.DMProfileActivityInjector;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.TrackNextApplication;

import java.io.File;

import javax.inject.Inject;

import unnamed.AnalyticsUtility;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.CircleCropTransformation;
import unnamed.CommonUtility;
import androidx.core.content.ContextCompat;
import unnamed.CrashReporter;
import unnamed.DMPagerAdapter;
import unnamed.DialogActionListener;
import androidx.core.content.FileProvider;
import unnamed.KeyValueWriter;
import unnamed.LabelsRepository;
import unnamed.LeaderboardDmModel;
import unnamed.DMProfileView;
import unnamed.Logger5;
import unnamed.MenuAccessRepository;
import unnamed.PreferencesManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ScreenshotUtils;
import unnamed.UserRepository;

/**
 * The activity also acts as the DMProfileView and the KeyValueWriter, so the pager's pages can
 * call back into it, for example through putString to open the share sheet.
 */
@SuppressWarnings({"ConstantConditions", "deprecation"})
public class DMProfileActivity extends AppCompatActivity implements DMProfileView, KeyValueWriter {

    private static final String _tag = DMProfileActivity.class.getSimpleName();

    static {
        // Turns on AppCompat loading of vector drawables from resources, which the sector icons
        // set through ContextCompat.getDrawable depend on for older API levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    // Injected repositories and helpers are filled by the inject call at the start of onCreate,
    // before any code in this class reads them.
    @Inject LabelsRepository translator;
    @Inject PreferencesManager preferences;
    @Inject UserRepository session;
    @Inject MenuAccessRepository featureFlags;
    @Inject AnalyticsUtility analytics;
    // Each dialog reference is kept so onResume can dismiss the previous instance before creating
    // a new one, leaving at most one of each on screen.
    private Dialog mDialogGPS;
    private Dialog mDialogTime;
    private Dialog mDialogLocationMock;

    @BindView(R.id.ivProfileImage) ImageView ivProfileImage;
    @BindView(R.id.ivBackground) ImageView ivBackground;
    @BindView(R.id.ivSector1) ImageView ivSector1;
    @BindView(R.id.ivSector2) ImageView ivSector2;
    @BindView(R.id.ivSector3) ImageView ivSector3;
    @BindView(R.id.ivSector4) ImageView ivSector4;

    @BindView(R.id.tvSector1) TextView tvSector1;
    @BindView(R.id.tvSector2) TextView tvSector2;
    @BindView(R.id.tvSector3) TextView tvSector3;
    @BindView(R.id.tvSector4) TextView tvSector4;

    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.llSector1) LinearLayout llSector1;
    @BindView(R.id.llSector2) LinearLayout llSector2;
    @BindView(R.id.llSector3) LinearLayout llSector3;
    @BindView(R.id.llSector4) LinearLayout llSector4;
    @BindView(R.id.ib_cancel) ImageButton ib_cancel;

    // Accumulated rotation of ivBackground in degrees; it is never reset, so each animation starts
    // from where the last one ended, e.g. 0, then 180 after moving from sector 1 to 3.
    private float startAngle = 0;
    // Every sector spans a quarter turn, which is also the size of the drawn arc.
    private final float sweepAngle = 90;
    private final float lastOffset = 0;
    private final int lastPosition = 0;
    // One-based sector index, 1 to 4, while pager positions run 0 to 3; sector 1 is the selection
    // the layout starts with.
    private int currentSector = 1;
    private DMPagerAdapter dmPagerAdapter;
    private LeaderboardDmModel dmData;
    private int dmRank = 0;
    // Starts empty and stays empty if reading the image URL from dmData throws in onCreate.
    private String imageURL = "";
    // Held as a field so the share button's click listener can dismiss the sheet after a
    // successful share.
    private BottomSheetDialog dialog;
    // Side length in pixels of the square bitmap drawn behind the sectors; onCreate overwrites
    // this default from the screen width.
    private int canvasSize = 800;
    // When true the third sector offers sharing; otherwise it offers comparison with currentUser.
    private boolean isSelf = false;
    private TrackNextApplication application;
    private LeaderboardDmModel currentUser;


    // Builds the whole screen in one pass: injection, layout binding, intent extras, background
    // drawing, photo loading, sector labels and the pager with its page listener.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((DMProfileActivityInjector) new ActivityComponentManager(this).generatedComponent()).inject(this);
        // Injection is done above, before super.onCreate, so the injected fields exist before any
        // lifecycle callback that might read them.
        super.onCreate(savedInstanceState);

        // Portrait is forced only on API levels below 26; newer levels keep whatever orientation
        // the manifest or system gives.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        setContentView(R.layout.activity_dmprofile);

        Logger5.info(_tag, "Open_" + _tag);
        ButterKnife.bind(this);

        // Close the screen when the account has not expired and the user is not logged in
        if (!preferences.getBoolean("isAccountExpired") && !session.isLoggedIn()) {
            finish();
        }

        application = (TrackNextApplication) getApplication();

        // All extras are read inside one try; if any read fails, the values already assigned stay
        // and the rest keep their defaults, such as dmRank 0 and isSelf false.
        if (getIntent() != null && getIntent().hasExtra("DMData")) {
            try {
                dmData = getIntent().getExtras().getParcelable("DMData");
                dmRank = getIntent().getExtras().getInt("DMRank");
                isSelf = getIntent().getExtras().getBoolean("IS_SELF");
                // CURRENT_USER is optional; without it currentUser stays null when passed to the
                // pager adapter.
                if (getIntent().hasExtra("CURRENT_USER")) {
                    currentUser = getIntent().getExtras().getParcelable("CURRENT_USER");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The screen width picks the bitmap size and the inset of the inner arc. For a
        // 600-pixel-wide screen the 720 branch applies: canvasSize 530, insets 20 and 30.
        int width = getResources().getDisplayMetrics().widthPixels;
        float circleImageInsetLeft = 0;
        float circleImageInsetRight = 0;

        if (width <= 480) {
            canvasSize = 320;
            circleImageInsetLeft = 10;
            circleImageInsetRight = 22;
        } else if (width <= 540) {
            canvasSize = 420;
            circleImageInsetLeft = 20;
            circleImageInsetRight = 30;
        } else if (width <= 720) {
            canvasSize = 530;
            circleImageInsetLeft = 20;
            circleImageInsetRight = 30;
        } else {
            canvasSize = 800;
            circleImageInsetLeft = 20;
            circleImageInsetRight = 30;
        }
        // ARGB_8888 keeps an alpha channel, so the area outside the drawn quarter stays
        // transparent over the layout.
        Bitmap bitmap = Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        int innerColor = ContextCompat.getColor(this, R.color.themePurple);
        int outerColor = Color.WHITE;

        // Quarter sector with radial gradient shader
        Shader circularShader = new RadialGradient(canvas.getWidth() / 2.0f,
                canvas.getHeight() / 2.0f, Math.min(canvas.getWidth(), canvas.getHeight()) / 2.0f, innerColor, outerColor, Shader.TileMode.CLAMP);
        paint.setShader(circularShader);

        paint.setStyle(Paint.Style.FILL);
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        // Android measures arc angles clockwise from the 3 o'clock direction, so starting at -180
        // and sweeping 90 fills the top-left quarter, drawn as a pie slice because useCenter is
        // true.
        canvas.drawArc(rectF, -180, sweepAngle, true, paint);
        // Clear Mode XFER
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        Paint newPainter = new Paint();
        newPainter.setAntiAlias(true);

        innerColor = ContextCompat.getColor(this, R.color.colorPrimaryDark);
        outerColor = ContextCompat.getColor(this, R.color.transparentThemePurple);

        // Inner quarter sector with radial gradient shader
        circularShader = new RadialGradient(canvas.getWidth() / 2.0f,
                canvas.getHeight() / 2.0f, Math.min(canvas.getWidth(), canvas.getHeight()) / 2.0f, innerColor, outerColor, Shader.TileMode.CLAMP);
        newPainter.setShader(circularShader);

        // Draw the inner sector inset from the outer one
        newPainter.setStyle(Paint.Style.FILL);
        // The inner bounds are inset by the left value at the top and left and by the right value
        // at the bottom and right. With 20 and 30 on a 530 canvas they run from (20, 20) to (500,
        // 500).
        RectF rectF2 = new RectF(circleImageInsetLeft, circleImageInsetLeft, canvas.getWidth()
                - circleImageInsetRight, canvas.getHeight() - circleImageInsetRight);
        canvas.drawArc(rectF2, -180, sweepAngle, true, newPainter);
        newPainter.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // The finished bitmap becomes the background that rotateToSector later turns with the
        // rotation property.
        this.ivBackground.setImageBitmap(bitmap);

        // Photo requests use a circular crop, cache the source data on disk, and show the
        // empty-profile drawable until the image arrives.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.DATA);
        options.transforms(new CircleCropTransformation(getApplicationContext()))
                .placeholder(ContextCompat.getDrawable(this, R.drawable.ic_empty_profile));
        // A null dmData or URL throws here; the exception is reported and imageURL keeps its
        // previous value, so Glide still runs and shows the placeholder.
        try {
            imageURL = dmData.getDmImageUrl();
            // The literal NOT_AVAILABLE, in any letter case, is swapped for a fixed hosted
            // placeholder image.
            if (imageURL.equalsIgnoreCase("NOT_AVAILABLE")) {
                imageURL = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/leaderboard%2Fempty_profile.png?alt=media&token=YOUR_STORAGE_TOKEN";
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }

        Glide.with(this).load(imageURL).apply(options).into(ivProfileImage);

        // Labels go through the translations repository, with the bundled string resource passed
        // in as the fallback text.
        tvSector1.setText(CommonUtility.getLocalizedString("profile", getString(R.string.profile), translator));
        tvSector2.setText(CommonUtility.getLocalizedString("points", getString(R.string.points), translator));
        // The third sector's label and icon depend on isSelf: share for the member's own profile,
        // compare for anyone else.
        if (isSelf) {
            tvSector3.setText(CommonUtility.getLocalizedString("share", getString(R.string.share), translator));
        } else {
            tvSector3.setText(CommonUtility.getLocalizedString("compare", getString(R.string.compare), translator));
        }
        tvSector4.setText(CommonUtility.getLocalizedString("badges", getString(R.string.badges), translator));

        ivSector1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_person_white));
        ivSector2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_theme));
        if (isSelf) {
            ivSector3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_share_theme));
        } else {
            ivSector3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_compare_theme));
        }
        ivSector4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_badge_theme));

        // Starting state matches currentSector 1: sector 1 in white, the rest in the secondary
        // text colour with theme-coloured icons.
        tvSector1.setTextColor(Color.WHITE);
        tvSector2.setTextColor(ContextCompat.getColor(this, R.color.textSecondary));
        tvSector3.setTextColor(ContextCompat.getColor(this, R.color.textSecondary));
        tvSector4.setTextColor(ContextCompat.getColor(this, R.color.textSecondary));

        // The adapter gets the same member, rank, self flag and current user as this screen, and
        // init must run before it is attached to the pager.
        dmPagerAdapter = new DMPagerAdapter(DMProfileActivity.this, dmData, dmRank, translator, isSelf, currentUser);
        dmPagerAdapter.init(session, preferences);
        viewPager.setAdapter(dmPagerAdapter);

        // Swipes reach the sector handlers through this listener, so a swipe rotates the
        // background and updates the highlights the same way a tap does.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Logger5.error("Leaderboard Profile", "onPageScrolled: position: " + position + ", positionOffset: " + positionOffset + ", positionOffsetPixels: " + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int i) {
                Logger5.error("Leaderboard Profile", "onPageSelected: position: " + i);
                // Pager position i maps to sector i + 1. Analytics events are sent only for a
                // logged-in session, and the sector handler runs in every case.
                switch (i) {
                    case 0:
                        if (session != null && session.isLoggedIn()) analytics.logEvent("Leaderboard_Profile_Viewed");
                        onClickSector1();
                        break;
                    case 1:
                        if (session != null && session.isLoggedIn()) analytics.logEvent("Leaderboard_Points_Viewed");
                        onClickSector2();
                        break;
                    case 2:
                        // Position 2 logs the share-options event on the member's own profile and
                        // the comparison event otherwise, matching the label chosen in onCreate.
                        if (session != null && session.isLoggedIn()) {
                            if (isSelf) analytics.logEvent("Leaderboard_Share_Options_Viewed");
                            else analytics.logEvent("Leaderboard_Comparison_Viewed");
                        }
                        onClickSector3();
                        break;
                    case 3:
                        if (session != null && session.isLoggedIn()) analytics.logEvent("Leaderboard_Badges_Viewed");
                        onClickSector4();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                Logger5.error("Leaderboard Profile", "onPageScrollStateChanged: state: " + i);
            }
        });

        // The first page is shown when the adapter is attached, without a page-selected callback,
        // so the opening profile view is logged here instead.
        if (session != null && session.isLoggedIn()) analytics.logEvent("Leaderboard_Profile_Viewed");
    }


    // Turns ivBackground by a quarter turn per sector step, from startAngle to startAngle plus 90
    // times the signed step count, taking 200 ms per step. Moving from sector 4 to 1 gives -3
    // steps: the angle moves by -270 over 600 ms. startAngle and currentSector are updated at
    // once, before the animation finishes.
    public final void rotateToSector(int startSector, int desiredSector) {
        int rotations = desiredSector - startSector;
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this.ivBackground, "rotation", startAngle, startAngle + 90 * rotations);
        // The duration uses the absolute step count, so backward moves take as long as forward
        // ones; equal sectors give zero steps and a zero-length animation.
        animatorX.setDuration(200 * (rotations < 0 ? rotations * -1 : rotations));
        animatorX.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.play(animatorX);
        set.start();
        startAngle += (90 * rotations);
        currentSector = desiredSector;
    }




    // Routes a saved score-card image by target name, compared ignoring case: CHAT only shows a
    // notice, WHATSAPP sends straight to one app package, OTHERS and FACEBOOK open the system
    // chooser, and any other name sends nothing.
    public final void shareImage(final File file, final String shareTarget) {
        if (shareTarget.equalsIgnoreCase("CHAT")) {
            showChatDisabled(file);
        } else {
            // The authority is the package name plus .provider; FileProvider.getUriForFile throws
            // unless a provider with that authority is declared and the file lies in one of its
            // configured paths.
            String authority = this.getApplicationContext().getPackageName() + ".provider";
            Uri uri = FileProvider.getUriForFile(this, authority, file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The shared text is the localized share message followed by a fixed link, sent along
            // with the image stream.
            shareIntent.putExtra(Intent.EXTRA_TEXT, CommonUtility.getLocalizedTitle("share_image_message", getString(R.string.share_image_message), translator, false) + " https://links.example/leaderboard");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            if (shareTarget.equalsIgnoreCase("WHATSAPP")) {
                shareIntent.setPackage("com.whatsapp");
                // Starting the activity throws when that package is not installed; the exception
                // is caught and shown as a short toast.
                try {
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(DMProfileActivity.this, "Whatsapp not available", Toast.LENGTH_SHORT).show();
                }
            } else if (shareTarget.equalsIgnoreCase("OTHERS") || shareTarget.equalsIgnoreCase("FACEBOOK")) {
                startActivity(Intent.createChooser(shareIntent, getString(R.string.please_select_app)));
            }
        }
    }

    // Bound by ButterKnife to the close button; logs the back-icon event before closing through
    // the shared finish helper.
    @OnClick(R.id.ib_cancel)
    public void cancelClicked() {
        analytics.logEvent("Leaderboard_Back_Icon_Clicked");
        CommonUtility.finishActivityDown(DMProfileActivity.this);
    }

    // Shows only a long toast; any exception from it is sent to the crash reporter.
    public final void showChatDisabled(File imgFile) {
        try {
            Toast.makeText(DMProfileActivity.this, "Chat is disabled", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    // Selects sector 1. Unlike the other sector handlers, it moves the pager only inside the
    // currentSector check, so a repeat call while sector 1 is already selected does nothing.
    @OnClick(R.id.llSector1)
    public void onClickSector1() {
        if (currentSector != 1) {
            viewPager.setCurrentItem(0, true);
            rotateToSector(currentSector, 1);
            // delay changing icon images till animation ends
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvSector1.setTextColor(Color.WHITE);
                    ivSector1.setImageDrawable(ContextCompat.getDrawable(DMProfileActivity.this, R.drawable.ic_person_white));
                }
            }, 190);

            // The other three sectors are dimmed at once; only the newly selected sector waits for
            // the delayed runnable.
            tvSector2.setTextColor(ContextCompat.getColor(this, R.color.textSecondary));
            tvSector3.setTextColor(ContextCompat.getColor(this, R.color.textSecondary));
            tvSector4.setTextColor(ContextCompat.getColor(this, R.color.textSecondary));
            ivSector2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_theme));
            ivSector4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_badge_theme));
            if (isSelf) {
                ivSector3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_share_theme));
            } else {
                ivSector3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_compare_theme));
            }
        }
    }

    // Selects the points page; the pager moves and the adapter refreshes on every call, even when
    // sector 2 is already current, while the rotation and highlight swap happen only on a change.
    @OnClick(R.id.llSector2)
    public void onClickSector2() {
        viewPager.setCurrentItem(1, true);
        dmPagerAdapter.refresh();
        if (currentSector != 2) {
            rotateToSector(currentSector, 2);
            // delay changing icon images till animation ends
            tvSector1.setTextColor(ContextCompat.getColor(this, R.color.textSecondary));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvSector2.setTextColor(Color.WHITE);
                    ivSector2.setImageDrawable(ContextCompat.getDrawable(DMProfileActivity.this, R.drawable.ic_star_white));
                }
            }, 190);
            tvSector3.setTextColor(ContextCompat.getColor(this, R.color.textSecondary));
            tvSector4.setTextColor(ContextCompat.getColor(this, R.color.textSecondary));
            ivSector1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_person_theme));
            if (isSelf) {
                ivSector3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_share_theme));
            } else {
                ivSector3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_compare_theme));
            }

            ivSector4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_badge_theme));
        }
    }

    // Selects the third sector, the share or compare page depending on isSelf, dimming sectors 1,
    // 2 and 4.
    @OnClick(R.id.llSector3)
    public void onClickSector3() {
        viewPager.setCurrentItem(2, true);
        if (currentSector != 3) {
            rotateToSector(currentSector, 3);
            // delay changing icon images till animation ends
            tvSector1.setTextColor(ContextCompat.getColor(this, R.color.textSecondary));
            tvSector2.setTextColor(ContextCompat.getColor(this, R.color.textSecondary));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvSector3.setTextColor(Color.WHITE);

                    // The white icon follows isSelf, so the highlight matches the label chosen in
                    // onCreate.
                    if (isSelf) {
                        ivSector3.setImageDrawable(ContextCompat.getDrawable(DMProfileActivity.this, R.drawable.ic_share_white));
                    } else {
                        ivSector3.setImageDrawable(ContextCompat.getDrawable(DMProfileActivity.this, R.drawable.ic_compare_white));
                    }
                }
            }, 190);
            tvSector4.setTextColor(ContextCompat.getColor(this, R.color.textSecondary));
            ivSector1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_person_theme));
            ivSector2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_theme));
            ivSector4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_badge_theme));
        }
    }

    // Selects the badges page and highlights sector 4 after the same 190 ms delay used by the
    // other sectors.
    @OnClick(R.id.llSector4)
    public void onClickSector4() {
        viewPager.setCurrentItem(3, true);
        if (currentSector != 4) {
            rotateToSector(currentSector, 4);
            // delay changing icon images till animation ends
            tvSector1.setTextColor(ContextCompat.getColor(this, R.color.textSecondary));
            tvSector2.setTextColor(ContextCompat.getColor(this, R.color.textSecondary));
            tvSector3.setTextColor(ContextCompat.getColor(this, R.color.textSecondary));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvSector4.setTextColor(Color.WHITE);
                    ivSector4.setImageDrawable(ContextCompat.getDrawable(DMProfileActivity.this, R.drawable.ic_badge_white));
                }
            }, 190);

            ivSector1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_person_theme));
            ivSector2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_theme));
            if (isSelf) {
                ivSector3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_share_theme));
            } else {
                ivSector3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_compare_theme));
            }
        }
    }

    // On each resume the screen-view event is logged, the last-open time is saved, and the status
    // dialogs are rebuilt.
    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", CommonUtility.createScreenBundle("Leaderboard Profile", this));

        // Stored as milliseconds since the epoch under the last_app_open key.
        preferences.putLong("last_app_open", System.currentTimeMillis());
        // The location-services dialog is created only when the LOCATION_TRIGGERS feature is not
        // granted; otherwise any earlier instance is left as it was.
        if (!featureFlags.hasAccess("LOCATION_TRIGGERS")) {
            if (mDialogGPS != null) {
                mDialogGPS.dismiss();
            }
            mDialogGPS = CommonUtility.createLocationServicesDialog(this, translator, true);
        }
        if (mDialogTime != null) {
            mDialogTime.dismiss();
        }
        // The time dialog is rebuilt on every resume, after dismissing the earlier one.
        mDialogTime = CommonUtility.createTimeDialog(this, translator, preferences);


        // While the isLocationMocked flag is set, a mock-location dialog is shown; declining it
        // closes every activity in this task through finishAffinity.
        if (preferences.getBoolean("isLocationMocked")) {
            if (mDialogLocationMock != null) {
                mDialogLocationMock.dismiss();
            }
            mDialogLocationMock = CommonUtility.createMockLocationDialog(this, translator, new DialogActionListener() {
                @Override
                public void onNegative() {
                    analytics.logEvent("Mock_Location_Cancelled");
                    finishAffinity();
                }

                @Override
                public void onPositive() {
                    analytics.logEvent("Mock_Location_Verified");
                }
            });

        } else {
            // When the flag is clear, any mock-location dialog from an earlier resume is
            // dismissed.
            if (mDialogLocationMock != null) {
                mDialogLocationMock.dismiss();
            }
        }
    }

    // Opens the share sheet: fileName is logged as an analytics event name, and shareTarget is
    // kept for the share button. Each call creates a new bottom sheet and replaces the dialog
    // field.
    @Override
    public void putString(final String shareTarget, String fileName) {
        try {
            analytics.logEvent(fileName);
        } catch (Exception e) {
            Logger5.error("Leaderboard Profile", e.getMessage());
        }

        // Inflated with no parent, so the sheet's root views are laid out by the dialog once
        // setContentView attaches them.
        final View sheetView = getLayoutInflater().inflate(R.layout.sheet_share, null);
        dialog = new BottomSheetDialog(this);
        dialog.setContentView(sheetView);
        final RelativeLayout shareLayout = sheetView.findViewById(R.id.rlShare);
        final TextView logoView = sheetView.findViewById(R.id.tvLogo);
        final ImageView profileImageView = sheetView.findViewById(R.id.ivProfileImage);
        final TextView nameView = sheetView.findViewById(R.id.tvDMName);
        final TextView branchView = sheetView.findViewById(R.id.tvReportingBranch);
        final TextView rankView = sheetView.findViewById(R.id.tvRank);
        final TextView rankLabelView = sheetView.findViewById(R.id.lblRank);
        final TextView scoreView = sheetView.findViewById(R.id.tvScore);
        final TextView scoreLabelView = sheetView.findViewById(R.id.lblScore);
        final ImageView badge1View = sheetView.findViewById(R.id.ivBadge1);
        final ImageView badge2View = sheetView.findViewById(R.id.ivBadge2);
        final ImageView badge3View = sheetView.findViewById(R.id.ivBadge3);
        final ImageView badge4View = sheetView.findViewById(R.id.ivBadge4);
        final TextView badge5View = sheetView.findViewById(R.id.ivBadge5);
        final TextView messageView = sheetView.findViewById(R.id.tvMessage);
        final TextView shareTextView = sheetView.findViewById(R.id.tvShare);
        LinearLayout shareButton = sheetView.findViewById(R.id.llShareBtn);

        logoView.setText(CommonUtility.getLocalizedString("powered_by_norvalia", getString(R.string.powered_by_norvalia), translator));
        logoView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.notification_logo), null);

        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.DATA);

        options.transforms(new CircleCropTransformation(getApplicationContext()))
                .placeholder(ContextCompat.getDrawable(this, R.drawable.ic_empty_profile));

        Glide.with(this).load(dmData.getDmImageUrl()).apply(options).into(profileImageView);

        nameView.setText(dmData.getDeliveryMediumName());
        branchView.setText(dmData.getDistributionCenter());
        // The rank is shown with a leading hash, e.g. 7 becomes #7; it is 0 when no rank came with
        // the intent.
        rankView.setText("#" + dmRank);
        rankLabelView.setText(CommonUtility.getLocalizedString("rank", getString(R.string.rank), translator));
        scoreView.setText(String.valueOf(dmData.getScoreTenths()));
        scoreLabelView.setText(CommonUtility.getLocalizedString("points", getString(R.string.points), translator));

        // count adds badge tiers across the four badge kinds: gold adds 3, silver 2, bronze 1, and
        // a kind below bronze is hidden and adds nothing.
        int count = 0;

        // E-sign, e-POD and rate badges share the thresholds 500, 250 and 50, checked from highest
        // down so only one tier applies per kind.
        if (dmData.getCountEsign() >= 500L) {
            badge1View.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_esign_golden_badge));
            count += 3;
        } else if (dmData.getCountEsign() >= 250L) {
            badge1View.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_esign_silver_badge));
            count += 2;
        } else if (dmData.getCountEsign() >= 50L) {
            badge1View.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_esign_bronze_badge));
            ++count;
        } else {
            badge1View.setVisibility(View.GONE);
        }

        if (dmData.getCountEpod() >= 500L) {
            badge2View.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_epod_golden_badge));
            count += 3;
        } else if (dmData.getCountEpod() >= 250L) {
            badge2View.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_epod_silver_badge));
            count += 2;
        } else if (dmData.getCountEpod() >= 50L) {
            badge2View.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_epod_bronze_badge));
            ++count;
        } else {
            badge2View.setVisibility(View.GONE);
        }

        if (dmData.getCountRate() >= 500L) {
            badge3View.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_rate_golden_badge));
            count += 3;
        } else if (dmData.getCountRate() >= 250L) {
            badge3View.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_rate_silver_badge));
            count += 2;
        } else if (dmData.getCountRate() >= 50L) {
            badge3View.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_rate_bronze_badge));
            ++count;
        } else {
            badge3View.setVisibility(View.GONE);
        }

        // The accuracy badge uses accurate check-ins plus check-outs, with higher thresholds of
        // 1000, 500 and 100.
        if (dmData.getCountAccurateCheckin() + dmData.getCountAccurateCheckout() >= 1000L) {
            badge4View.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_accurate_golden_badge));
            count += 3;
        } else if (dmData.getCountAccurateCheckin() + dmData.getCountAccurateCheckout() >= 500L) {
            badge4View.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_accurate_silver_badge));
            count += 2;
        } else if (dmData.getCountAccurateCheckin() + dmData.getCountAccurateCheckout() >= 100L) {
            badge4View.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_accurate_bronze_badge));
            ++count;
        } else {
            badge4View.setVisibility(View.GONE);
        }

        // Anything above 4 appears as a plus counter. For example, e-sign 600 (3), e-POD 300 (2),
        // rate 10 (0) and accuracy 150 (1) give 6, shown as +2; the largest possible value is 12,
        // shown as +8.
        if (count > 4) {
            badge5View.setText("+" + (count - 4));
        } else {
            badge5View.setVisibility(View.GONE);
        }

        messageView.setText(CommonUtility.getLocalizedString("share_image_message", getString(R.string.share_image_message), translator));
        shareTextView.setText(CommonUtility.getLocalizedString("tap_to_share", getString(R.string.tap_to_share), translator));
        shareTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_share_white), null);

        // The click captures only the score-card layout, so the sheet's share button is not part
        // of the image.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bitmap screenshot = ScreenshotUtils.captureView(shareLayout);
                    File screenshotDir = ScreenshotUtils.getScreenshotDir(DMProfileActivity.this);
                    // The file name depends only on the client branch id, so shares for the same
                    // branch reuse the same name.
                    String screenshotFilename = "score_card_" + dmData.getClientBranchId() + ".png";

                    File shareImage = ScreenshotUtils.saveBitmap(screenshot, screenshotFilename, screenshotDir);
                    analytics.logEvent("Leaderboard_Self_Share");
                    shareImage(shareImage, shareTarget);
                    // The sheet closes only after a successful share; if capturing, saving or
                    // sharing throws, it stays open and a toast is shown.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(DMProfileActivity.this, "Unable to share score card", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }
}
