/*
 * Stores double values under integer metric ids, copies them into another MetricsContainer on
 * merge, and prints them through MergeableData.stringify.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MetricsContainer extends MergeableData {
    private Map<Integer, Double> metrics = new HashMap(4);

    @SuppressLint({"UseSparseArrays"})
    public MetricsContainer() {
    }

    // Copies this container's metrics into the given container.
    @Override
    public final void mergeFrom(MergeableData other) {
        ((MetricsContainer) other).metrics.putAll(this.metrics);
    }

    @Override
    public final String toString() {
        HashMap hashMap = new HashMap();
        for (Map.Entry<Integer, Double> entry : this.metrics.entrySet()) {
            String valueOf = String.valueOf(entry.getKey());
            // The builder is sized for the id's digits plus the six letters of "metric", so id 7
            // yields the key "metric7".
            hashMap.put(new StringBuilder(valueOf.length() + 6).append("metric").append(valueOf).toString(), entry.getValue());
        }
        return MergeableData.stringify(hashMap);
    }

    public final Map<Integer, Double> getMetrics() {
        // Callers get a read-only view rather than a copy, so later changes to the map show
        // through it.
        return Collections.unmodifiableMap(this.metrics);
    }
}
