/*
 * Declares a configuration contract of single-letter accessors and setters, plus a nested helper
 * that reads two annotation-argument flags from it.
 */
package unnamed;

import java.util.Set;

public interface Configuration {
   void a(boolean value);

   void b(boolean value);

   boolean c();

   void d(e70 value);

   void e(boolean value);

   void f(boolean value);

   Set<co1> g();

   boolean h();

   ve i();

   void j(Set<co1> value);

   void k(Set<? extends l01> value);

   void l(to4 value);

   void m(boolean value);

   void n(boolean value);

   void o(g14 value);

   void p(boolean value);

   public static final class ConfigurationHelper {
      /**
       * Both helpers read a flag from the object that i() returns, so a null result from i()
       * throws NullPointerException here.
       */
      public static boolean includesAnnotationArguments(Configuration m) {
         return m.i().getIncludeAnnotationArguments();
      }

      public static boolean includesEmptyAnnotationArguments(Configuration m) {
         return m.i().getIncludeEmptyAnnotationArguments();
      }
   }
}
