package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.dlc.esign.pad.EsignPadActivity
import dagger.Module
import dagger.Provides

@Module
object EsignPadActivityModule {
    /** Throws ClassCastException unless the bound Activity is the signature pad (EsignPadActivity). */
    @Provides
    fun provideEsignPadActivity(activity: Activity): EsignPadActivity = activity as EsignPadActivity
}
