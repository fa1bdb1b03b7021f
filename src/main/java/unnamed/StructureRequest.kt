package unnamed

/**
 * Marks a service method whose answer Jackson reads (see RetrofitConverterFactory).
 */
@Retention(AnnotationRetention.RUNTIME)
internal annotation class StructureRequest
