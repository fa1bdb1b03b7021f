/*
 * Lifecycle hooks a host forwards in stages: creation, view inflation, state saving, low memory,
 * start, resume, pause, stop, view teardown and destruction; onCreateView returns the view to
 * show.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface FragmentLifecycleCallbacks {
    void onCreate(Bundle bundle);

    void onActivityCreated(Activity activity, Bundle bundle, Bundle bundle2);

    View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    void onSaveInstanceState(Bundle bundle);

    void onLowMemory();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
