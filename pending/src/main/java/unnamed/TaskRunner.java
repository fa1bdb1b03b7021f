package unnamed;

/**
 * Runnables go through execute. start is a separate call with no arguments.
 */
public interface TaskRunner {
    /**
     * Executes the given runnable.
     *
     * @param runnable to be executed.
     */
    void execute(Runnable runnable);

    void start();
}
