/*
 * Supplies the preferences manager, built over one private shared-preferences file.
 */
package unnamed

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Dagger module provide shared preferences.
 */
@Module
internal object PreferencesModule {

    /**
     * Singleton scope keeps one manager per component.
     */
    @Singleton
    @Provides
    fun provideUserPreferences(context: Context): PreferencesManager {
        // MODE_PRIVATE limits the file to this app.
        val sharedPref = context.getSharedPreferences("USER_PREFERENCES",Context.MODE_PRIVATE)
        return EncryptedPreferencesManager(context,sharedPref)

    }
}
