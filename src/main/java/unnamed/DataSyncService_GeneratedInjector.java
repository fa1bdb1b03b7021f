package unnamed;

import com.norvalia.tracknext.service.dataSync.DataSyncService;

/**
 * Injects DataSyncService's fields; AppServiceComponent extends it and BaseService calls it.
 */
public interface DataSyncService_GeneratedInjector {
    void injectDataSyncService(DataSyncService service);
}
