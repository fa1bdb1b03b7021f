/*
 * Adds one throwable to another as a suppressed exception through reflection, and does nothing
 * when Throwable has no addSuppressed(Throwable) method. The lookups run once, in
 * SuppressedMethods' initializer, and their results are shared by every call.
 */
package unnamed

import java.lang.reflect.Method

internal open class SuppressionHelper {
  open fun addSuppressedException(cause: Throwable, exception: Throwable) {
    if (SuppressedMethods.ADD_SUPPRESSED_METHOD != null) {
      SuppressedMethods.ADD_SUPPRESSED_METHOD.invoke(cause, exception)
    }
  }

  open fun createSuppressionStrategy(): SuppressionStrategy {
      return ThreadLocalRandom2()
  }

  // Throwable's suppression methods, looked up by reflection
  object SuppressedMethods {
    @JvmField
    val ADD_SUPPRESSED_METHOD: Method?

    @JvmField
    val GET_SUPPRESSED_METHOD: Method?

    init {
      val methods =
          Throwable::class.java.methods
      // Matches by name and by a single Throwable parameter, so other overloads are skipped and a
      // missing method leaves the field null.
      ADD_SUPPRESSED_METHOD =
          methods.firstOrNull { method ->
                  method.name == "addSuppressed" &&
                      method.parameterTypes.singleOrNull() == Throwable::class.java
          }
      GET_SUPPRESSED_METHOD =
          methods.firstOrNull { method ->
                  method.name == "getSuppressed"
          }
    }
  }
}
