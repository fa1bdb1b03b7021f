package unnamed;

import java.util.List;

/**
 * Buttons of AlertDialogs.showCheckboxSelectionDialog: confirm with the checked order numbers, or
 * cancel.
 */
public interface CheckboxSelectionListener {
    void onConfirm(List<String> selectedOrders);

    void onCancel();
}
