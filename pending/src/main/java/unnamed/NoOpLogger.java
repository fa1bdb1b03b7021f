/*
 * Logger2 that discards every message; getLevel always returns 2, because nothing in the class
 * changes level.
 */
package unnamed;

public final class NoOpLogger implements Logger2 {
    private int level = 2;
    private boolean started;

    @Override
    public final int getLevel() {
        return this.level;
    }

    @Override
    public final void logVerbose(String message) {
        //do nothing
    }

    @Override
    public final void logInfo(String message) {
        //do nothing
    }

    @Override
    public final void logError(String message) {
        //do nothing
    }
}
