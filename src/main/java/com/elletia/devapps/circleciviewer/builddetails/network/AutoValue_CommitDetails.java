/*
 * Converts the details of one commit to and from a flat JSON object with Gson, covering thirteen
 * fields: two Dates and eleven Strings. The outer class only forwards those values to its
 * superclass constructor. The nested adapter caches one Gson adapter per field when built, write
 * emits every field under a snake_case key, and read fills locals from matching keys. Defaults set
 * through the chained setters seed each read, so a key that is missing or null keeps its default.
 */
package com.elletia.devapps.circleciviewer.builddetails.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

final class AutoValue_CommitDetails extends $AutoValue_CommitDetails {

  AutoValue_CommitDetails(
      final Date authorDate,
      final String authorEmail,
      final String authorLogin,
      final String authorName,
      final String body,
      final String branch,
      final String commit,
      final Date committerDate,
      final String committerEmail,
      final String committerLogin,
      final String comitterName,
      final String commitUrl,
      final String subject) {
    super(authorDate, authorEmail, authorLogin, authorName, body, branch, commit, committerDate, committerEmail, committerLogin, comitterName, commitUrl, subject);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CommitDetails> {

    /**
     * One adapter per field, fetched once in the constructor so that write and read do no lookups.
     */
    private final TypeAdapter<Date> authorDateAdapter;
    private final TypeAdapter<String> authorEmailAdapter;
    private final TypeAdapter<String> authorLoginAdapter;
    private final TypeAdapter<String> authorNameAdapter;
    private final TypeAdapter<String> bodyAdapter;
    private final TypeAdapter<String> branchAdapter;
    private final TypeAdapter<String> commitAdapter;
    private final TypeAdapter<Date> committerDateAdapter;
    private final TypeAdapter<String> committerEmailAdapter;
    private final TypeAdapter<String> committerLoginAdapter;
    private final TypeAdapter<String> comitterNameAdapter;
    private final TypeAdapter<String> commitUrlAdapter;
    private final TypeAdapter<String> subjectAdapter;
    /**
     * All fallbacks start at null, so without setter calls an absent key yields a null field.
     */
    private Date defaultAuthorDate = null;
    private String defaultAuthorEmail = null;
    private String defaultAuthorLogin = null;
    private String defaultAuthorName = null;
    private String defaultBody = null;
    private String defaultBranch = null;
    private String defaultCommit = null;
    private Date defaultCommitterDate = null;
    private String defaultCommitterEmail = null;
    private String defaultCommitterLogin = null;
    private String defaultComitterName = null;
    private String defaultCommitUrl = null;
    private String defaultSubject = null;

    /**
     * The Gson passed in decides how the two Date fields are written and parsed.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.authorDateAdapter = gson.getAdapter(Date.class);
      this.authorEmailAdapter = gson.getAdapter(String.class);
      this.authorLoginAdapter = gson.getAdapter(String.class);
      this.authorNameAdapter = gson.getAdapter(String.class);
      this.bodyAdapter = gson.getAdapter(String.class);
      this.branchAdapter = gson.getAdapter(String.class);
      this.commitAdapter = gson.getAdapter(String.class);
      this.committerDateAdapter = gson.getAdapter(Date.class);
      this.committerEmailAdapter = gson.getAdapter(String.class);
      this.committerLoginAdapter = gson.getAdapter(String.class);
      this.comitterNameAdapter = gson.getAdapter(String.class);
      this.commitUrlAdapter = gson.getAdapter(String.class);
      this.subjectAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this for chaining and changes the default for every later read on this
     * instance, e.g. setDefaultBranch sets branch wherever the JSON has no usable branch key.
     */
    public GsonTypeAdapter setDefaultAuthorDate(final Date authorDate) {
      this.defaultAuthorDate = authorDate;
      return this;
    }

    public GsonTypeAdapter setDefaultAuthorEmail(final String authorEmail) {
      this.defaultAuthorEmail = authorEmail;
      return this;
    }

    public GsonTypeAdapter setDefaultAuthorLogin(final String authorLogin) {
      this.defaultAuthorLogin = authorLogin;
      return this;
    }

    public GsonTypeAdapter setDefaultAuthorName(final String authorName) {
      this.defaultAuthorName = authorName;
      return this;
    }

    public GsonTypeAdapter setDefaultBody(final String body) {
      this.defaultBody = body;
      return this;
    }

    public GsonTypeAdapter setDefaultBranch(final String branch) {
      this.defaultBranch = branch;
      return this;
    }

    public GsonTypeAdapter setDefaultCommit(final String commit) {
      this.defaultCommit = commit;
      return this;
    }

    public GsonTypeAdapter setDefaultCommitterDate(final Date committerDate) {
      this.defaultCommitterDate = committerDate;
      return this;
    }

    public GsonTypeAdapter setDefaultCommitterEmail(final String committerEmail) {
      this.defaultCommitterEmail = committerEmail;
      return this;
    }

    public GsonTypeAdapter setDefaultCommitterLogin(final String committerLogin) {
      this.defaultCommitterLogin = committerLogin;
      return this;
    }

    public GsonTypeAdapter setDefaultComitterName(final String comitterName) {
      this.defaultComitterName = comitterName;
      return this;
    }

    public GsonTypeAdapter setDefaultCommitUrl(final String commitUrl) {
      this.defaultCommitUrl = commitUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultSubject(final String subject) {
      this.defaultSubject = subject;
      return this;
    }

    @Override
    public void write(final JsonWriter writer, final CommitDetails object) throws IOException {
      // A null commit is written as JSON null, which read turns back into null.
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("author_date");
      // Null fields are written as JSON null instead of being left out, so every key is always
      // present in the output.
      this.authorDateAdapter.write(writer, object.authorDate());
      writer.name("author_email");
      this.authorEmailAdapter.write(writer, object.authorEmail());
      writer.name("author_login");
      this.authorLoginAdapter.write(writer, object.authorLogin());
      writer.name("author_name");
      this.authorNameAdapter.write(writer, object.authorName());
      writer.name("body");
      this.bodyAdapter.write(writer, object.body());
      writer.name("branch");
      this.branchAdapter.write(writer, object.branch());
      writer.name("commit");
      this.commitAdapter.write(writer, object.commit());
      writer.name("committer_date");
      this.committerDateAdapter.write(writer, object.committerDate());
      writer.name("committer_email");
      this.committerEmailAdapter.write(writer, object.committerEmail());
      writer.name("committer_login");
      this.committerLoginAdapter.write(writer, object.committerLogin());
      // The key is committer_name while the accessor and field are spelled comitterName; read maps
      // the same key back, so a round trip holds.
      writer.name("committer_name");
      this.comitterNameAdapter.write(writer, object.comitterName());
      writer.name("commit_url");
      this.commitUrlAdapter.write(writer, object.commitUrl());
      writer.name("subject");
      this.subjectAdapter.write(writer, object.subject());
      writer.endObject();
    }

    @Override
    public CommitDetails read(final JsonReader reader) throws IOException {
      // A top-level JSON null yields null instead of an object with all defaults.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      // Each local starts from its default, so a missing key keeps it; e.g. JSON without subject
      // and no setDefaultSubject call gives a null subject.
      Date authorDate = this.defaultAuthorDate;
      String authorEmail = this.defaultAuthorEmail;
      String authorLogin = this.defaultAuthorLogin;
      String authorName = this.defaultAuthorName;
      String body = this.defaultBody;
      String branch = this.defaultBranch;
      String commit = this.defaultCommit;
      Date committerDate = this.defaultCommitterDate;
      String committerEmail = this.defaultCommitterEmail;
      String committerLogin = this.defaultCommitterLogin;
      String comitterName = this.defaultComitterName;
      String commitUrl = this.defaultCommitUrl;
      String subject = this.defaultSubject;
      while (reader.hasNext()) {
        final String _name = reader.nextName();
        // All fields here are objects, so skipping nulls only means a JSON null keeps the default
        // instead of clearing it to null.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "author_date": {
            authorDate = this.authorDateAdapter.read(reader);
            continue;
          }
          case "author_email": {
            authorEmail = this.authorEmailAdapter.read(reader);
            continue;
          }
          case "author_login": {
            authorLogin = this.authorLoginAdapter.read(reader);
            continue;
          }
          case "author_name": {
            authorName = this.authorNameAdapter.read(reader);
            continue;
          }
          case "body": {
            body = this.bodyAdapter.read(reader);
            continue;
          }
          case "branch": {
            branch = this.branchAdapter.read(reader);
            continue;
          }
          case "commit": {
            // If a key repeats, each read overwrites the local and the last value wins.
            commit = this.commitAdapter.read(reader);
            continue;
          }
          case "committer_date": {
            // Which date text parses depends on the given Gson's Date adapter; a parse failure is
            // not caught and propagates out of read.
            committerDate = this.committerDateAdapter.read(reader);
            continue;
          }
          case "committer_email": {
            committerEmail = this.committerEmailAdapter.read(reader);
            continue;
          }
          case "committer_login": {
            committerLogin = this.committerLoginAdapter.read(reader);
            continue;
          }
          case "committer_name": {
            comitterName = this.comitterNameAdapter.read(reader);
            continue;
          }
          case "commit_url": {
            commitUrl = this.commitUrlAdapter.read(reader);
            continue;
          }
          case "subject": {
            subject = this.subjectAdapter.read(reader);
            continue;
          }
          default: {
            // Unknown keys are skipped with their whole value; known keys never reach here because
            // each case ends with continue.
            reader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the reader sits after this object for whatever reads next.
      reader.endObject();
      // Arguments must follow the constructor's parameter order; eleven of them are Strings, so a
      // swap would still compile but mix up fields.
      return new AutoValue_CommitDetails(authorDate, authorEmail, authorLogin, authorName, body, branch, commit, committerDate, committerEmail, committerLogin, comitterName, commitUrl, subject);
    }
  }

}
