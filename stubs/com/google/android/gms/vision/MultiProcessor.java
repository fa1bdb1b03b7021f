// Stand-in for Mobile Vision (com.google.android.gms:play-services-vision), which Maven Central
// does not serve. Gives each detected item its own tracker, made by the factory, and tells it when the item is seen, missed or gone.
package com.google.android.gms.vision;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MultiProcessor<T> implements Detector.Processor<T> {
    private final Factory<T> factory;
    private final Map<Integer, Tracker<T>> trackers = new HashMap<>();

    private MultiProcessor(Factory<T> factory) {
        this.factory = factory;
    }

    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    @Override
    public synchronized void receiveDetections(Detector.Detections<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            T item = items.valueAt(i);
            Tracker<T> tracker = trackers.get(id);
            if (tracker == null) {
                tracker = factory.create(item);
                if (tracker == null) {
                    continue;
                }
                trackers.put(id, tracker);
                tracker.onNewItem(id, item);
            }
            tracker.onUpdate(detections, item);
        }
        Iterator<Map.Entry<Integer, Tracker<T>>> it = trackers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Tracker<T>> e = it.next();
            // An item missing from one frame is dropped at once with onMissing then onDone. Mobile
            // Vision waits out a gap of missed frames, three by default, before onDone.
            if (items.indexOfKey(e.getKey()) < 0) {
                e.getValue().onMissing(detections);
                e.getValue().onDone();
                it.remove();
            }
        }
    }

    @Override
    public synchronized void release() {
        for (Tracker<T> tracker : trackers.values()) {
            tracker.onDone();
        }
        trackers.clear();
    }

    public static class Builder<T> {
        private final Factory<T> factory;

        public Builder(Factory<T> factory) {
            this.factory = factory;
        }

        public MultiProcessor<T> build() {
            return new MultiProcessor<>(factory);
        }
    }
}
