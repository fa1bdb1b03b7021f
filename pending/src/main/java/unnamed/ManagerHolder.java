/*
 * Owns one ManagerImpl, exposes it as a Manager, and clears it on dispose.
 */
package unnamed;

public class ManagerHolder {
  private final ManagerImpl manager = new ManagerImpl();

  public Manager getManager() {
    return manager;
  }

  public void dispose() {
    manager.clear();
  }
}
