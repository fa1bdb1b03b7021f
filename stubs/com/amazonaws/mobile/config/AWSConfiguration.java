// Stand-in for the AWS Android SDK's AWSConfiguration (com.amazonaws:aws-android-sdk-core),
// which Maven Central does not serve. It holds no settings: transfers go to a local folder.
package com.amazonaws.mobile.config;

public class AWSConfiguration {
}
