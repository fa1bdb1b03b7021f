/*
 * Package-private callback receiving one Play services result of its type parameter.
 */
package unnamed;

interface GmsResultListener<R extends com.google.android.gms.common.api.Result> {
    void onResult(R r);
}
