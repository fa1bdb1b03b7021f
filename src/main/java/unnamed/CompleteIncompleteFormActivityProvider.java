/*
 * Provides a CompleteIncompleteFormActivity by taking an Activity from the wrapped provider and
 * passing it to CompleteIncompleteFormModule.INSTANCE.
 */
package unnamed;

import dagger.internal.Preconditions;

import android.app.Activity;

import com.norvalia.tracknext.ui.completeIncompleteForm.CompleteIncompleteFormActivity;

import javax.inject.Provider;

public final class CompleteIncompleteFormActivityProvider implements Provider {

      private Provider<Activity> activityProvider;

      public CompleteIncompleteFormActivityProvider(Provider<Activity> activityProvider) {
         this.activityProvider = activityProvider;
      }

      public static CompleteIncompleteFormActivity provideCompleteIncompleteFormActivity(
      Activity instance
      ) {
    // Dagger's checkNotNull throws a NullPointerException if the module returns null, so get never
    // yields null.
    return Preconditions.checkNotNull(CompleteIncompleteFormModule.INSTANCE
            .provideCompleteIncompleteFormActivity(instance));
      }

      @Override
      public CompleteIncompleteFormActivity get() {
         // Nothing is cached: each call asks the activity provider again and reruns the module
         // method.
         return provideCompleteIncompleteFormActivity(activityProvider.get()
       );
      }

}
