/*
 * Pairs a feature key with a run method that builds an API call task.
 */
package unnamed;

public interface TaskMethod<A extends com.google.android.gms.common.api.a.b, ResultT> {
    String getFeatureKey();

    ApiCallTask<A, ResultT> run();
}
