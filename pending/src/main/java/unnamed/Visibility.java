/*
 * Abstract visibility whose ordering, resolved state and text all come from its Descriptor;
 * subclasses supply the descriptor, name, parent and matching rule.
 */
package unnamed;

public abstract class Visibility {
	public final Integer compareVisibility(Visibility visibility) {
		// Returns the descriptors' compareTo result boxed.
		return this.getDescriptor().compareTo(visibility.getDescriptor());
	}

	public abstract Descriptor getDescriptor();

	public abstract String getName();

	public final boolean isResolved() {
		return this.getDescriptor().isResolved();
	}

	public abstract boolean matches(Sourced resolveContext, ScopeInfo scopeInfo, VisitableNode visitableNode, boolean strict);

	public abstract Visibility getParent();

	@Override
	public final String toString() {
		return this.getDescriptor().toString();
	}
}
