/*
 * Holds an au7 service and a bd1 callback, both fixed at construction.
 */
package unnamed;

public final class ServiceHolder {

  private final au7 service;
  private final bd1 callback;

  public ServiceHolder(au7 service, bd1 callback) {
    this.service = service;
    this.callback = callback;
  }

}
