/*
 * Picks an ordered list of check codes from a PendingCheckManager's state and passes it to the
 * manager's client, registering itself as the listener for the result. run() needs the manager in
 * state 1, clears the manager's preferred flag, and may set it again from the manager's options.
 * The client later calls onResult on this same object, which hands either a success or a failure
 * runnable to the manager's executor. All state lives in the manager, so this task keeps only a
 * reference to it.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class PendingCheckTask implements ResultListener, Runnable
{
	private final PendingCheckManager manager;

	public PendingCheckTask(PendingCheckManager manager)
	{
		this.manager = manager;
	}

	@Override
	public final void onResult(Code1Result result) {
		// Only a status equal to Status.c counts as success. Any other status schedules the
		// failure runnable with a null argument.
		if (result.getStatus() == Status.c) {
			PendingCheckManager.getExecutor(this.manager)
					.execute(
							new CheckSuccessRunnable(this.manager, result));
		} else
			PendingCheckManager.getExecutor(this.manager).execute(
					new CheckFailureRunnable(this.manager, null));
	}

	@Override
	public final void run()
	{
		// A state other than 1 fails the check before any manager state changes.
		Checks.checkState(PendingCheckManager.getState(this.manager) == 1);
		List<Integer> checkList = new ArrayList<>();
		// Cleared first, so the available branch below leaves the flag false.
		PendingCheckManager.setPreferred(this.manager, false);
		// When the target is available, only check 0 is requested and the options are not
		// consulted for ordering.
		if (CheckProvider.getInstance().isAvailable(PendingCheckManager.getTarget(this.manager)))
			checkList.add(Integer.valueOf(0));
		else {
			PendingCheckManager.setPreferred(this.manager, 
					PendingCheckManager.getOptions(this.manager).isPreferred());

			// The preferred flag decides whether check 1 runs before check 0.
			if (!PendingCheckManager.isPreferred(this.manager)) {
				checkList.add(Integer.valueOf(0));
				checkList.add(Integer.valueOf(1));
			} else {
				checkList.add(Integer.valueOf(1));
				checkList.add(Integer.valueOf(0));
			}
			// Check 2 always comes last. For example, preferred true gives [1, 0, 2] and false
			// gives [0, 1, 2].
			checkList.add(Integer.valueOf(2));
		}
		PendingCheckManager.getClient(this.manager).requestChecks(
				PendingCheckManager.getTarget(this.manager), 
				PendingCheckManager.getRequestKey(this.manager), 
				PendingCheckManager.getRequestValue(this.manager), checkList, 
				this, PendingCheckManager.getOptions(this.manager));
	}

	/**
	 * The accessor argument is ignored.
	 */
	public PendingCheckTask(PendingCheckManager manager, PendingCheckAccessor accessor)
	{
		this(manager);
	}
}
