package unnamed;

/**
 * Declares no members of its own and only gives ServiceCallback a concrete type.
 */
public final class ServiceCallbackImpl implements ServiceCallback {}
