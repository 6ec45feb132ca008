/*
 * Value type for one linked source-control account. It carries avatar, domain, login, name,
 * handle, provider id and account type, plus two boolean flags, and is read and written through a
 * Gson adapter obtained from typeAdapter.
 */
package com.elletia.devapps.circleciviewer.overview.network;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.annotation.Nullable;

@AutoValue
public abstract class Identity {

    /**
     * Source-retained marker whose two constants list the intended values of type(). It is
     * discarded after compilation, so nothing checks the string at run time.
     */
    @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.METHOD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        String BITBUCKET = "bitbucket";
        String GITHUB = "github";
    }

    public static TypeAdapter<Identity> typeAdapter(Gson gson) {
        return new AutoValue_Identity.GsonTypeAdapter(gson);
    }

    @Nullable
    @SerializedName("avatar_url")
    public abstract String avatarUrl();

    @Nullable
    @SerializedName("domain")
    public abstract String domain();

    /**
     * These JSON keys end in a question mark, as in authorized? and user?, so the names must match
     * exactly.
     */
    @SerializedName("authorized?")
    public abstract boolean authorized();

    @Nullable
    @SerializedName("login")
    public abstract String login();

    @SerializedName("user?")
    public abstract boolean user();

    @Nullable
    @SerializedName("name")
    public abstract String name();

    @Nullable
    @SerializedName("handle")
    public abstract String handle();

    @Nullable
    @SerializedName("provider_id")
    public abstract String providerId();

    @Nullable
    @SerializedName("type")
    @Type
    public abstract String type();
}
