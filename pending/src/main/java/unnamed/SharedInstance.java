/*
 * Lazily creates one shared instance; getInstance is synchronized so concurrent first calls cannot
 * create two.
 */
package unnamed;

public final class SharedInstance {

	private static SharedInstance instance = null;

	private SharedInstance() {
	}

	public static synchronized SharedInstance getInstance() {
		if (instance == null) {
			instance = new SharedInstance();
		}
		return instance;
	}

}
