package unnamed;

import com.norvalia.tracknext.ui.addOrder.onDemand.AddNewOrderODActivity;

/**
 * Fills the injectable fields of the given AddNewOrderODActivity instance.
 */
public interface AddNewOrderODComponent {
    void injectAddNewOrder(AddNewOrderODActivity instance);
}
