/*
 * Carries one location fix and hands it to a location listener when notified; completion needs no
 * cleanup.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.location.LocationListener;

public final class LocationNotifier implements ListenerHolderKey.Notifier {
    public final Location location;

    public LocationNotifier(LocationRequestHolder locationRequestHolder, Location location) {
        this.location = location;
    }

    /**
     * Expects a LocationListener; any other object fails the cast.
     */
    @Override
    public final void notifyListener(Object obj) {
        ((LocationListener) obj).onLocationChanged(this.location);
    }

    @Override
    public final void onComplete() {
    }
}
