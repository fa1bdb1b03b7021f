/*
 * Holds a required TrackerConfig and a Response3 engine, which the constructor creates with this
 * tracker and the options and then initializes. snapshot copies the engine and passes the copy to
 * each Callback3 in listeners before returning it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Tracker<T extends Tracker> {

    public final Response3 engine;
    private final TrackerConfig config;
    private final List<Callback3> listeners;

    public Tracker(TrackerConfig config, EngineOptions options) {
        Preconditions3.checkNotNull(config);
        this.config = config;
        this.listeners = new ArrayList<>();

        Response3 engine = new Response3(this, options);
        engine.initialize();
        this.engine = engine;
    }

    public final TrackerConfig getConfig() {
        return config;
    }


    public Response3 snapshot() {
        Response3 snapshot = engine.copy();
        notifyListeners(snapshot);
        return snapshot;
    }

    /**
     * Empty hook; snapshot does not call it.
     */
    public void onSnapshot(Response3 snapshot) {

    }

    public final void notifyListeners(Response3 snapshot) {
        for (Callback3 listener : listeners) {
            listener.handle(this, snapshot);
        }
    }

}
