/*
 * Picks a Retrofit response-body converter from the method's annotations: MoshiResponse goes to
 * Moshi, StructureRequest to Jackson, and ScalarResponse to the scalars converter. Each delegate
 * factory is built once per instance and reused for every lookup.
 */
package unnamed

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitConverterFactory : Converter.Factory() {
    private val jackson = JacksonConverterFactory.create()
    private val moshi = MoshiConverterFactory.create()
    private val scalar = ScalarsConverterFactory.create()

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // The first matching annotation in declaration order wins, so a method carrying two
        // markers uses whichever is listed first.
        annotations.forEach { annotation ->
            when (annotation) {
                is MoshiResponse -> return moshi.responseBodyConverter(
                    type,
                    annotations,
                    retrofit
                )

                is StructureRequest -> return jackson.responseBodyConverter(
                    type,
                    annotations,
                    retrofit
                )

                is ScalarResponse -> return scalar.responseBodyConverter(
                    type,
                    annotations,
                    retrofit
                )
            }
        }

        // Returning null with no marker lets Retrofit try the next registered converter factory.
        return null
    }
}
