/*
 * Callable that runs the static ShipmentLocationDao.computeValue on the DAO passed to the
 * constructor, and only when call is invoked.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable<Object> {
    private final ShipmentLocationDao repository;

    public ValueCallable(ShipmentLocationDao shipmentRepository) {
        this.repository = shipmentRepository;
    }


    @Override
    public final Object call() {
        return ShipmentLocationDao.computeValue(repository);
    }
}
