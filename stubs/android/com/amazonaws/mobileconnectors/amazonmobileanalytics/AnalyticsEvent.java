/*
 * Stand-in for the AWS Mobile Analytics SDK's AnalyticsEvent, which no registry serves: it keeps
 * nothing.
 */
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

public class AnalyticsEvent {

    public void addAttribute(String name, String value) {}

    public void addMetric(String name, Double value) {}
}
