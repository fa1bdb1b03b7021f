/*
 * Declares a closable sink that reports timed, typed messages and exposes its EventChannel.
 */
package unnamed;

public interface EventSink {
   void close();

   EventChannel getChannel();

   void report(long time, EventReport.Type type, String message);
}
