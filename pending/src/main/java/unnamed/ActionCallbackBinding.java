package unnamed;

/**
 * Adapts PendingTask.onAction to the two-argument BinaryAction interface.
 */
public final class ActionCallbackBinding implements BinaryAction
{
	private final PendingTask pendingTask;

	public ActionCallbackBinding(PendingTask myPendingTask)
	{
		pendingTask = myPendingTask;
	}

	/**
	 * Creates an {@link ActionCallbackBinding} that forwards both arguments to the given task.
	 *
	 * @param pendingTask Task receiving the arguments
	 * @return BinaryAction which forwards to the given task
	 */
	public static BinaryAction create(PendingTask pendingTask)
	{
		return new ActionCallbackBinding(pendingTask);
	}

	@Override
	public void apply(Object object, Object object2)
	{
		// The casts throw ClassCastException when the arguments are not a Listener and a
		// PendingTask.Result.
		PendingTask.onAction(pendingTask, (Listener) object, (PendingTask.Result) object2);
	}
}
