/*
 * Builds each profile page in code rather than from layouts: position 3 is a list of badges, and
 * positions 0 to 2 are vertical lists of "label: value" rows drawn from dmData. Because
 * getItemPosition answers POSITION_NONE for every page, refresh() makes the pager destroy and
 * rebuild all pages. Call init before the badges page is built, or BadgeAdapter gets null
 * repositories.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.leaderboard.profile.BadgeAdapter;

/**
 * The four pages of a delivery associate's profile, behind its sectors: profile, points, share
 * (own profile) or compare (with the current user), and badges.
 */
public class DMPagerAdapter extends PagerAdapter {
    private final Context context;
    private final LeaderboardDmModel dmData;
    private final int dmRank;
    private final LabelsRepository labels;
    private final boolean isSelf;
    private final LeaderboardDmModel currentUser;
    /**
     * Not final: set by init after construction, and null until then.
     */
    private UserRepository userRepository;
    private PreferencesManager preferencesManager;

    public DMPagerAdapter(Context context, LeaderboardDmModel dmData, int dmRank, LabelsRepository labels, boolean isSelf, LeaderboardDmModel currentUser) {
        this.context = context;
        this.dmData = dmData;
        this.dmRank = dmRank;
        this.labels = labels;
        this.isSelf = isSelf;
        this.currentUser = currentUser;
    }

    public void init(UserRepository userRepository, PreferencesManager preferencesManager) {
        this.userRepository = userRepository;
        this.preferencesManager = preferencesManager;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity is enough.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // With POSITION_NONE, notifyDataSetChanged discards every page and instantiates it again
        // with current data.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page;
        if (position == 3) {
            RecyclerView badges = new RecyclerView(context);
            badges.setLayoutManager(new LinearLayoutManager(context));
            // The context must also implement KeyValueWriter, or this cast throws
            // ClassCastException; this page is built even when dmData is null.
            badges.setAdapter(new BadgeAdapter(context, dmData, userRepository, preferencesManager, (KeyValueWriter) context, labels));
            page = badges;
        } else {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            // With no dmData, pages 0 to 2 are empty lists.
            if (dmData != null) {
                if (position == 0) {
                    addRow(list, "name", "Name", dmData.getDeliveryMediumName());
                    addRow(list, "Reporting_Branch", context.getString(R.string.Reporting_Branch), dmData.getDistributionCenter());
                    addRow(list, "rank", context.getString(R.string.rank), String.valueOf(dmRank));
                } else if (position == 1) {
                    // The score is held in tenths: 125 is shown as 12.5.
                    addRow(list, "points", context.getString(R.string.points), String.valueOf(dmData.getScoreTenths() / 10.0));
                } else {
                    // On another associate's profile each count is followed by the current user's,
                    // as in "40 / 35"; on one's own profile, or with no current user, only the own
                    // count shows.
                    LeaderboardDmModel other = isSelf ? null : currentUser;
                    addRow(list, "orders", "Orders", dmData.getCountOrder() + (other == null ? "" : " / " + other.getCountOrder()));
                    addRow(list, "ePODs", context.getString(R.string.ePODs), dmData.getCountEpod() + (other == null ? "" : " / " + other.getCountEpod()));
                    addRow(list, "eSigns", context.getString(R.string.eSigns), dmData.getCountEsign() + (other == null ? "" : " / " + other.getCountEsign()));
                }
            }
            page = list;
        }
        // The page is added to the container here and removed in destroyItem.
        container.addView(page);
        return page;
    }

    /** A row "label: value", the label localized by its key, else [text]. */
    private void addRow(LinearLayout list, String labelKey, String text, String value) {
        TextView row = new TextView(context);
        // Padding values are raw pixels, not dp.
        row.setPadding(24, 12, 24, 12);
        row.setText(CommonUtility.getLocalizedString(labelKey, text, labels) + ": " + value);
        list.addView(row);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
