/*
 * Describes one project as read from JSON, as immutable AutoValue types that Gson reads through
 * the typeAdapter factory on each class. A Project holds its settings and owner details, a
 * FeatureFlags object, a list of SshKey entries and a map of Branch objects. Each Branch in turn
 * holds TerseBuild summaries for its last non-success and its recent and running builds. Reference
 * fields are marked @Nullable so absent keys can come through as null, while booleans and ints are
 * primitives and always hold a value.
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
public abstract class Project {

    public static TypeAdapter<Project> typeAdapter(Gson gson) {
        return new AutoValue_Project.GsonTypeAdapter(gson);
    }

    @Nullable
    @SerializedName("vcs_url")
    public abstract String vcsUrl();
    /**
     * Keyed by the property names of the branches JSON object, with each value parsed as a Branch.
     */
    @Nullable
    @SerializedName("branches")
    public abstract Map<String, Branch> branches();
    /**
     * Primitive, so it is never null; the same holds for parallel, isOss and hasUsableKey.
     */
    @SerializedName("following")
    public abstract boolean following();
    @Nullable
    @SerializedName("feature_flags")
    public abstract FeatureFlags featureFlags();
    @Nullable
    @SerializedName("reponame")
    public abstract String repoName();
    @Nullable
    @SerializedName("default_branch")
    public abstract String defaultBranch();
    @SerializedName("parallel")
    public abstract int parallel();
    @Nullable
    @SerializedName("vcs_type")
    public abstract String vcsType();
    @SerializedName("oss")
    public abstract boolean isOss();
    @Nullable
    @SerializedName("scopes")
    public abstract List<String> scopes();
    @Nullable
    @SerializedName("ssh_keys")
    public abstract List<SshKey> sshKeys();
    @SerializedName("has_usable_key")
    public abstract boolean hasUsableKey();
    @Nullable
    @SerializedName("language")
    public abstract String language();
    @Nullable
    @SerializedName("username")
    public abstract String userName();
    @Nullable
    @SerializedName("heroku_deploy_user")
    public abstract String herokuDeployUser();

    @AutoValue
    public static abstract class FeatureFlags {
        public static TypeAdapter<FeatureFlags> typeAdapter(Gson gson) {
            return new AutoValue_Project_FeatureFlags.GsonTypeAdapter(gson);
        }

        @SerializedName("trusty-beta")
        public abstract boolean trustyBeta();
        @SerializedName("autocancel-builds")
        public abstract boolean autoCancelBuilds();
        @SerializedName("osx")
        public abstract boolean osx();
        @SerializedName("set-github-status")
        public abstract boolean setGithubStatus();
        @SerializedName("forks-receive-secret-env-vars")
        public abstract boolean forksReceiveSecretEnvVars();
        @SerializedName("build-fork-prs")
        public abstract boolean buildForkPrs();
        @SerializedName("build-prs-only")
        public abstract boolean buildPrsOnly();
    }

    @AutoValue
    public static abstract class SshKey {
        public static TypeAdapter<SshKey> typeAdapter(Gson gson) {
            return new AutoValue_Project_SshKey.GsonTypeAdapter(gson);
        }

        @SerializedName("hostname")
        @Nullable
        public abstract String hostname();
        @SerializedName("fingerprint")
        @Nullable
        public abstract String fingerprint();
        @SerializedName("public_key")
        @Nullable
        public abstract String publicKey();
    }

    @AutoValue
    public static abstract class Branch {
        public static TypeAdapter<Branch> typeAdapter(Gson gson) {
            return new AutoValue_Project_Branch.GsonTypeAdapter(gson);
        }

        @SerializedName("last_non_success")
        @Nullable
        public abstract TerseBuild lastNonSuccess();
        @SerializedName("recent_builds")
        @Nullable
        public abstract List<TerseBuild> recentBuilds();
        @SerializedName("pusher_logins")
        @Nullable
        public abstract List<String> pusherLogins();
        @SerializedName("running_builds")
        @Nullable
        public abstract List<TerseBuild> runningBuilds();

    }

    @AutoValue
    public static abstract class TerseBuild {
        public static TypeAdapter<TerseBuild> typeAdapter(Gson gson) {
            return new AutoValue_Project_TerseBuild.GsonTypeAdapter(gson);
        }

        @SerializedName("outcome")
        @Nullable
        public abstract String outcome();
        @SerializedName("status")
        @Nullable
        public abstract String status();
        @SerializedName("vcs_revision")
        @Nullable
        public abstract String vcsRevision();
        @SerializedName("build_num")
        public abstract int buildNumber();
        /**
         * Both dates are read through the Date handling of the Gson passed to typeAdapter, so that
         * Gson's date settings decide which timestamp strings parse.
         */
        @SerializedName("pushed_at")
        @Nullable
        public abstract Date pushedAt();
        @SerializedName("added_at")
        @Nullable
        public abstract Date addedAt();
    }
}
