/*
 * Thin final subclass of GoogleApi that adds no behaviour: its constructor passes context, API,
 * options and settings unchanged to GoogleApi.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/** Represents a specific Google API client. */
public final class ApiClient<O extends Api.ApiOptions> extends GoogleApi<O> {
  public ApiClient(Context paramContext, Api<O> paramApi, O paramOptions, GoogleApi.Settings paramSettings)
  {
    super(paramContext, paramApi, paramOptions, paramSettings);
  }
}
