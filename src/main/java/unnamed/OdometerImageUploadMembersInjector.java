package unnamed;

import com.norvalia.tracknext.service.imageSync.OdometerImageUploadWorker;

/**
 * MembersInjector2 typed to OdometerImageUploadWorker; declares nothing of its own.
 */
public interface OdometerImageUploadMembersInjector extends MembersInjector2<OdometerImageUploadWorker> {}
