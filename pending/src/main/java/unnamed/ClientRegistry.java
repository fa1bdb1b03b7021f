/*
 * Keeps one Instance per ConnectionEndpoint, built on first request and reused afterwards; every
 * Instance gets its own new SecureSession, but all of them share the single auth provider chosen
 * in the constructor.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Client registry for session.
 */
public class ClientRegistry {
  private final AppContext app;
  private final Map<ConnectionEndpoint, Instance> instances;
  private final AuthProvider authProvider;

  public ClientRegistry(AppContext app, AuthSource authSource){
    this.instances = new HashMap<>();
    this.app = app;

    //Get the auth
      if (authSource != null) {
          this.authProvider = AuthTaskFactory.createTokenTask(authSource);
      } else {
          this.authProvider = AuthTaskFactory.createEmptyTask();
      }
  }

  /**
   * Synchronized so that concurrent callers asking for the same endpoint get one cached Instance
   * instead of racing to build two.
   */
  public synchronized Instance getInstance(ConnectionEndpoint name){
    Instance instance = instances.get(name);
    if (instance == null) {
      SecureSession session = new SecureSession();

      if (this.app.hasSessionId()) {
        session.setSessionId(this.app.getSessionId());
      }

      session.setSessionKey(app);
      session.setCredentials(authProvider);


        instance = new Instance(app, name, session);
        instances.put(name, instance);
    }
    return instance;
  }



}
