package unnamed

/**
 * Marks a service method whose answer is read as a plain string (see RetrofitConverterFactory).
 */
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ScalarResponse
