package unnamed;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable<Object> {
    private final ShipmentRepository repository;

    public ValueCallable(ShipmentRepository shipmentRepository) {
        this.repository = shipmentRepository;
    }


    /**
     * Delegates to the static computeValue with the repository held since construction.
     */
    @Override
    public final Object call() {
        return ShipmentRepository.computeValue(repository);
    }
}
