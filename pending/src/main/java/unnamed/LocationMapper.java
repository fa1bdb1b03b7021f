package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper to create LocationModel
 */
public final class LocationMapper {

    /**
     * Function to create LocationModel from RemoteLocation
     *
     * @param remoteLocation RemoteLocation received from server
     * @return {@link LocationModel}, or null if the input is null or has no place ID
     */
    public static LocationModel toLocationModel(final RemoteLocation remoteLocation) {
        if (remoteLocation == null) {
            return null;
        }
        // TextUtils.isEmpty treats null and "" alike, so both kinds of entry are dropped.
        if (TextUtils.isEmpty(remoteLocation.getPlaceId())) {
            return null;
        }
        return new LocationModelImpl(remoteLocation.getLatitude(), remoteLocation.getLongitude(),
                remoteLocation.getAddress(), remoteLocation.getPlaceId());
    }

    /**
     * Function to create List of LocationModel from List of RemoteLocation
     *
     * @param responseList RemoteLocation list received from server
     * @return List of {@link LocationModel} for the remote locations which have a valid place ID
     */
    public static List<LocationModel> toLocationModels(final List<RemoteLocation> responseList) {
        // Null and empty input both give a new mutable empty list, never null.
        if (responseList == null || responseList.isEmpty()) {
            // return empty list on error cases
            return new ArrayList<>();
        }

        List<LocationModel> locationsList = new ArrayList<>();
        LocationModel locationModel;
        for (RemoteLocation remoteLocation : responseList) {
            locationModel = LocationMapper.toLocationModel(remoteLocation);
            // Null entries and entries without a place ID are skipped. The result keeps input
            // order but may be shorter than the input.
            if (locationModel != null) {
                locationsList.add(locationModel);
            }
        }
        return locationsList;
    }

}
