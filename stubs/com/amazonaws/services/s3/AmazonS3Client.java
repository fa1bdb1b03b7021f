// Stand-in for the AWS Android SDK's S3 client (com.amazonaws:aws-android-sdk-s3), which Maven
// Central does not serve. Objects live in a folder on this machine (see LocalS3), so an
// object's URL is that file's URL.
package com.amazonaws.services.s3;

import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.LocalS3;
import com.amazonaws.regions.Region;

import java.net.MalformedURLException;
import java.net.URL;

public class AmazonS3Client {
    private final Region region;

    public AmazonS3Client(CognitoCredentialsProvider credentialsProvider, Region region) {
        this.region = region;
    }

    public URL getUrl(String bucketName, String key) {
        try {
            return LocalS3.file(bucketName, key).toURI().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }
}
