package unnamed;

import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;

/**
 * Implemented by components that are given a NorvaLiaLocationService through bindLocationService.
 */
public interface LocationServiceConsumer {
    void bindLocationService(NorvaLiaLocationService service);
}
