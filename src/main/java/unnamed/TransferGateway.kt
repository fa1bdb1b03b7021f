package unnamed

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client

/**
 * Contract to expose the required S3 transfer capabilities
 */
interface TransferGateway {

    /**
     * getObjectUrl() to get the object URL for an S3 Operation
     */
    fun getObjectUrl(bucketId: String, key: String): String

    /**
     * createTransferUtility() to get configurable manager for S3 Operations
     */
    fun createTransferUtility(awsPoolId: String, bucketId: String, regionName: String): TransferUtility

    /**
     * createS3Client() to get the S3 client for the pool and region
     */
    fun createS3Client(awsPoolId: String, regionName: String): AmazonS3Client
}
