package unnamed;

public interface ResultListener<R extends Result3> {
    /**
     * Receives a result of the Result3 subtype this listener is declared for.
     */
    void onResult(R r);
}
