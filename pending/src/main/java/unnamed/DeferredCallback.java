package unnamed;

/** Hands the id to the repository's delegate, then runs the optional callback. */
public final class DeferredCallback implements Runnable{

    private final TripsRepository repository;
    private final String id;
    private final Runnable callback;

    public DeferredCallback(TripsRepository showDialogHelper, String share, Runnable error) {
        this.repository = showDialogHelper;
        id = share;
        callback = error;
    }

    @Override
    public final void run() {
        // The delegate always runs first. The callback runs after it, only when non-null, and not
        // at all if handle throws.
        TripsRepository.getDelegate(repository).handle(id);
        if(callback != null)
            callback.run();
    }
}
