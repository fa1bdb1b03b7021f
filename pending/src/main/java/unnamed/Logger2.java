/*
 * Six logging levels from verbose to fatal, of which only warn and fatal also accept a Throwable.
 */
package unnamed;

public interface Logger2 {
    void verbose(String message);

    void debug(String message);

    void info(String message);

    void warn(String message, Throwable throwable);

    void error(String message);

    void fatal(String message, Throwable throwable);
}
