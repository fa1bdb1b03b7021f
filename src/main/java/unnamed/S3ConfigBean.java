/*
 * Parses a JSON config string into a region, a pool id and a bucket, logging each value; the
 * constructor runs the first parse, and the getters return whatever the latest parse stored.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Configuration for Amazon S3
 */
public class S3ConfigBean {

    private String region;
    private String poolId;
    private String bucket;

    public S3ConfigBean(String config) {
        this.parse(config);
    }

    public void parse(String config) {

        try {
            JSONObject json = new JSONObject(config);
            region = json.getString("region");
            // The pool id is stored with the region and a colon in front: region "r1" with poolId
            // "abc" gives "r1:abc".
            poolId = region + ":" + json.getString("poolId");
            bucket = json.getString("bucket");
            AppLogger.debug("S3ConfigBean", "S3ConfigBean region " + region);
            AppLogger.debug("S3ConfigBean", "S3ConfigBean poolId " + poolId);
            AppLogger.debug("S3ConfigBean", "S3ConfigBean bucket " + bucket);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public String getBucket() {
        return bucket;
    }

    public String getPoolId() {
        return poolId;
    }

    public String getRegion() {
        return region;
    }
}
