/*
 * Immutable value holding the message string from a delete reply. AutoValue generates the
 * implementing class and a Gson TypeAdapter, which typeAdapter exposes so Gson can read the
 * message field into message().
 */
package com.elletia.devapps.circleciviewer.data.network;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DeleteResourceResponse {

    public static DeleteResourceResponse create(String message) {
        return new AutoValue_DeleteResourceResponse(message);
    }

    public static TypeAdapter<DeleteResourceResponse> typeAdapter(Gson gson) {
        return new AutoValue_DeleteResourceResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("message") public abstract String message();

}
