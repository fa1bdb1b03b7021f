/*
 * Shows a fixed list of twelve achievement badges on a profile. Each bind reads the counters from
 * the leaderboard model, picks the earned or greyed icon for its position and records in a shared
 * map whether that badge is earned. Tapping a badge reads that map, builds a localized message
 * from the tier threshold and label, and shows it as an in-app notification on the hosting
 * activity. Positions run in groups of three tiers for eSign, ePOD, rating and accurate
 * check-in/check-out counts, and the thresholds in the bind switch and the click switch must be
 * kept equal.
 */
package com.norvalia.tracknext.ui.leaderboard.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvalia.tracknext.R;

import java.util.HashMap;

import unnamed.CommonUtility;
import unnamed.CrashReporter;
import unnamed.InAppNotifications;
import unnamed.KeyValueWriter;
import unnamed.LabelsRepository;
import unnamed.LeaderboardDmModel;
import unnamed.PreferencesManager;
import unnamed.UserRepository;
import androidx.core.content.ContextCompat;

public class BadgeAdapter extends RecyclerView.Adapter<BadgeAdapter.BadgeViewHolder> {
    private Context mContext;
    private LeaderboardDmModel dmData;
    private UserRepository userRepository;
    private PreferencesManager mPreferencesManager;
    private KeyValueWriter mSocialShareListener;
    /**
     * Item count. Both switches cover exactly positions 0 to 11, so this value must stay in step
     * with their cases.
     */
    private int badgeCount = 12;
    /**
     * The counters are fields rather than locals, so they keep their last successful values (0
     * before any read) if a later read from the model throws.
     */
    private long esignCount;
    private long epodCount;
    private long rateCount;
    private long accuracyCount = 0;
    /**
     * Position to earned flag. It is written during a bind and read in that position's click
     * handler, so an entry always exists before its badge can be tapped.
     */
    private HashMap<Integer, Boolean> badgeStatus;
    /**
     * Shared between all click handlers and rebuilt from scratch on each tap.
     */
    private String inAppMessage = "";
    /**
     * Labels are resolved once here in the constructor, not on each bind or click, so later label
     * changes do not reach an adapter that already exists.
     */
    private String esignLabel, ratinglabel, epodLabel, accuratelabel, awardedForlabel, unloadAfterLabel;
    private LabelsRepository labelsRepository;
    private String TAG = BadgeAdapter.class.getSimpleName();

    /**
     * Each label is fetched through CommonUtility.getLocalizedString with its key, the labels
     * repository and the matching bundled string resource.
     */
    public BadgeAdapter(Context context, LeaderboardDmModel dmData, UserRepository userRepository,
                        PreferencesManager mPreferencesManager, KeyValueWriter mSocialShareListener, LabelsRepository labelsRepository) {
        this.mContext = context;
        this.dmData = dmData;
        this.userRepository = userRepository;
        this.mPreferencesManager = mPreferencesManager;
        this.mSocialShareListener = mSocialShareListener;
        this.labelsRepository = labelsRepository;
        badgeStatus = new HashMap<>();
        esignLabel = CommonUtility.getLocalizedString("eSigns", context.getString(R.string.eSigns), labelsRepository);
        epodLabel = CommonUtility.getLocalizedString("ePODs", context.getString(R.string.ePODs), labelsRepository);
        ratinglabel = CommonUtility.getLocalizedString("Ratings", context.getString(R.string.Ratings), labelsRepository);
        esignLabel = CommonUtility.getLocalizedString("eSigns", context.getString(R.string.eSigns), labelsRepository);
        accuratelabel = CommonUtility.getLocalizedString("accurate_checkin_checkout", context.getString(R.string.accurate_checkin_checkout), labelsRepository);
        awardedForlabel = CommonUtility.getLocalizedString("Awarded_for", context.getString(R.string.Awarded_for), labelsRepository);
        unloadAfterLabel = CommonUtility.getLocalizedString("Unlocked_after", context.getString(R.string.Unlocked_after), labelsRepository);
    }

    @Override
    public BadgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. If no inflater is
        // returned, view stays null and RecyclerView.ViewHolder rejects a null itemView with an
        // exception.
        LayoutInflater li = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (li != null) {
            view = li.inflate(R.layout.badge_item, parent, false);
        }
        return new BadgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BadgeViewHolder holder, final int position) {

        // Counts are re-read from the model on every bind. The accuracy count is checkout plus
        // check-in, for example 60 check-ins and 45 checkouts give 105.
        try {
            esignCount = dmData.getCountEsign();
            epodCount = dmData.getCountEpod();
            rateCount = dmData.getCountRate();
            accuracyCount = dmData.getCountAccurateCheckout() + dmData.getCountAccurateCheckin();
        } catch (Exception e) {
            // Any exception while reading is only reported. Binding continues with the counter
            // values from the previous read.
            CrashReporter.getInstance().recordException(e);
        }
        // Positions 0-11: bronze, silver and golden badges for eSigns, ePODs, ratings and accurate check-ins
        switch (position) {

            // eSign tiers are 50, 250 and 500. With esignCount 300, position 0 and position 1 are
            // earned and position 2 shows the disabled golden icon.
            case 0:
                if (esignCount >= 50) {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_esign_bronze_badge));
                    badgeStatus.put(position, true);

                } else {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_esign_bronze_disabled_badge));
                    badgeStatus.put(position, false);
                }
                break;
            case 1:
                if (esignCount >= 250) {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_esign_silver_badge));
                    badgeStatus.put(position, true);

                } else {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_esign_silver_disabled_badge));
                    badgeStatus.put(position, false);
                }
                break;
            case 2:
                if (esignCount >= 500) {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_esign_golden_badge));
                    badgeStatus.put(position, true);

                } else {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_esign_golden_disabled_badge));
                    badgeStatus.put(position, false);
                }
                break;
            // ePOD tiers use the same 50, 250 and 500 steps, this time on epodCount.
            case 3:
                if (epodCount >= 50) {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_epod_bronze_badge));
                    badgeStatus.put(position, true);

                } else {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_epod_bronze_disabled_badge));
                    badgeStatus.put(position, false);
                }
                break;
            case 4:
                if (epodCount >= 250) {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_epod_silver_badge));
                    badgeStatus.put(position, true);

                } else {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_epod_silver_disabled_badge));
                    badgeStatus.put(position, false);
                }
                break;
            case 5:
                if (epodCount >= 500) {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_epod_golden_badge));
                    badgeStatus.put(position, true);

                } else {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_epod_golden_disabled_badge));
                    badgeStatus.put(position, false);
                }
                break;
            // Rating tiers also use 50, 250 and 500, on rateCount.
            case 6:
                if (rateCount >= 50) {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_rate_bronze_badge));
                    badgeStatus.put(position, true);

                } else {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_rate_bronze_disabled_badge));
                    badgeStatus.put(position, false);
                }
                break;
            case 7:
                if (rateCount >= 250) {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_rate_silver_badge));
                    badgeStatus.put(position, true);

                } else {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_rate_silver_disabled_badge));
                    badgeStatus.put(position, false);
                }
                break;
            case 8:
                if (rateCount >= 500) {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_rate_golden_badge));
                    badgeStatus.put(position, true);

                } else {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_rate_golden_disabled_badge));
                    badgeStatus.put(position, false);
                }
                break;
            // Accurate check-in/check-out tiers are 100, 500 and 1000. With the 105 from the
            // example above, position 9 is earned and positions 10 and 11 are not.
            case 9:
                if (accuracyCount >= 100) {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_accurate_bronze_badge));
                    badgeStatus.put(position, true);

                } else {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_accurate_bronze_disabled_badge));
                    badgeStatus.put(position, false);
                }
                break;
            case 10:
                if (accuracyCount >= 500) {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_accurate_silver_badge));
                    badgeStatus.put(position, true);

                } else {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_accurate_silver_disabled_badge));
                    badgeStatus.put(position, false);
                }
                break;
            case 11:
                if (accuracyCount >= 1000) {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_accurate_golden_badge));
                    badgeStatus.put(position, true);

                } else {
                    holder.ivBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_accurate_golden_disabled_badge));
                    badgeStatus.put(position, false);
                }
                break;
        }

        // The listener is replaced on every bind, so a recycled holder always reacts with the
        // position it was last bound to. That position is captured as the final parameter.
        holder.rlBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message body is " <threshold> <label>" with a leading space, so that the
                // prefix label chosen below joins it directly.
                switch (position) {
                    case 0:
                        inAppMessage = " 50 " + esignLabel;
                        break;
                    case 1:
                        inAppMessage = " 250 " + esignLabel;
                        break;
                    case 2:
                        inAppMessage = " 500 " + esignLabel;
                        break;
                    case 3:
                        inAppMessage = " 50 " + epodLabel;
                        break;
                    case 4:
                        inAppMessage = " 250 " + epodLabel;
                        break;
                    case 5:
                        inAppMessage = " 500 " + epodLabel;
                        break;
                    case 6:
                        inAppMessage = " 50 " + ratinglabel;
                        break;
                    case 7:
                        inAppMessage = " 250 " + ratinglabel;
                        break;
                    case 8:
                        inAppMessage = " 500 " + ratinglabel;
                        break;
                    case 9:
                        inAppMessage = " 100 " + accuratelabel;
                        break;
                    case 10:
                        inAppMessage = " 500 " + accuratelabel;
                        break;
                    case 11:
                        inAppMessage = " 1000 " + accuratelabel;
                        break;
                }
                // Unboxes the flag stored during this position's bind. For example, position 1
                // with esignCount 300 produces awardedForlabel + " 250 " + esignLabel, and without
                // the badge it produces unloadAfterLabel + " 250 " + esignLabel.
                if (badgeStatus.get(position)) {
                    inAppMessage = awardedForlabel + inAppMessage;
                } else {
                    inAppMessage = unloadAfterLabel + inAppMessage;
                }
                // The adapter's context is cast to DMProfileActivity, so the adapter must be built
                // with that activity. Any other context causes a ClassCastException on the first
                // tap.
                new InAppNotifications.Notification2((DMProfileActivity) mContext,
                        inAppMessage, InAppNotifications.DEFAULT_DURATION, R.drawable.ic_star_gold, R.drawable.ic_star_light).show();

            }
        });

    }


    @Override
    public int getItemCount() {
        // A fixed count that does not depend on dmData, so all twelve badges are shown even when
        // the counters are 0.
        return badgeCount;
    }

    /**
     * ButterKnife.bind fills rlBadge and ivBadge from the inflated row when the holder is built,
     * and the adapter uses them directly in each bind.
     */
    public class BadgeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlBadge)
        RelativeLayout rlBadge;
        @BindView(R.id.ivBadge)
        ImageView ivBadge;

        public BadgeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
