/*
 * Holds an ApiClient fixed at construction and a ResultStore that each holder creates itself; both
 * getters return those same instances.
 */
package unnamed;

public final class ClientHolder {
    private final ApiClient client;
    private final ResultStore pendingResults = new ResultStore();

    public ClientHolder(ApiClient apiClient){
        this.client = apiClient;
    }

    public final ApiClient getClient() {
        return client;
    }

    public final ResultStore getPendingResults() {
        return pendingResults;
    }
}
