/*
 * Contract keyed by a Scheduler that builds sessions and request specs, looks up config, store,
 * named entries and a name, and gives a cache directory.
 */
package unnamed;

import java.io.File;
import java.util.List;

public interface ResourceProvider {

  Session createSession(Scheduler scheduler, Options options, Listener listener, Session.Callback callback);

  Config getConfig(Scheduler scheduler);

  TaskRunner getStore(Scheduler scheduler);

  Entry getEntry(Scheduler scheduler, String measurementName);

  String getName(Scheduler scheduler);

  RequestSpec createRequest(Scheduler scheduler, RequestSpec.Builder builder, List<String> scopes);

  File getCacheDirectory();
}
