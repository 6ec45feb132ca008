/*
 * Wraps an analytics manager so the app can open and close sessions and record named events. Each
 * event carries device and app details captured once at construction, plus any extra attributes
 * and metrics from the caller. start resumes the session, and stop pauses it and then submits
 * queued events. Every public method returns at once while the manager is null.
 */
package com.elletia.devapps.circleciviewer.data.metrics;

import android.content.Context;
import android.os.Build;
import android.support.annotation.VisibleForTesting;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;

import java.util.Map;

public class MobileAnalyticsHelper {

    static final String ATTRIBUTE_ANDROID_VERSION = "android_version";
    static final String ATTRIBUTE_APP_VERSION = "app_version";
    static final String ATTRIBUTE_HARDWARE = "hardware";
    static final String ATTRIBUTE_DEVICE_MODEL = "device_model";
    static final String ATTRIBUTE_APP_INSTANCE_ID = "app_instance_id";

    private final MobileAnalyticsManager mobileAnalyticsManager;
    private String androidVersion;
    private String appVersion;
    private String hardware;
    private String deviceModel;
    private String appInstanceId;

    /**
     * Reads the SDK level, hardware name and device model from Build once, and stores a fixed
     * integer as the app_version text; every event reuses these values.
     */
    public MobileAnalyticsHelper(Context appContext, String appInstanceId) {
        this(
                initMobileAnalyticsManager(appContext),
                Integer.toString(Build.VERSION.SDK_INT),
                Integer.toString(10303),
                Build.HARDWARE,
                Build.MODEL,
                appInstanceId
        );
    }

    /**
     * Lets tests pass a manager and fixed attribute values instead of reading Build.
     */
    @VisibleForTesting
    MobileAnalyticsHelper(MobileAnalyticsManager mobileAnalyticsManager,
                          String androidVersion,
                          String appVersion,
                          String hardware,
                          String deviceModel,
                          String appInstanceId) {
        this.mobileAnalyticsManager = mobileAnalyticsManager;
        this.androidVersion = androidVersion;
        this.appVersion = appVersion;
        this.hardware = hardware;
        this.deviceModel = deviceModel;
        this.appInstanceId = appInstanceId;
    }

    public void start() {
        if (!isEnabled()) {
            return;
        }

        mobileAnalyticsManager.getSessionClient().resumeSession();
    }

    public void stop() {
        if (!isEnabled()) {
            return;
        }

        // The session is paused before submitting; recordEvent only hands events to the event
        // client, and this is the only place that asks it to submit them.
        mobileAnalyticsManager.getSessionClient().pauseSession();
        mobileAnalyticsManager.getEventClient().submitEvents();
    }

    /**
     * Either map may be null and is then skipped. Default attributes go on first, so a caller key
     * such as "hardware" in attributeMap is added after the default of the same name.
     */
    public void recordEvent(String eventName, Map<String, String> attributeMap, Map<String, Double> metricMap) {
        if (!isEnabled()) {
            return;
        }

        AnalyticsEvent evt = mobileAnalyticsManager.getEventClient().createEvent(eventName);
        addDefaultAttributes(evt);

        if (attributeMap != null) {
            for (Map.Entry<String, String> entry : attributeMap.entrySet()) {
                evt.addAttribute(entry.getKey(), entry.getValue());
            }
        }

        if (metricMap != null) {
            for (Map.Entry<String, Double> entry : metricMap.entrySet()) {
                evt.addMetric(entry.getKey(), entry.getValue());
            }
        }

        mobileAnalyticsManager.getEventClient().recordEvent(evt);
    }

    public void recordEvent(String eventName) {
        recordEvent(eventName, null, null);
    }

    /**
     * Returns evt for chaining; the one caller ignores the result.
     */
    private AnalyticsEvent addDefaultAttributes(AnalyticsEvent evt) {
        evt.addAttribute(ATTRIBUTE_ANDROID_VERSION, this.androidVersion);
        evt.addAttribute(ATTRIBUTE_APP_VERSION, this.appVersion);
        evt.addAttribute(ATTRIBUTE_HARDWARE, this.hardware);
        evt.addAttribute(ATTRIBUTE_DEVICE_MODEL, this.deviceModel);
        evt.addAttribute(ATTRIBUTE_APP_INSTANCE_ID, this.appInstanceId);
        return evt;
    }

    /**
     * A single check gates every public method: a null manager turns them all into no-ops.
     */
    private boolean isEnabled() {
        return mobileAnalyticsManager != null;
    }

    // Analytics is disabled: no manager is ever created
    private static MobileAnalyticsManager initMobileAnalyticsManager(Context appContext) {
        return null;
    }
}
