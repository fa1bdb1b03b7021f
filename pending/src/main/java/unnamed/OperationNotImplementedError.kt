package unnamed

/**
 * Error signaling that an operation is not implemented.
 */
public class OperationNotImplementedError(message: String = "An operation is not implemented.") : Error(message)
