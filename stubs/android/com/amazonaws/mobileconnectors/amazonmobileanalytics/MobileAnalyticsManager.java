/*
 * Stand-in for the AWS Mobile Analytics SDK's MobileAnalyticsManager, which no registry serves.
 * The app never creates one (analytics is off), so this only gives MobileAnalyticsHelper its
 * types: the clients do nothing.
 */
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

public class MobileAnalyticsManager {

    public SessionClient getSessionClient() {
        return new SessionClient();
    }

    public EventClient getEventClient() {
        return new EventClient();
    }
}
