package unnamed;

/**
 * What the odometer history screen asks of OdometerHistoryPresenter: one page of history.
 */
public interface HistoryPresenterContract {
    void requestHistory(int pageNumber);
}
