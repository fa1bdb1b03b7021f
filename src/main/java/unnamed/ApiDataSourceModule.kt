/*
 * Dagger module that gives each component a single APIService and a single ApiDataSource. The data
 * source is built from the preferences manager, the user repository, the context and the
 * APIService provided above it.
 */
package unnamed

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ApiDataSourceModule {

    /**
     * Built once per component by the service's own factory.
     */
    @Singleton
    @Provides
    fun provideApiService(): APIService = APIService.createService()

    /**
     * One instance per component, built with this base URL unless the "tracknext.server" setting
     * names another.
     */
    @Singleton
    @Provides
    fun provideApiDataSource(
        preferencesManager: PreferencesManager,
        apiService: APIService,
        userRepository: UserRepository,
        context: Context
    ): ApiDataSource {
            return APIDataSourceImpl(
                ApiUrls.server("https://products.example"),
                preferencesManager,
                apiService,
                userRepository,
                context
                )
    }
}
