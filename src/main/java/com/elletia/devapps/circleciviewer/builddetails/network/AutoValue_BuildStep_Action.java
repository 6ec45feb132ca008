/*
 * Converts one action of a build step to and from a flat JSON object with Gson, covering fourteen
 * fields of boolean, number, string and Date types. The outer class only forwards those values to
 * its superclass constructor. The nested adapter caches one Gson adapter per field at
 * construction, and write and read walk the fields in the same fixed order, mapping camel-case
 * accessors to snake_case keys. Defaults set through the chained setters are copied into locals at
 * the start of each read and remain wherever the JSON omits a key or gives null.
 */
package com.elletia.devapps.circleciviewer.builddetails.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

final class AutoValue_BuildStep_Action extends $AutoValue_BuildStep_Action {

  AutoValue_BuildStep_Action(
      final boolean truncated,
      final long index,
      final boolean parallel,
      final boolean failed,
      final String name,
      final String status,
      final String type,
      final String outputUrl,
      final Date startTime,
      final Date endTime,
      final boolean canceled,
      final int stepNumber,
      final long runTimeMillis,
      final boolean hasOutput) {
    super(truncated, index, parallel, failed, name, status, type, outputUrl, startTime, endTime, canceled, stepNumber, runTimeMillis, hasOutput);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BuildStep.Action> {

    /**
     * One adapter per field, fetched once in the constructor so that write and read do no lookups.
     */
    private final TypeAdapter<Boolean> truncatedAdapter;
    private final TypeAdapter<Long> indexAdapter;
    private final TypeAdapter<Boolean> parallelAdapter;
    private final TypeAdapter<Boolean> failedAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> outputUrlAdapter;
    private final TypeAdapter<Date> startTimeAdapter;
    private final TypeAdapter<Date> endTimeAdapter;
    private final TypeAdapter<Boolean> canceledAdapter;
    private final TypeAdapter<Integer> stepNumberAdapter;
    private final TypeAdapter<Long> runTimeMillisAdapter;
    private final TypeAdapter<Boolean> hasOutputAdapter;
    /**
     * Fallbacks for read: primitives start at false or 0 and object fields at null until a setter
     * changes them.
     */
    private boolean defaultTruncated = false;
    private long defaultIndex = 0;
    private boolean defaultParallel = false;
    private boolean defaultFailed = false;
    private String defaultName = null;
    private String defaultStatus = null;
    private String defaultType = null;
    private String defaultOutputUrl = null;
    private Date defaultStartTime = null;
    private Date defaultEndTime = null;
    private boolean defaultCanceled = false;
    private int defaultStepNumber = 0;
    private long defaultRunTimeMillis = 0;
    private boolean defaultHasOutput = false;

    /**
     * The Gson passed in decides how each type, notably Date, is written and parsed.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.truncatedAdapter = gson.getAdapter(Boolean.class);
      this.indexAdapter = gson.getAdapter(Long.class);
      this.parallelAdapter = gson.getAdapter(Boolean.class);
      this.failedAdapter = gson.getAdapter(Boolean.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.outputUrlAdapter = gson.getAdapter(String.class);
      this.startTimeAdapter = gson.getAdapter(Date.class);
      this.endTimeAdapter = gson.getAdapter(Date.class);
      this.canceledAdapter = gson.getAdapter(Boolean.class);
      this.stepNumberAdapter = gson.getAdapter(Integer.class);
      this.runTimeMillisAdapter = gson.getAdapter(Long.class);
      this.hasOutputAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * Each setter returns this so defaults can be chained, e.g.
     * setDefaultIndex(-1).setDefaultFailed(true); the values are shared by every later read on
     * this instance.
     */
    public GsonTypeAdapter setDefaultTruncated(final boolean truncated) {
      this.defaultTruncated = truncated;
      return this;
    }

    public GsonTypeAdapter setDefaultIndex(final long index) {
      this.defaultIndex = index;
      return this;
    }

    public GsonTypeAdapter setDefaultParallel(final boolean parallel) {
      this.defaultParallel = parallel;
      return this;
    }

    public GsonTypeAdapter setDefaultFailed(final boolean failed) {
      this.defaultFailed = failed;
      return this;
    }

    public GsonTypeAdapter setDefaultName(final String name) {
      this.defaultName = name;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(final String status) {
      this.defaultStatus = status;
      return this;
    }

    public GsonTypeAdapter setDefaultType(final String type) {
      this.defaultType = type;
      return this;
    }

    public GsonTypeAdapter setDefaultOutputUrl(final String outputUrl) {
      this.defaultOutputUrl = outputUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultStartTime(final Date startTime) {
      this.defaultStartTime = startTime;
      return this;
    }

    public GsonTypeAdapter setDefaultEndTime(final Date endTime) {
      this.defaultEndTime = endTime;
      return this;
    }

    public GsonTypeAdapter setDefaultCanceled(final boolean canceled) {
      this.defaultCanceled = canceled;
      return this;
    }

    public GsonTypeAdapter setDefaultStepNumber(final int stepNumber) {
      this.defaultStepNumber = stepNumber;
      return this;
    }

    public GsonTypeAdapter setDefaultRunTimeMillis(final long runTimeMillis) {
      this.defaultRunTimeMillis = runTimeMillis;
      return this;
    }

    public GsonTypeAdapter setDefaultHasOutput(final boolean hasOutput) {
      this.defaultHasOutput = hasOutput;
      return this;
    }

    @Override
    public void write(final JsonWriter writer, final BuildStep.Action object) throws IOException {
      // A null action is written as JSON null, which read turns back into null.
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("truncated");
      // Primitive accessors are boxed to Boolean, Long or Integer here to fit the field adapters.
      this.truncatedAdapter.write(writer, object.truncated());
      writer.name("index");
      this.indexAdapter.write(writer, object.index());
      writer.name("parallel");
      this.parallelAdapter.write(writer, object.parallel());
      writer.name("failed");
      this.failedAdapter.write(writer, object.failed());
      writer.name("name");
      // A null name, or any other null object field, is written as JSON null; read then skips it
      // and keeps the default.
      this.nameAdapter.write(writer, object.name());
      writer.name("status");
      this.statusAdapter.write(writer, object.status());
      writer.name("type");
      this.typeAdapter.write(writer, object.type());
      // Keys differ from accessor names, e.g. outputUrl goes out as output_url; read must use the
      // same keys for a round trip.
      writer.name("output_url");
      this.outputUrlAdapter.write(writer, object.outputUrl());
      writer.name("start_time");
      this.startTimeAdapter.write(writer, object.startTime());
      writer.name("end_time");
      this.endTimeAdapter.write(writer, object.endTime());
      writer.name("canceled");
      this.canceledAdapter.write(writer, object.canceled());
      // stepNumber is the one field whose key is not a snake_case form of its accessor name.
      writer.name("step");
      this.stepNumberAdapter.write(writer, object.stepNumber());
      writer.name("run_time_millis");
      this.runTimeMillisAdapter.write(writer, object.runTimeMillis());
      writer.name("has_output");
      this.hasOutputAdapter.write(writer, object.hasOutput());
      writer.endObject();
    }

    @Override
    public BuildStep.Action read(final JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      // Every field starts at its default, so a key missing from the JSON keeps it; e.g. with no
      // index key and no setter call, index stays 0.
      boolean truncated = this.defaultTruncated;
      long index = this.defaultIndex;
      boolean parallel = this.defaultParallel;
      boolean failed = this.defaultFailed;
      String name = this.defaultName;
      String status = this.defaultStatus;
      String type = this.defaultType;
      String outputUrl = this.defaultOutputUrl;
      Date startTime = this.defaultStartTime;
      Date endTime = this.defaultEndTime;
      boolean canceled = this.defaultCanceled;
      int stepNumber = this.defaultStepNumber;
      long runTimeMillis = this.defaultRunTimeMillis;
      boolean hasOutput = this.defaultHasOutput;
      while (reader.hasNext()) {
        final String _name = reader.nextName();
        // Nulls are dropped before dispatch; without this, a null for a primitive field such as
        // failed would read as a null Boolean and throw on unboxing.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "truncated": {
            // Unboxing is safe here because nulls were skipped above; if a key repeats it is read
            // again and the last value wins.
            truncated = this.truncatedAdapter.read(reader);
            continue;
          }
          case "index": {
            index = this.indexAdapter.read(reader);
            continue;
          }
          case "parallel": {
            parallel = this.parallelAdapter.read(reader);
            continue;
          }
          case "failed": {
            failed = this.failedAdapter.read(reader);
            continue;
          }
          case "name": {
            name = this.nameAdapter.read(reader);
            continue;
          }
          case "status": {
            status = this.statusAdapter.read(reader);
            continue;
          }
          case "type": {
            type = this.typeAdapter.read(reader);
            continue;
          }
          case "output_url": {
            outputUrl = this.outputUrlAdapter.read(reader);
            continue;
          }
          case "start_time": {
            // Which date text parses depends on the Date adapter of the given Gson; a parse
            // failure is not caught and propagates out of read.
            startTime = this.startTimeAdapter.read(reader);
            continue;
          }
          case "end_time": {
            endTime = this.endTimeAdapter.read(reader);
            continue;
          }
          case "canceled": {
            canceled = this.canceledAdapter.read(reader);
            continue;
          }
          case "step": {
            stepNumber = this.stepNumberAdapter.read(reader);
            continue;
          }
          case "run_time_millis": {
            runTimeMillis = this.runTimeMillisAdapter.read(reader);
            continue;
          }
          case "has_output": {
            hasOutput = this.hasOutputAdapter.read(reader);
            continue;
          }
          default: {
            // Unknown keys are skipped with their whole value; known keys never reach here because
            // each case ends with continue.
            reader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the reader sits after this object, as an enclosing adapter
      // such as the action list in BuildStep expects.
      reader.endObject();
      // Arguments must follow the constructor's parameter order; several are adjacent booleans or
      // longs, so a swap would still compile but mix up values.
      return new AutoValue_BuildStep_Action(truncated, index, parallel, failed, name, status, type, outputUrl, startTime, endTime, canceled, stepNumber, runTimeMillis, hasOutput);
    }
  }

}
