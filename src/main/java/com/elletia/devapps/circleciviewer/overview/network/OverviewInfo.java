/*
 * Value type for a user account overview, mapped from snake_case JSON keys through a Gson adapter.
 * It covers profile details, trial and plan counts, linked identities and followed projects.
 * Identity and ProjectOverviewInfo values sit nested inside this same object.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

@AutoValue
public abstract class OverviewInfo {

    /**
     * Returns a new adapter on each call, built from the given Gson.
     */
    public static TypeAdapter<OverviewInfo> typeAdapter(Gson gson) {
        return new AutoValue_OverviewInfo.GsonTypeAdapter(gson);
    }

    @Nullable
    @SerializedName("selected_email")
    public abstract String selectedEmail();

    @Nullable
    @SerializedName("analytics_id")
    public abstract String analyticsId();

    @SerializedName("admin")
    public abstract boolean admin();

    @Nullable
    @SerializedName("login")
    public abstract String login();

    @SerializedName("student")
    public abstract boolean isStudent();

    @Nullable
    @SerializedName("avatar_url")
    public abstract String avatarUrl();

    @SerializedName("in_beta_program")
    public abstract boolean inBetaProgram();

    @Nullable
    @SerializedName("bitbucket")
    public abstract Identity bitbucket();

    @SerializedName("bitbucket_authorized")
    public abstract boolean isBitbucketAuthorized();

    @SerializedName("parallelism")
    public abstract int parallelism();

    @SerializedName("dev_admin")
    public abstract boolean isDevAdmin();

    /**
     * Keyed by string, with an Identity as each value; this map is separate from the single
     * bitbucket entry above.
     */
    @Nullable
    @SerializedName("identities")
    public abstract Map<String, Identity> identities();

    @SerializedName("num_projects_followed")
    public abstract int numProjectsFollowed();

    @Nullable
    @SerializedName("created_at")
    public abstract Date createdAt();

    @Nullable
    @SerializedName("heroku_api_key")
    public abstract String herokuApiKey();

    @Nullable
    @SerializedName("all_emails")
    public abstract List<String> allEmails();

    @Nullable
    @SerializedName("github_oauth_scopes")
    public abstract List<String> githubOauthScopes();

    /**
     * The accessor projectOverviews reads the JSON key projects, keyed by string.
     */
    @Nullable
    @SerializedName("projects")
    public abstract Map<String, ProjectOverviewInfo> projectOverviews();

    @SerializedName("days_left_in_trial")
    public abstract int daysLeftInTrial();

    @SerializedName("sign_in_count")
    public abstract int signInCount();

    @SerializedName("containers")
    public abstract int containers();

    @Nullable
    @SerializedName("trial_end")
    public abstract Date trialEnd();

    /**
     * Held as a long rather than an int, so ids above 2,147,483,647 still fit.
     */
    @SerializedName("github_id")
    public abstract long githubId();

    @Nullable
    @SerializedName("name")
    public abstract String name();

    @Nullable
    @SerializedName("basic_email_prefs")
    public abstract String basicEmailPrefs();

    @Nullable
    @SerializedName("pusher_id")
    public abstract String pusherId();
}
