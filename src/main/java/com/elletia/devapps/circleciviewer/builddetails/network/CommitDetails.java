/*
 * Immutable value for one commit entry, as listed in BuildDetails.allCommitDetails. Gson builds it
 * through typeAdapter, and every field is @Nullable, so any of them may come back null.
 */
package com.elletia.devapps.circleciviewer.builddetails.network;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import javax.annotation.Nullable;

@AutoValue
public abstract class CommitDetails {

    public static TypeAdapter<CommitDetails> typeAdapter(Gson gson) {
        return new AutoValue_CommitDetails.GsonTypeAdapter(gson);
    }

    @SerializedName("commit") @Nullable public abstract String commit();
    @SerializedName("author_name") @Nullable public abstract String authorName();
    @SerializedName("committer_date") @Nullable public abstract Date committerDate();
    @SerializedName("committer_email") @Nullable public abstract String committerEmail();
    /**
     * Login fields sit beside the name and email fields for both author and committer, and each is
     * read from its own key.
     */
    @SerializedName("committer_login") @Nullable public abstract String committerLogin();
    @SerializedName("branch") @Nullable public abstract String branch();
    /**
     * The accessor is spelled comitterName but reads the committer_name key, and callers must use
     * that spelling.
     */
    @SerializedName("committer_name") @Nullable public abstract String comitterName();
    @SerializedName("body") @Nullable public abstract String body();
    @SerializedName("author_login") @Nullable public abstract String authorLogin();
    @SerializedName("author_date") @Nullable public abstract Date authorDate();
    @SerializedName("commit_url") @Nullable public abstract String commitUrl();
    @SerializedName("subject") @Nullable public abstract String subject();
    @SerializedName("author_email") @Nullable public abstract String authorEmail();

}
