// Part of the stand-in for the AWS Android SDK's S3 transfers (com.amazonaws:aws-android-sdk-s3),
// which Maven Central does not serve: where objects are kept on this machine. The folder is the
// system property tracknext.s3.dir, else <java.io.tmpdir>/tracknext-s3; an object is the file
// <folder>/<bucket>/<key>.
package com.amazonaws.mobileconnectors.s3.transferutility;

import java.io.File;

public final class LocalS3 {
    private LocalS3() {
    }

    public static File file(String bucket, String key) {
        String dir = System.getProperty("tracknext.s3.dir");
        if (dir == null || dir.isEmpty()) {
            dir = new File(System.getProperty("java.io.tmpdir"), "tracknext-s3").getPath();
        }
        return new File(new File(dir, bucket == null ? "default" : bucket), key);
    }
}
