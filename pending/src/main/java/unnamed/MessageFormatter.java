/*
 * Formats a template by replacing each %s with the next argument's text, in order, without
 * throwing on bad arguments. Each entry of the args array is first overwritten with its string
 * form. A null becomes "null", and a toString that throws is logged as a warning and replaced by a
 * marker naming the object and the exception. Arguments left over are appended as a bracketed
 * list, and placeholders left over stay as a literal %s.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class MessageFormatter {
   public static String lenientFormat(String template, Object... args) {
      // Turn every argument into text first, tolerating a failing toString().
      for(int argIndex = 0; argIndex < args.length; ++argIndex) {
         Object arg = args[argIndex];
         String text;
         if (arg == null) {
            text = "null";
         } else {
            try {
               text = arg.toString();
            } catch (Exception e) {
               // The object id is built from the class name, '@' and the hex identity hash,
               // without calling the failing object again.
               String className = arg.getClass().getName();
               String identityHash = Integer.toHexString(System.identityHashCode(arg));
               int classNameLength = className.length();
               int hashLength = String.valueOf(identityHash).length();
               StringBuilder objectIdBuilder = new StringBuilder(classNameLength + 1 + hashLength);
               objectIdBuilder.append(className);
               objectIdBuilder.append('@');
               objectIdBuilder.append(identityHash);
               String objectId = objectIdBuilder.toString();
               Logger logger = Logger.getLogger("com.google.common.base.Strings");
               Level level = Level.WARNING;
               StringBuilder messageBuilder = new StringBuilder(objectId.length() + 32);
               messageBuilder.append("Exception during lenientFormat for ");
               messageBuilder.append(objectId);
               String message = messageBuilder.toString();
               // Logs at WARNING with the exception attached, so the failure is still recorded
               // while formatting goes on.
               logger.logp(level, "com.google.common.base.Strings", "lenientToString", message, e);
               String exceptionName = e.getClass().getName();
               StringBuilder replacement = new StringBuilder(objectId.length() + 9 + exceptionName.length());
               replacement.append("<");
               replacement.append(objectId);
               replacement.append(" threw ");
               replacement.append(exceptionName);
               replacement.append(">");
               // For example, a Foo whose toString throws IllegalStateException becomes
               // <Foo@1b6d3586 threw java.lang.IllegalStateException>.
               text = replacement.toString();
            }
         }

         args[argIndex] = text;
      }

      // Reserves 16 characters per argument as an estimate; the builder grows if more are needed.
      StringBuilder builder = new StringBuilder(template.length() + args.length * 16);
      int templateStart = 0;

      int argIndex;
      for(argIndex = 0; argIndex < args.length; ++argIndex) {
         // The search starts after the previous placeholder, and the substituted text goes only
         // into the builder, so a %s inside an argument is never expanded.
         int placeholderStart = template.indexOf("%s", templateStart);
         if (placeholderStart == -1) {
            // With no placeholder left, the remaining arguments go to the bracketed list below.
            break;
         }

         builder.append(template, templateStart, placeholderStart);
         builder.append(args[argIndex]);
         templateStart = placeholderStart + 2;
      }

      builder.append(template, templateStart, template.length());
      // Arguments without a placeholder are appended in square brackets.
      if (argIndex < args.length) {
         // For example, the template "a %s b" with arguments 1 and 2 gives "a 1 b [2]".
         builder.append(" [");
         builder.append(args[argIndex++]);

         while(argIndex < args.length) {
            builder.append(", ");
            builder.append(args[argIndex++]);
         }

         builder.append(']');
      }

      return builder.toString();
   }
}
