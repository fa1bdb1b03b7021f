package unnamed;

import java.util.List;

/**
 * Result of AlertDialogs.showOrderCheckDialog: the orders left checked and those unchecked.
 */
public interface OrderCheckListener {
    void onConfirm(List<ApiResponse.ShipmentData> selectedList, List<ApiResponse.ShipmentData> deselectedList);

    void onCancel();
}
