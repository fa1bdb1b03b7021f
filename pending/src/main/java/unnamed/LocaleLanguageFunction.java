/*
 * Evaluates to the lowercase language code of the JVM default locale and takes no arguments.
 */
package unnamed;

import java.util.Locale;

public final class LocaleLanguageFunction implements Function {
   @Override
   public final ExprValue<?> evaluate(EvalContext context, ExprValue<?>... args) {
      boolean noArgs = true;
      Checks.checkArgument(args != null);
      if (args.length != 0) {
         noArgs = false;
      }

      // Fails unless args is empty; a null locale or a null language gives an empty string instead
      // of an error.
      Checks.checkArgument(noArgs);
      Locale locale = Locale.getDefault();
      if (locale == null) {
         return new StringValue("");
      } else {
         String language = locale.getLanguage();
         return language == null ? new StringValue("") : new StringValue(language.toLowerCase());
      }
   }
}
