/*
 * Implements a function named "log" that evaluates its arguments in the given scope. It passes a
 * level, a tag and up to three messages to the logger obtained from LogHost.loggerOf, along with
 * the stored attachStack and flushImmediately flags. Every path returns Request.EMPTY.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Function that provides general logging support.
 */
public final class LogFunction extends NamedFunction {
    public final boolean attachStack;
    public final LogHost logger;
    public final boolean flushImmediately;

    public LogFunction(LogHost logger, boolean attachStack, boolean flushImmediately) {
        super("log");

        this.logger = logger;
        this.attachStack = attachStack;
        this.flushImmediately = flushImmediately;
    }

    @Override
    public final Request call(Response2 scope, List<Request> list) {
        NumberUtils.checkArgCount("log", 1, list);
        int level;
        String tag;
        // With one argument, that argument is evaluated as the text and logged at level 3 with no
        // messages; it is never read as a level.
        if (list.size() == 1) {
            // A single argument is logged at the default level.
            LogHost.loggerOf(logger).log(
                    3,
                    scope.evaluate(list.get(0)).asString(),
                    Collections.emptyList(),
                    attachStack,
                    flushImmediately);
            return Request.EMPTY;
        }

        // Map the numeric first argument to a log level.
        switch (NumberUtils.toInt(scope.evaluate(list.get(0)).asNumber())) {
            case 2:
                level = 4;
                break;
            case 3:
                level = 1;
                break;
            case 5:
                level = 5;
                break;
            case 6:
                level = 2;
                break;
            default:
                level = 3;
                break;
        }

        tag = scope.evaluate(list.get(1)).asString();
        if (list.size() == 2) {
            // If there are two args, pick the appropriate variation
            // and log the tag.
            LogHost.loggerOf(logger).log(
                    level,
                    tag,
                    Collections.emptyList(),
                    attachStack,
                    flushImmediately);
            return Request.EMPTY;
        }

        List<String> list1 = new ArrayList<>();
        // Only arguments at indexes 2 to 4 are evaluated, so any later ones are ignored; for
        // example (6, "net", "a", "b", "c", "d") logs level 2, tag "net" and messages a, b, c.
        for (int i = 2; i < Math.min(list.size(), 5); ++i) {
            list1.add(scope.evaluate(list.get(i)).asString());
        }
        // Log with a top-level tag and multiple messages.
        LogHost.loggerOf(logger).log(
                level,
                tag,
                list1,
                attachStack,
                flushImmediately);
        return Request.EMPTY;
    }
}
