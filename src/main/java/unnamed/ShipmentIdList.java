package unnamed;

import java.util.ArrayList;

/**
 * Shipment ids collected from scanned or selected orders (order scan screen).
 */
public class ShipmentIdList extends ArrayList<Long> {
}
