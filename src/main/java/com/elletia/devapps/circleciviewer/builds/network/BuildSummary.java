/*
 * Models one build record from a build-listing JSON response as an immutable value class with a
 * builder. It also holds nested value types for the triggering user, references to other builds,
 * configuration text and messages, plus a holder of build-status string constants. Each accessor's
 * @SerializedName gives its JSON key, and the static typeAdapter factories supply Gson with an
 * adapter for each type. The static helpers classify a build by its status string, using two sets
 * that are filled once in a static initializer. pertainsTo matches two builds by repository name
 * and build number.
 */
package com.elletia.devapps.circleciviewer.builds.network;

import com.elletia.devapps.circleciviewer.builddetails.network.BuildNode;
import com.elletia.devapps.circleciviewer.builddetails.network.CommitDetails;
import com.elletia.devapps.circleciviewer.helper.StringUtil;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

@AutoValue
public abstract class BuildSummary {

    /**
     * Filled only in the static block below; afterwards the helpers only read these sets.
     */
    private static final Set<String> terminalStatuses = new HashSet<>();
    private static final Set<String> nonRebuildableStatuses = new HashSet<>();

    static {
        // Statuses added here count as finished. QUEUED, SCHEDULED, RUNNING, NOT_RUNNING and
        // NO_TESTS are left out, so a build in any of those states is not terminal.
        terminalStatuses.add(BuildStatus.CANCELED);
        terminalStatuses.add(BuildStatus.FAILED);
        terminalStatuses.add(BuildStatus.FIXED);
        terminalStatuses.add(BuildStatus.INFRASTRUCTURE_FAIL);
        terminalStatuses.add(BuildStatus.NOT_RUN);
        terminalStatuses.add(BuildStatus.RETRIED);
        terminalStatuses.add(BuildStatus.SUCCESS);
        terminalStatuses.add(BuildStatus.TIMED_OUT);

        // Both entries are also terminal, so isRebuildable amounts to the terminal set minus these
        // two statuses.
        nonRebuildableStatuses.add(BuildStatus.NOT_RUN);
        nonRebuildableStatuses.add(BuildStatus.RETRIED);
    }

    @Nullable
    @SerializedName("lifecycle")
    public abstract String lifecycle();

    /**
     * The status helpers read only this field, comparing it by exact, case-sensitive string
     * equality against the BuildStatus constants.
     */
    @Nullable
    @SerializedName("status")
    public abstract String status();

    @Nullable
    @SerializedName("outcome")
    public abstract String outcome();

    @Nullable
    @SerializedName("reponame")
    public abstract String repoName();

    @Nullable
    @SerializedName("username")
    public abstract String username();

    /**
     * buildNumber is the only primitive that builder() gives no default, so it must be set before
     * build().
     */
    @SerializedName("build_num")
    public abstract int buildNumber();

    @Nullable
    @SerializedName("subject")
    public abstract String subject();

    @Nullable
    @SerializedName("body")
    public abstract String body();

    @Nullable
    @SerializedName("vcs_type")
    public abstract String vcsType();

    @Nullable
    @SerializedName("vcs_url")
    public abstract String vcsUrl();

    @SerializedName("retry_of")
    public abstract int retryOf();

    @SerializedName("oss")
    public abstract boolean oss();

    @Nullable
    @SerializedName("platform")
    public abstract String platform();

    @Nullable
    @SerializedName("circle_yml")
    public abstract CircleYml circleYml();

    @Nullable
    @SerializedName("retries")
    public abstract List<Integer> retryBuildNumbers();

    @Nullable
    @SerializedName("compare")
    public abstract String compareUrl();

    @Nullable
    @SerializedName("vcs_revision")
    public abstract String vcsRevision();

    @Nullable
    @SerializedName("stop_time")
    public abstract Date stopTime();

    @Nullable
    @SerializedName("start_time")
    public abstract Date startTime();

    @Nullable
    @SerializedName("queued_at")
    public abstract Date queuedAt();

    @Nullable
    @SerializedName("usage_queued_at")
    public abstract Date usageQueuedAt();

    /**
     * builder() defaults this to 1 rather than 0.
     */
    @SerializedName("parallel")
    public abstract int parallel();

    @Nullable
    @SerializedName("branch")
    public abstract String branch();

    @Nullable
    @SerializedName("user")
    public abstract User user();

    @Nullable
    @SerializedName("why")
    public abstract String why();

    @Nullable
    @SerializedName("previous")
    public abstract BuildIndexEntry previous();

    @Nullable
    @SerializedName("previous_successful_build")
    public abstract BuildIndexEntry previousSucessfulBuild();

    @SerializedName("infrastructure_fail")
    public abstract boolean infrastructureFail();

    @SerializedName("build_time_millis")
    public abstract long buildTimeMillis();

    @Nullable
    @SerializedName("build_url")
    public abstract String buildUrl();

    @SerializedName("has_artifacts")
    public abstract boolean hasArtifacts();

    @Nullable
    @SerializedName("committer_date")
    public abstract Date committerDate();

    @Nullable
    @SerializedName("committer_name")
    public abstract String committerName();

    @Nullable
    @SerializedName("committer_email")
    public abstract String committerEmail();

    @Nullable
    @SerializedName("author_date")
    public abstract Date authorDate();

    @Nullable
    @SerializedName("author_name")
    public abstract String authorName();

    @Nullable
    @SerializedName("author_email")
    public abstract String authorEmail();

    /**
     * The accessor name differs from its JSON key "timedout", which is also the text of
     * BuildStatus.TIMED_OUT.
     */
    @SerializedName("timedout")
    public abstract boolean timeout();

    @Nullable
    @SerializedName("all_commit_details")
    public abstract List<CommitDetails> allCommitDetails();

    @SerializedName("no_dependency_cache")
    public abstract boolean noDependencyCache();

    @SerializedName("ssh_disabled")
    public abstract boolean sshDisabled();

    /**
     * A single JSON key "node" supplies this list.
     */
    @SerializedName("node")
    @Nullable
    public abstract List<BuildNode> nodes();

    @SerializedName("is_first_green_build")
    public abstract boolean greenFirstBuild();

    @SerializedName("canceled")
    public abstract boolean canceled();

    /**
     * Returns false for a null summary. It also returns false for a null status, because null is
     * never added to the set. For example, "fixed" gives true and "running" gives false.
     */
    public static boolean isTerminal(BuildSummary buildSummary) {
        return (buildSummary != null) && terminalStatuses.contains(buildSummary.status());
    }

    /**
     * True only for a terminal status outside the non-rebuildable set: "failed" gives true,
     * "retried" gives false because it is excluded, and "queued" gives false because it is not
     * terminal.
     */
    public static boolean isRebuildable(BuildSummary buildSummary) {
        return (buildSummary != null && !nonRebuildableStatuses.contains(buildSummary.status()) && isTerminal(buildSummary));
    }

    /**
     * A null otherBuild gives false. Otherwise both repository names pass through
     * StringUtil.nullToEmpty before being compared, and the build numbers must be equal. username
     * and vcsType are not compared, so two repositories with the same name under different owners
     * match whenever their build numbers match.
     */
    public boolean pertainsTo(BuildSummary otherBuild) {
        return otherBuild != null
                && StringUtil.nullToEmpty(repoName()).equals(StringUtil.nullToEmpty(otherBuild.repoName())) && (buildNumber() == otherBuild.buildNumber());
    }

    /**
     * Gson uses this adapter for whole summaries. Nested types such as User and BuildIndexEntry
     * come from their own typeAdapter factories.
     */
    public static TypeAdapter<BuildSummary> typeAdapter(Gson gson) {
        return new AutoValue_BuildSummary.GsonTypeAdapter(gson);
    }

    /**
     * Every primitive property except buildNumber gets a default here: false for the flags, 0 for
     * retryOf and buildTimeMillis, and 1 for parallel. Nullable object properties start as null.
     */
    public static Builder builder() {
        return new $AutoValue_BuildSummary.Builder()
                .oss(false)
                .retryOf(0)
                .parallel(1)
                .infrastructureFail(false)
                .hasArtifacts(false)
                .timeout(false)
                .noDependencyCache(false)
                .sshDisabled(false)
                .buildTimeMillis(0L)
                .greenFirstBuild(false)
                .canceled(false);
    }

    /**
     * The builder has one setter per accessor, each with the same name, so adding a property to
     * BuildSummary means adding its setter here as well.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder lifecycle(String value);
        public abstract Builder status(String value);
        public abstract Builder outcome(String value);
        public abstract Builder repoName(String value);
        public abstract Builder username(String value);
        public abstract Builder buildNumber(int value);
        public abstract Builder subject(String value);
        public abstract Builder body(String value);
        public abstract Builder vcsType(String value);
        public abstract Builder vcsUrl(String value);
        public abstract Builder retryOf(int value);
        public abstract Builder oss(boolean value);
        public abstract Builder compareUrl(String value);
        public abstract Builder platform(String value);
        public abstract Builder vcsRevision(String value);
        public abstract Builder stopTime(Date value);
        public abstract Builder startTime(Date value);
        public abstract Builder queuedAt(Date value);
        public abstract Builder usageQueuedAt(Date value);
        public abstract Builder parallel(int value);
        public abstract Builder branch(String value);
        public abstract Builder why(String value);
        public abstract Builder previous(BuildIndexEntry value);
        public abstract Builder previousSucessfulBuild(BuildIndexEntry value);
        public abstract Builder infrastructureFail(boolean value);
        public abstract Builder buildTimeMillis(long value);
        public abstract Builder buildUrl(String value);
        public abstract Builder hasArtifacts(boolean value);
        public abstract Builder committerDate(Date value);
        public abstract Builder committerName(String value);
        public abstract Builder committerEmail(String value);
        public abstract Builder authorDate(Date value);
        public abstract Builder authorName(String value);
        public abstract Builder authorEmail(String value);
        public abstract Builder timeout(boolean value);
        public abstract Builder allCommitDetails(List<CommitDetails> value);
        public abstract Builder noDependencyCache(boolean value);
        public abstract Builder sshDisabled(boolean value);
        public abstract Builder nodes(List<BuildNode> value);
        public abstract Builder greenFirstBuild(boolean value);
        public abstract Builder canceled(boolean value);
        public abstract Builder circleYml(CircleYml value);
        public abstract Builder retryBuildNumbers(List<Integer> value);
        public abstract Builder user(User value);
        public abstract BuildSummary build();
    }

    /**
     * A small reference to another build, used by previous and previousSucessfulBuild. It carries
     * only a nullable status, the build time and the build number.
     */
    @AutoValue
    public abstract static class BuildIndexEntry {

        /**
         * Gson is given this adapter for BuildIndexEntry values wherever they appear inside a
         * summary.
         */
        public static TypeAdapter<BuildIndexEntry> typeAdapter(Gson gson) {
            return new AutoValue_BuildSummary_BuildIndexEntry.GsonTypeAdapter(gson);
        }

        @SerializedName("status")
        @Nullable
        public abstract String status();

        @SerializedName("build_time_millis")
        public abstract long buildTimeMillis();

        @SerializedName("build_num")
        public abstract int buildNumber();
    }

    /**
     * Identifies the user attached to a build; is_user is read as a primitive flag, and every
     * other field is a nullable string.
     */
    @AutoValue
    public abstract static class User {
        @SerializedName("is_user")
        public abstract boolean user();

        @Nullable
        @SerializedName("login")
        public abstract String loginId();

        @Nullable
        @SerializedName("avatar_url")
        public abstract String avatarUrl();

        @Nullable
        @SerializedName("name")
        public abstract String name();

        @Nullable
        @SerializedName("vcs_type")
        public abstract String vcsType();

        @Nullable
        @SerializedName("id")
        public abstract String id();

        public static TypeAdapter<User> typeAdapter(Gson gson) {
            return new AutoValue_BuildSummary_User.GsonTypeAdapter(gson);
        }
    }

    /**
     * Wraps configuration text that the JSON carries under the key "string", exposed here as
     * buildConfig.
     */
    @AutoValue
    public abstract static class CircleYml {
        @SerializedName("string")
        @Nullable
        public abstract String buildConfig();

        public static TypeAdapter<CircleYml> typeAdapter(Gson gson) {
            return new AutoValue_BuildSummary_CircleYml.GsonTypeAdapter(gson);
        }
    }

    /**
     * Source retention means this annotation is absent from class files and cannot be seen through
     * reflection. The interface serves mainly as a holder for status string constants and for
     * marking status-typed strings in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({
            ElementType.LOCAL_VARIABLE,
            ElementType.METHOD,
            ElementType.PARAMETER,
            ElementType.FIELD
    })
    public @interface BuildStatus {
        String SUCCESS = "success";
        String FAILED = "failed";
        String CANCELED = "canceled";
        String RETRIED = "retried";
        String QUEUED = "queued";
        String SCHEDULED = "scheduled";
        String NOT_RUN = "not_run";
        // NOT_RUNNING is a separate status from NOT_RUN. Only NOT_RUN is in the terminal and
        // non-rebuildable sets.
        String NOT_RUNNING = "not_running";
        String RUNNING = "running";
        String NO_TESTS = "no_tests";
        String FIXED = "fixed";
        String INFRASTRUCTURE_FAIL = "infrastructure_fail";
        // The constant's value is "timedout", without an underscore, unlike the constant name.
        String TIMED_OUT = "timedout";
    }

    /**
     * Pairs message text with a type string, both nullable and read from the keys "message" and
     * "type".
     */
    @AutoValue
    public abstract static class Message {
        @SerializedName("message")
        @Nullable
        public abstract String message();

        @SerializedName("type")
        @Nullable
        public abstract String type();

        public static TypeAdapter<Message> typeAdapter(Gson gson) {
            return new AutoValue_BuildSummary_Message.GsonTypeAdapter(gson);
        }
    }
}
