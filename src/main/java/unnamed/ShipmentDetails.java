package unnamed;

import java.io.Serializable;

/**
 * Order-scan lookup response for a single scanned order (the older single-order form; the list
 * form is ApiResponse).
 */
public class ShipmentDetails implements Serializable {
    private int status;
    private String message;
    private boolean hasError;
    private ApiResponse.ShipmentData order;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasError() {
        return hasError;
    }

    public ApiResponse.ShipmentData getOrder() {
        return order;
    }
}
