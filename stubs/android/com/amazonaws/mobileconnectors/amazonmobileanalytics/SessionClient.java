/*
 * Stand-in for the AWS Mobile Analytics SDK's session client, which no registry serves: it does
 * nothing.
 */
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

public class SessionClient {

    public void resumeSession() {}

    public void pauseSession() {}
}
