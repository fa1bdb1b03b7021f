/*
 * Callbacks for a screen that lists shipments: list edits, refresh and loading state, messages,
 * and screens for manifests, exceptions, details and orders. Items go in as
 * ListItem.PaymentOptionItem while getSelectedItems returns ApiResponse.ShipmentData, so the two
 * sides use different types.
 */
package unnamed;

import com.norvalia.tracknext.dataSource.domain.response.ExceptionModelItems;
import com.norvalia.tracknext.dataSource.domain.response.ExceptionResponse;
import com.norvalia.tracknext.dataSource.domain.response.ManifestData;
import com.norvalia.tracknext.dataSource.domain.response.ManifestModelResponse;

import java.util.HashMap;
import java.util.List;

public interface ManifestView {

    void addItem(ListItem.PaymentOptionItem newItem);

    void clearList();

    void setItems(List<ListItem.PaymentOptionItem> list);

    void setRefreshing(boolean refreshing);

    void setPosition(int position);

    List<ApiResponse.ShipmentData> getSelectedItems();

    void showResult(String message, SnackbarHelper.MessageType type, int position);

    /**
     * Receives the full and selected exception lists, the chosen option, the check-in flag,
     * manifest data keyed by string and two multi-move shipment lists at once.
     */
    void showManifest(List<ExceptionModelItems> exceptionResponseArrayList, List<ExceptionModelItems> selectedExceptionResponseArrayList, String selectedOption, List<ApiResponse.ShipmentData> shipmentDataList, ShipmentDetails shipmentDetails, ManifestModelResponse manifestModelResponse, ApiResponse.ShipmentData shipmentBean,boolean isCheckIn, HashMap<String,ManifestData> manifest, List<ApiResponse.ShipmentData> multiMoveshipmentData,List<ApiResponse.ShipmentData> newMultiMoveshipmentData);

    void showError(String message);

    void showEmpty();

    void hideLoading();

    void showDetails(ShipmentDetails details);

    /**
     * Takes the list position along with one shipment and the whole list.
     */
    void showException(int position, ExceptionResponse exceptionResponse, ApiResponse.ShipmentData shipmentDataList, final List<ApiResponse.ShipmentData> shipmentData, boolean isCheckIn);

    void showOrder(ApiResponse orderResponse);

    void showManifestResponse(ManifestModelResponse manifestModelResponse);

    void showContent();

    void hideProgress();

    void closeScreen();


}
