/*
 * Passes each java.util.logging record to LogDispatcher with a mapped level; flush and close do
 * nothing.
 */
package unnamed

import java.util.logging.Handler
import java.util.logging.LogRecord

object LoggerHandler : Handler() {

    override fun publish(record: LogRecord) {
        LogDispatcher.log(record.loggerName, LogLevels.toLevel(record), record.message, record.thrown)
    }

    override fun flush() {
    }

    override fun close() {
    }
}
