package unnamed

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ApiDataSourceModule {

    /**
     * One instance per component, built with this fixed base URL.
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
                "https://products.example",
                preferencesManager,
                apiService,
                userRepository,
                context
                )
    }
}
