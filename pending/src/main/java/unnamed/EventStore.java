/*
 * Looks up event descriptors by key or by qualified name, and checks whether an event exists.
 */
package unnamed;

import java.util.Collection;

public interface EventStore {

    ClassDescriptor getEvent(EventKey key);

    Collection<ClassDescriptor> getEventsFor(QualifiedName qualName);

    boolean hasEvent(QualifiedName qname, EventData eventdata);
}
