/*
 * Tracking event with network, action and target strings. mergeInto copies each field that is
 * non-empty onto the given event, so null or empty values never overwrite what is there. toString
 * passes the three fields as a map to the base formatter.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class TrackingEvent2 extends TrackingEventBase {
    /**
     * Network.
     */
    public String network;
    /**
     * Action.
     */
    public String action;
    /**
     * Target.
     */
    public String target;

    @Override
    public final void mergeInto(TrackingEventBase event) {
        // Throws ClassCastException if given any other event subtype.
        TrackingEvent2 trackingEvent = (TrackingEvent2) event;
        if (!TextUtils.isEmpty(network)) {
            trackingEvent.network = network;
        }

        if (!TextUtils.isEmpty(action)) {
            trackingEvent.action = action;
        }

        if (!TextUtils.isEmpty(target)) {
            trackingEvent.target = target;
        }
    }

    @Override
    public final String toString() {
        Map hashMap = new HashMap<>();
        hashMap.put("network", network);
        hashMap.put("action", action);
        hashMap.put("target", target);
        return TrackingEventBase.formatFields(hashMap);
    }
}
