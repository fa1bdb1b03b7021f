package unnamed;

import com.norvalia.tracknext.service.imageSync.OdometerImageUploadWorker;

import dagger.assisted.AssistedFactory;

/**
 * MembersInjector2 typed to OdometerImageUploadWorker; declares nothing of its own.
 */
@AssistedFactory
public interface OdometerImageUploadMembersInjector extends MembersInjector2<OdometerImageUploadWorker> {}
