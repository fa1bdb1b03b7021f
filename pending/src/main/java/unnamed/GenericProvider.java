/*
 * Marker interface that narrows javax.inject Provider without adding members.
 */
package unnamed;

import javax.inject.Provider;

public interface GenericProvider<T> extends Provider<T> {}
