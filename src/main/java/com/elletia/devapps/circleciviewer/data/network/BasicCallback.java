/*
 * Adapts a Retrofit callback to an OnAsyncRetrievalListener, with constructors that route results
 * into an RxJava Observable or Single emitter. Unsuccessful HTTP responses are turned into
 * failures: an invalid-token error body becomes InvalidCircleTokenException, and anything else
 * becomes a Throwable carrying the body's message. Each failure also goes to the ErrorReporter. A
 * null reporter or listener is replaced by a no-op, so neither field is ever null.
 */
package com.elletia.devapps.circleciviewer.data.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elletia.devapps.circleciviewer.OnAsyncRetrievalListener;

import io.reactivex.ObservableEmitter;
import io.reactivex.SingleEmitter;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BasicCallback<T> implements Callback<T> {

    private final ErrorReporter errorReporter;
    private final OnAsyncRetrievalListener<T> listener;

    /**
     * With errorOnFailure false, failures are dropped and the Observable sees no error. Each
     * success calls onNext, and onComplete is never called here, so ending the stream is left to
     * the caller.
     */
    public BasicCallback(@Nullable final ErrorReporter errorReporter, @NonNull final ObservableEmitter<T> emitter, final boolean errorOnFailure) {
        this(errorReporter, new OnAsyncRetrievalListener<T>() {
            @Override
            public void onSuccess(T result) {
                emitter.onNext(result);
            }

            @Override
            public void onFailure(Throwable t) {
                if (errorOnFailure) {
                    emitter.onError(t);
                }
            }
        });
    }

    /**
     * A Single gets one terminal signal per callback: onSuccess or onError.
     */
    public BasicCallback(@Nullable final ErrorReporter errorReporter, @NonNull final SingleEmitter<T> emitter) {
        this(errorReporter, new OnAsyncRetrievalListener<T>() {
            @Override
            public void onSuccess(T result) {
                emitter.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable t) {
                emitter.onError(t);
            }
        });
    }

    @SuppressWarnings("WeakerAccess")
    public BasicCallback(@Nullable final ErrorReporter errorReporter, @Nullable OnAsyncRetrievalListener<T> listener) {
        this.errorReporter = errorReporter != null ? errorReporter : ErrorReporter.NOOP;
        //noinspection unchecked
        this.listener = listener != null ? listener : (OnAsyncRetrievalListener<T>) OnAsyncRetrievalListener.NOOP;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful()) {
            // If getErrorBody yields null, a placeholder ErrorBody takes its place so the checks
            // below have an object to read.
            ErrorBody errorBody = ErrorHelper.getErrorBody(response.errorBody());
            if (errorBody == null) {
                errorBody = ErrorBody.create("error body null");
            }

            if (errorBody.isInvalidCircleTokenError()) {
                listener.onFailure(new InvalidCircleTokenException());
                // Only the URL path is reported; for a request to host/api/v1/me?x=1 the value is
                // /api/v1/me, without host or query.
                errorReporter.reportInvalidCircleTokenException(pathFromUrl(call.request().url()));
            } else {
                Throwable t = new Throwable(errorBody.message());
                listener.onFailure(t);
                errorReporter.reportError(pathFromUrl(call.request().url()), t);
            }
            return;
        }

        // A successful body may be null and is passed on unchanged.
        listener.onSuccess(response.body());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Transport failures report the full URL string, query included, unlike the path used for
        // HTTP errors.
        errorReporter.reportError(call.request().url().toString(), t);
        listener.onFailure(t);
    }

    @NonNull
    private static String pathFromUrl(HttpUrl requestUrl) {
        if (requestUrl == null) {
            return "";
        }
        // Segments [project, gh, a] build "/project/gh/a/", and the trim leaves "/project/gh/a"; a
        // lone empty segment gives "//", trimmed to "/".
        StringBuilder path = new StringBuilder("/");
        for (String seg : requestUrl.pathSegments()) {
            path.append(seg).append("/");
        }
        // drop the trailing slash
        return path.delete(path.length() - 1, path.length()).toString();
    }

    /**
     * Receives the endpoint of each failed call; NOOP stands in when the constructor is given
     * null.
     */
    public interface ErrorReporter {
        ErrorReporter NOOP = new ErrorReporter() {
            @Override
            public void reportError(String url, Throwable t) {}
            @Override
            public void reportInvalidCircleTokenException(String url) {}
        };

        void reportError(String url, Throwable t);
        void reportInvalidCircleTokenException(String url);
    }
}
