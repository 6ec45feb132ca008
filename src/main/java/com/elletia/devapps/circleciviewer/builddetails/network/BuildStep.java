/*
 * Decodes a named build step and its list of actions from JSON. Gson reaches both this class and
 * the nested Action through their own typeAdapter methods, and a step that has actions needs both
 * adapters to decode.
 */
package com.elletia.devapps.circleciviewer.builddetails.network;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

@AutoValue
public abstract class BuildStep {

    public static TypeAdapter<BuildStep> typeAdapter(Gson gson) {
        return new AutoValue_BuildStep.GsonTypeAdapter(gson);
    }

    @SerializedName("actions") @Nullable public abstract List<Action> actions();
    @SerializedName("name") @Nullable public abstract String name();

    /**
     * One action within a step: the status, times and output location are nullable fields, while
     * the flags and counters are primitives that are never null.
     */
    @AutoValue
    public static abstract class Action {
        public static TypeAdapter<Action> typeAdapter(Gson gson) {
            return new AutoValue_BuildStep_Action.GsonTypeAdapter(gson);
        }

        @SerializedName("failed") public abstract boolean failed();
        @SerializedName("index") public abstract long index();
        @SerializedName("output_url") @Nullable public abstract String outputUrl();
        @SerializedName("end_time") @Nullable public abstract Date endTime();
        @SerializedName("canceled") public abstract boolean canceled();
        @SerializedName("has_output") public abstract boolean hasOutput();
        @SerializedName("status") @Nullable public abstract String status();
        @SerializedName("name") @Nullable public abstract String name();
        /**
         * parallel is a boolean here but an int on BuildDetails, under the same JSON key.
         */
        @SerializedName("parallel") public abstract boolean parallel();
        @SerializedName("type") @Nullable public abstract String type();
        @SerializedName("truncated") public abstract boolean truncated();
        @SerializedName("start_time") @Nullable public abstract Date startTime();
        /**
         * The JSON key step maps to stepNumber.
         */
        @SerializedName("step") public abstract int stepNumber();
        @SerializedName("run_time_millis") public abstract long runTimeMillis();
    }
}
