/*
 * Casts the incoming task data to request data, picks an API client for it, and returns a response
 * processor that shares the same dependencies, request data and background executor with that
 * client.
 */
package unnamed;

import android.content.Context;

/**
 * Builds a {@link ResponseProcessor} for the given request data, picking the API client
 * by the installed Play services version.
 */

public final class ClientFactory extends BaseTaskFunction
{

    private final AppComponent dependencies;

    @Override
    public final Object apply( Object data )
    {
        // A non-RequestData argument fails here with ClassCastException, before any client is
        // built.
        RequestData requestData = ( RequestData ) data;
        Context context = dependencies.getContext();
        ExecutorHolder executor =
                ExecutorWrappers.wrap( BackgroundExecutors.get() );
        ApiClient apiClient;
        // The V2 client is used when it reports support or when the Play services APK version is
        // at least 204500000; otherwise the legacy client gets the same three arguments.
        if ( ApiClientV2.isSupported( context ) || PlayServicesAvailability.getInstance().getApkVersion( context ) >= 204500000 )
            apiClient = new ApiClientV2( context, requestData, executor );
        else
            apiClient = new ApiClientLegacy( context, requestData, executor );

        return new ResponseProcessor( dependencies, requestData, apiClient, executor);
    }

    public ClientFactory( AppComponent dependencies)
    {
        super();
        this.dependencies = dependencies;
    }
}
