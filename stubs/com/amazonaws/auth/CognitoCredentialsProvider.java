// Stand-in for the AWS Android SDK's Cognito credentials (com.amazonaws:aws-android-sdk-core),
// which Maven Central does not serve. It keeps the pool id and region; no credentials are
// fetched, as uploads go to a folder on this machine.
package com.amazonaws.auth;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.regions.Regions;

public class CognitoCredentialsProvider {
    private final String identityPoolId;
    private final Regions region;

    public CognitoCredentialsProvider(String identityPoolId, Regions region, ClientConfiguration configuration) {
        this.identityPoolId = identityPoolId;
        this.region = region;
    }

    public String getIdentityPoolId() {
        return identityPoolId;
    }
}
