/*
 * A single-method callback that is handed a DMProfileActivity through onProfileReady.
 */
package unnamed;

import com.norvalia.tracknext.ui.leaderboard.profile.DMProfileActivity;

public interface DMProfileCallback {
    void onProfileReady(DMProfileActivity activity);
}
