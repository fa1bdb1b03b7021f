/*
 * Single-method contract through which a LoadUnloadDataCompletionReceiver is handed to an
 * implementing class.
 */
package unnamed;

import com.norvalia.tracknext.service.loadUnloadDataBroadcast.LoadUnloadDataCompletionReceiver;

public abstract interface LoadUnloadReceiverRegistry
{
  public abstract void registerReceiver(LoadUnloadDataCompletionReceiver receiver);
}
