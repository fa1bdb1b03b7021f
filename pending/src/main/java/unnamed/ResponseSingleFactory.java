/*
 * Info-window provider stub that wraps each marker in a RequestWrapper, asks the held
 * InfoWindowProvider for a window or its contents, and wraps the answer with WrapUtils before
 * returning it.
 */
package unnamed;

public final class ResponseSingleFactory extends InfoWindowProviderStub {

    public final MapHandle.InfoWindowProvider factory;


    public ResponseSingleFactory(MapHandle markerDelegate, MapHandle.InfoWindowProvider factory) {
        this.factory = factory;
    }

    @Override
    public final ParcelRequest getInfoWindow(MarkerDelegate markerDelegate) {
        return WrapUtils.wrap(factory.getInfoWindow(new RequestWrapper(markerDelegate)));
    }

    @Override
    public final ParcelRequest getInfoContents(MarkerDelegate markerDelegate) {
        // Same path as getInfoWindow; only the provider method called differs.
        return WrapUtils.wrap(factory.getInfoContents(new RequestWrapper(markerDelegate)));
    }
}
