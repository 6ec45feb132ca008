/*
 * Immutable value for an API error reply with one message field, built and read by Gson through
 * the AutoValue-generated adapter that typeAdapter returns.
 */
package com.elletia.devapps.circleciviewer.data.network;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ErrorBody {

    private static final String INVALID_CIRCLE_TOKEN_ERROR = "You must log in first.";

    public static ErrorBody create(String message) {
        return new AutoValue_ErrorBody(message);
    }

    public static TypeAdapter<ErrorBody> typeAdapter(Gson gson) {
        return new AutoValue_ErrorBody.GsonTypeAdapter(gson);
    }

    @SerializedName("message") public abstract String message();

    /**
     * True only when the message exactly equals the fixed sign-in text. A null message gives
     * false, because equals is called on the constant.
     */
    public final boolean isInvalidCircleTokenError() {
        return INVALID_CIRCLE_TOKEN_ERROR.equals(message());
    }

}
