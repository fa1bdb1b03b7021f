/*
 * Exposes a resolver's configuration, name resolver, identifier and result, and is visitable.
 */
package unnamed;

public interface ResolverComponent extends VisitableNode, Described {

    ResolverConfig getConfig();

    NameResolver getNameResolver();

    Identifiable getIdentifier();

    ResolverResult getResult();

}
