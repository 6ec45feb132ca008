/*
 * Models one build's full detail record as an immutable value read from JSON. Gson decodes it only
 * through typeAdapter, and each accessor's @SerializedName names the JSON key that fills it.
 * Reference-typed fields are @Nullable and may stay null, while the boolean, int and long fields
 * are primitives. Nested lists are decoded by the BuildStep, BuildNode and CommitDetails adapters,
 * and summarize reduces the record to a BuildSummary.
 */
package com.elletia.devapps.circleciviewer.builddetails.network;

import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;
import com.elletia.devapps.circleciviewer.overview.network.Identity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

@AutoValue
public abstract class BuildDetails {

    /**
     * Gson cannot instantiate this abstract class itself, so decoding BuildDetails depends on the
     * AutoValue Gson adapter returned here being registered with the Gson instance.
     */
    public static TypeAdapter<BuildDetails> typeAdapter(Gson gson) {
        return new AutoValue_BuildDetails.GsonTypeAdapter(gson);
    }

    /**
     * Copies nine fields into a BuildSummary builder; the JSON key username reaches the builder's
     * username slot through userName(). Steps, nodes, dates and commit details have no counterpart
     * in the summary and are dropped.
     */
    public BuildSummary summarize() {
        return BuildSummary.builder()
                .branch(branch())
                .buildNumber(buildNumber())
                .committerName(committerName())
                .repoName(repoName())
                .retryOf(retryOf())
                .status(status())
                .username(userName())
                .vcsType(vcsType())
                .vcsUrl(vcsUrl())
                .build();
    }

    /**
     * oss and parallel are primitives, so they never yield null; parallel is an int here, unlike
     * the boolean parallel on BuildStep.Action.
     */
    @SerializedName("oss") public abstract boolean oss();
    @SerializedName("parallel") public abstract int parallel();
    @SerializedName("branch") @Nullable public abstract String branch();
    @SerializedName("queued_at") @Nullable public abstract Date queuedAt();
    @SerializedName("build_url") @Nullable public abstract String buildUrl();
    @SerializedName("subject") @Nullable public abstract String subject();
    @SerializedName("steps") @Nullable public abstract List<BuildStep> steps();
    @SerializedName("owners") @Nullable public abstract List<String> owners();
    @SerializedName("why") @Nullable public abstract String why();
    @SerializedName("usage_queued_at") @Nullable public abstract Date usageQueuedAt();
    @SerializedName("vcs_revision") @Nullable public abstract String vcsRevision();
    /**
     * The JSON key is the singular node, although the accessor returns a list of BuildNode.
     */
    @SerializedName("node") @Nullable public abstract List<BuildNode> nodes();
    /**
     * Both previous and previous_successful_build decode into BuildSummary.BuildIndexEntry, a type
     * nested in BuildSummary.
     */
    @SerializedName("previous") @Nullable public abstract BuildSummary.BuildIndexEntry previousBuild();
    @SerializedName("author_name") @Nullable public abstract String authorName();
    @SerializedName("committer_date") @Nullable public abstract Date committerDate();
    @SerializedName("committer_name") @Nullable public abstract String committerName();
    @SerializedName("outcome") @Nullable public abstract String outcome();
    @SerializedName("committer_email") @Nullable public abstract String committerEmail();
    @SerializedName("body") @Nullable public abstract String body();
    @SerializedName("author_date") @Nullable public abstract Date authorDate();
    @SerializedName("stop_time") @Nullable public abstract Date stopTime();
    @SerializedName("canceler") @Nullable public abstract Identity canceler();
    @SerializedName("no_dependency_cache") public abstract boolean noDependencyCache();
    @SerializedName("build_time_millis") public abstract long buildTimeMillis();
    @SerializedName("lifecycle") @Nullable public abstract String lifecycle();
    @SerializedName("reponame") @Nullable public abstract String repoName();
    @SerializedName("timedout") public abstract boolean timedOut();
    @SerializedName("previous_successful_build") @Nullable public abstract BuildSummary.BuildIndexEntry previousSuccessfulBuild();
    @SerializedName("compare") @Nullable public abstract String compareUrl();
    @SerializedName("build_num") public abstract int buildNumber();
    @SerializedName("retries") @Nullable public abstract List<Long> retries();
    @SerializedName("vcs_tag") @Nullable public abstract String vcsTag();
    @SerializedName("start_time") @Nullable public abstract Date startTime();
    @SerializedName("author_email") @Nullable public abstract String authorEmail();
    @SerializedName("vcs_type") @Nullable public abstract String vcsType();
    @SerializedName("user") @Nullable public abstract BuildSummary.User user();
    @SerializedName("username") @Nullable public abstract String userName() ;
    @SerializedName("is_first_green_build") public abstract boolean isFirstGreenBuild();
    @SerializedName("all_commit_details") @Nullable public abstract List<CommitDetails> allCommitDetails();
    @SerializedName("vcs_url") @Nullable public abstract String vcsUrl();
    @SerializedName("canceled") public abstract boolean canceled();
    @SerializedName("status") @Nullable public abstract String status();
    @SerializedName("infrastructure_fail") public abstract boolean infrastructureFail();
    @SerializedName("ssh_disabled") public abstract boolean sshDisabled();
    /**
     * retry_of is a primitive int, so it never yields null and summarize passes it straight to
     * retryOf.
     */
    @SerializedName("retry_of") public abstract int retryOf();
}
