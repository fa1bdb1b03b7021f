/*
 * Builds Amazon S3 clients whose credentials come from a Cognito identity pool, and wraps them in
 * TransferUtility instances with a default bucket. Each createS3Client call replaces the client
 * stored in the companion object, and getObjectUrl uses that client, so one must be created before
 * URLs can be produced. The connection settings from createClientConfiguration go to the
 * credentials provider.
 */
package unnamed

import android.content.Context
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.CognitoCredentialsProvider
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import javax.inject.Inject

class S3Utility @Inject constructor(private val context: Context) : TransferGateway {

    companion object {
        /**
         * Shared by all instances; holds the client from the latest createS3Client call and stays
         * null until then.
         */
        var amazonS3Client: AmazonS3Client? = null
    }

    override fun getObjectUrl(bucketId: String, key: String): String {
        // Before any client exists, an error is logged and an empty string is returned.
        if (amazonS3Client==null) {
            Logger3.e("AWSUtility", "getUploadedURL  Error  amazonS3Client not initialized  ")
            return ""
        } else
            return amazonS3Client?.getUrl(bucketId, key).toString()
    }

    override fun createTransferUtility(
        awsPoolId: String,
        bucketId: String,
        regionName: String
    ): TransferUtility {
        // Calls createS3Client, so building a transfer utility also replaces the shared client.
        return TransferUtility.builder()
                .context(context)
                .awsConfiguration(AWSMobileClient.getInstance().configuration)
                .s3Client(createS3Client(awsPoolId, regionName))
                .defaultBucket(bucketId)
                .build()
    }

    fun createClientConfiguration(): ClientConfiguration {
        // Allows 50 connections and 10 retries, with a 60,000 ms connect timeout and a 120,000 ms
        // socket timeout.
        return ClientConfiguration()
                .withMaxConnections(50)
                .withMaxErrorRetry(10)
                .withConnectionTimeout(60 * 1000 * 1)
                .withSocketTimeout(60 * 1000 * 2)
    }

    override fun createS3Client(awsPoolId: String, regionName: String): AmazonS3Client {
            // The same region name, such as us-east-1, feeds both Regions.fromName and
            // Region.getRegion; fromName throws for an unknown name.
            amazonS3Client = AmazonS3Client(createCredentialsProvider(
                    awsPoolId, Regions.fromName(regionName)
            ), Region.getRegion(regionName))
        return amazonS3Client!!
        }

    fun createCredentialsProvider(awsPoolId: String, regions: Regions): CognitoCredentialsProvider {
        return CognitoCredentialsProvider(awsPoolId, regions,createClientConfiguration()
        )
    }

}
