/*
 * Holds a project's emails value and whether it is on the dashboard, read from JSON by the adapter
 * that typeAdapter returns.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

@AutoValue
public abstract class ProjectOverviewInfo {
    public static TypeAdapter<ProjectOverviewInfo> typeAdapter(Gson gson) {
        return new AutoValue_ProjectOverviewInfo.GsonTypeAdapter(gson);
    }

    @Nullable
    @SerializedName("emails")
    public abstract String emails();
    /**
     * Primitive, so a missing key cannot leave it null.
     */
    @SerializedName("on_dashboard")
    public abstract boolean onDashboard();
}
