/*
 * Wraps each incoming remote overlay in an OverlayDelegate and hands it to the listener given at
 * construction.
 */
package unnamed;

public final class CallbackForwarder extends OverlayCallbackStub
{
	public final OverlayHost.OverlayListener callback;

	public CallbackForwarder(OverlayHost host, OverlayHost.OverlayListener listener)
	{
		callback = listener;
	}

	@Override
	public final void onOverlayEvent(IRemoteOverlay overlay)
	{
		callback.onOverlay(new OverlayDelegate(overlay));
	}
}
