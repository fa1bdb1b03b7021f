/*
 * Prints log lines to standard output as level, slash, namespace, a colon and the message, with an
 * optional cause on the next line. onValue logs each string it receives as a warning, subject to
 * the threshold set at construction.
 */
package unnamed;

import java.io.PrintStream;
import java.util.Objects;

public final class NamespacedLogger implements StringCallback {
   private final LogLevel threshold;
   private final String namespace;

   public NamespacedLogger(String namespace, LogLevel threshold) {
      // Both arguments are required; a null either way throws NullPointerException before any
      // field is set.
      Objects.requireNonNull(threshold);
      this.threshold = threshold;
      Objects.requireNonNull(namespace);
      this.namespace = namespace;
   }

   @Override
   public final void onValue(String message) {
      // Warnings are dropped when the threshold is set above WARN
      if (!this.threshold.above(LogLevel.WARN)) {
         this.log(LogLevel.WARN, message);
      }
   }

   public final void logWithCause(LogLevel level, String message, Throwable cause) {
      StringBuilder builder = new StringBuilder();
      builder.append(level);
      builder.append("/");
      builder.append(this.namespace);
      builder.append(": ");
      builder.append(message);
      // With a null cause only the single line is printed.
      if (cause != null) {
         builder.append("\n");
         builder.append(cause);
      }

      PrintStream out = System.out;
      String line = builder.toString();
      out.println(line);
   }

   public final void log(LogLevel level, String message) {
      // log applies no threshold itself; onValue is the only method that checks it.
      this.logWithCause(level, message, (Throwable)null);
   }
}
