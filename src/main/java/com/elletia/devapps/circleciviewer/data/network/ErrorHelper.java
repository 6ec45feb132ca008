/*
 * Turns an error response body into an ErrorBody using a Gson set up with the CircleCI adapter
 * factory, and gives null instead of throwing on any read failure.
 */
package com.elletia.devapps.circleciviewer.data.network;

import android.support.annotation.Nullable;

import com.google.gson.GsonBuilder;

import okhttp3.ResponseBody;

/**
 * Reads the {"message": ...} body that CircleCI sends with an error response.
 */
public class ErrorHelper {

    /**
     * Returns null when there is no body or it cannot be read as an ErrorBody.
     */
    @Nullable
    public static ErrorBody getErrorBody(@Nullable ResponseBody errorBody) {
        if (errorBody == null) {
            return null;
        }
        try {
            // Builds a new Gson on each call. Gson's parse errors are RuntimeExceptions, so the
            // catch covers both malformed and unreadable JSON.
            return new GsonBuilder()
                    .registerTypeAdapterFactory(CircleCIAdapterFactory.create())
                    .create()
                    .fromJson(errorBody.charStream(), ErrorBody.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
