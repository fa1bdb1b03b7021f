/*
 * Shows a welcome screen that greets the delivery person by the name stored in preferences and
 * names the client. It also shows either the client's logo or the client's initial, with slide
 * animations. onCreateView inflates the layout and binds the views. Each onResume sends a
 * screen_view analytics event and then rebuilds the message, so the screen reflects the stored
 * user every time it returns. Any failure while building the message is reported to the crash
 * reporter rather than thrown.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentTrackerApp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.response.UserResponse;

import javax.inject.Inject;

import unnamed.BaseHiltFragment;
import unnamed.CommonUtility;
import unnamed.UserRepository;
import unnamed.LabelsRepository;
import unnamed.PreferencesManager;
import unnamed.CrashReporter;
import unnamed.TrackerAppView;
import unnamed.Logger5;

public class TrackerAppFragment extends BaseHiltFragment implements TrackerAppView {
    private static final String TAG = TrackerAppFragment.class.getSimpleName();

    /**
     * Holds the same value as TAG; only _tag is used, for the open log.
     */
    private static final String _tag = TrackerAppFragment.class.getSimpleName();

    @BindView(R.id.parentLayout)
    FrameLayout parentLayout;
    @BindView(R.id.logoLayout)
    LinearLayout logoLayout;
    @BindView(R.id.nameLayout)
    LinearLayout nameLayout;
    @BindView(R.id.logoImage)
    ImageView logoImage;
    @BindView(R.id.logoText)
    TextView logoText;
    @BindView(R.id.tvMessage)
    TextView tvMessage;

    @Inject
    PreferencesManager preferencesManager;

    @Inject
    UserRepository userRepository;

    @Inject
    LabelsRepository labelsRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tracker_app, container, false);
        // Binding must happen here, before onResume, because showWelcomeMessage writes to these
        // views.
        ButterKnife.bind(this,view);
        Logger5.log(_tag, "Open_" + _tag);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics is skipped when the fragment has no activity, but the welcome message is still
        // built.
        if (getActivity() != null) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            mFirebaseAnalytics.logEvent("screen_view", CommonUtility.createScreenBundle("Tracker", getActivity()));
        }
        showWelcomeMessage();
    }

    public final void showWelcomeMessage(){
        try {
            UserResponse user = userRepository.getUser();
            // Builds the Hello label, a space, the DELIVERY_MEDIUM_NAME preference and "!!", then
            // a blank line, then the Welcome_to label, a space and the client name. Each label is
            // looked up by key with the labels repository, and the app's string resource is passed
            // in alongside it.
            String message = CommonUtility.getLocalizedString("Hello",getContext().getResources().getString(R.string.Hello),labelsRepository) + " " + preferencesManager.getString("DELIVERY_MEDIUM_NAME") + "!!\n\n" + CommonUtility.getLocalizedString("Welcome_to",getContext().getResources().getString(R.string.Welcome_to),labelsRepository)+ " "+ user.getClientName();
            tvMessage.setText(message);

            // Without a client logo, the client's initial is shown instead
            if (TextUtils.isEmpty(user.getLogoImagePath())) {
                nameLayout.setVisibility(View.VISIBLE);
                logoLayout.setVisibility(View.GONE);
                // Takes the first character of the upper-cased client name. A null or empty name
                // throws here and lands in the catch block, leaving the name layout visible
                // without the initial or any animation.
                logoText.setText(String.valueOf(user.getClientName().toUpperCase().charAt(0)));
                nameLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_up));
            } else if (user.getLogoImagePath().contains("norvalia.png")) {
                nameLayout.setVisibility(View.VISIBLE);
                logoLayout.setVisibility(View.GONE);
                logoText.setText(String.valueOf(user.getClientName().toUpperCase().charAt(0)));
                nameLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_up));
            } else {
                nameLayout.setVisibility(View.GONE);
                logoLayout.setVisibility(View.VISIBLE);
                // Glide loads the image asynchronously into logoImage, so the slide animation can
                // start before the image has arrived.
                Glide.with(getContext()).load(user.getLogoImagePath()).into(logoImage);
                logoLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_up));
            }
            tvMessage.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_down));
        } catch (Exception exception){
            CrashReporter.getInstance().log(exception.getMessage());
            CrashReporter.getInstance().recordException(exception);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
