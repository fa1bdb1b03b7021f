package unnamed;

import com.norvalia.tracknext.ui.dashboard.fragmentAbsent.AbsentFragment;
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment;
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.fragmentComment.CommentFragment;
import com.norvalia.tracknext.ui.dashboard.fragmentMap.MapFragment;

/**
 * Injector of the dashboard's map, inbox, comment and absent fragments; their *FragmentBase classes cast the
 * fragment component to it.
 */
public interface DashboardFragmentsInjector {
    void injectMapFragment(MapFragment mapFragment);

    void injectInboxFragment(InboxFragment inboxFragment);

    void injectCommentFragment(CommentFragment commentFragment);

    void injectAbsentFragment(AbsentFragment absentFragment);
}
