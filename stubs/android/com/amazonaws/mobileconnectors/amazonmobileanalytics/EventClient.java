/*
 * Stand-in for the AWS Mobile Analytics SDK's event client, which no registry serves: events are
 * created but never recorded or sent.
 */
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

public class EventClient {

    public AnalyticsEvent createEvent(String eventType) {
        return new AnalyticsEvent();
    }

    public void recordEvent(AnalyticsEvent event) {}

    public void submitEvents() {}
}
