/*
 * Public face of a checkout key: abstract accessors for five fields tagged with their JSON names,
 * a create factory that returns the concrete AutoValue_CheckoutKey, and typeAdapter, which hands
 * out the Gson adapter that reads and writes that JSON. Type gathers the two string values a key's
 * type is expected to take.
 */
package com.elletia.devapps.circleciviewer.checkoutkeys.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Date;

import javax.annotation.Nullable;

public abstract class CheckoutKey {

    public static CheckoutKey create(String publicKey, String type, String fingerprint, boolean preferred, Date time) {
        return new AutoValue_CheckoutKey(
                publicKey,
                type,
                fingerprint,
                preferred,
                time
        );
    }

    /**
     * Each call builds a fresh adapter whose defaults start as null and false; register it with
     * Gson so CheckoutKey JSON goes through it.
     */
    public static TypeAdapter<CheckoutKey> typeAdapter(Gson gson) {
        return new AutoValue_CheckoutKey.GsonTypeAdapter(gson);
    }

    /**
     * Nullable accessors may return null whenever the value was absent or null in the input or
     * passed as null to create.
     */
    @SerializedName("public_key") @Nullable public abstract String publicKey();
    @SerializedName("type") @Nullable public abstract String type();
    @SerializedName("fingerprint") @Nullable public abstract String fingerprint();
    @SerializedName("preferred") public abstract boolean preferred();
    @SerializedName("time") @Nullable public abstract Date time();

    /**
     * SOURCE retention means the annotation is dropped at compile time; it only marks String
     * values meant to be USER or DEPLOY, and nothing checks this at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.LOCAL_VARIABLE, ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
    public @interface Type {
        String USER = "user-key";
        String DEPLOY = "deploy-key";
    }
}
