package unnamed;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * Cluster renderer of the map tab. The map fragment copies the camera zoom into currentZoom on
 * every camera move and the map's maximum zoom into maxZoomLevel once the map has loaded; at the
 * maximum zoom, orders are drawn one by one instead of as clusters.
 */
public class MarkerRenderer extends DefaultClusterRenderer<MarkerClusterItem> {

    public static float currentZoom;
    public static float maxZoomLevel;

    public MarkerRenderer(Context context, GoogleMap map, ClusterManager<MarkerClusterItem> clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<MarkerClusterItem> cluster) {
        return currentZoom < maxZoomLevel && super.shouldRenderAsCluster(cluster);
    }
}
