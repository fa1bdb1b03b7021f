/*
 * Hands out one logger per namespace, creating it on first request and returning the cached
 * instance afterwards, and merges the records of every cached logger into one sorted list. The map
 * is the only shared state, so collectLoggers sees only namespaces that getLogger has already been
 * asked for.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AmplifyLoggerProvider extends LoggingBackend<Void> {
    private static final String AMPLIFY_NAMESPACE = "amplify";
    private final Map<String, AmplifyLogger> loggers = new HashMap<>();

    @Override
    public StringCallback getLogger(String namespace) {
        // A null namespace falls back to amplify, so null and "amplify" share one logger.
        if (namespace == null) {
            namespace = AMPLIFY_NAMESPACE;
        }
        StringCallback logger = loggers.get(namespace);
        if (logger != null) {
            return logger;
        }
        AmplifyLogger newLogger = new AmplifyLogger(namespace);
        loggers.put(namespace, newLogger);
        return newLogger;
    }

    public List<LogRecord2> collectLoggers() {
        List<LogRecord2> records = new ArrayList<>();
        for (AmplifyLogger l : loggers.values()) {
            records.addAll(l.getLogs());
        }
        Collections.sort(records);
        return Immutables.of(records);
    }

    @Override
    public String getVersion() {
        return "1.6.4";
    }

    @Override
    public String getName() {
        return AmplifyLoggerProvider.class.getSimpleName();
    }
}
