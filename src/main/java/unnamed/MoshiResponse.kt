/*
 * A marker annotation that is kept at runtime, so reflection can find it.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
internal annotation class MoshiResponse
