/*
 * Carries an error either as one of the Code constants or as a Throwable, and turns it into a
 * user-facing message from Android resources. Codes in the 1000s cover empty results and codes in
 * the 2000s cover entries missing a required field. A summary built from a Throwable always has
 * code NONE. Its message comes from the throwable itself, except that InvalidCircleTokenException
 * maps to a hint to reset the token in settings.
 */
package com.elletia.devapps.circleciviewer;

import android.content.res.Resources;

import com.elletia.devapps.circleciviewer.data.network.InvalidCircleTokenException;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.util.Objects;

public class ErrorSummary {

  /**
   * Has no Retention annotation, so the default CLASS retention applies; the members are plain int
   * constants used as error codes.
   */
  @Target({ ElementType.METHOD, ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER })
  public @interface Code {
    int NONE = 0;
    int NO_PROJECTS_RETURNED = 1000;
    int NO_BUILD_SUMMARIES_RETURNED = 1001;
    int NO_CHECKOUT_KEYS_RETURNED = 1002;
    int NO_ENV_VARS_RETURNED = 1003;
    int NO_BUILD_DETAILS_RETURNED = 1004;
    int NO_ARTIFACTS_RETURNED = 1005;

    int ENV_VAR_WITHOUT_NAME = 2001;
    int CHECKOUT_KEY_WITHOUT_FINGERPRINT = 2000;
  }

  private final Throwable t;
  @Code private final int code;

  public ErrorSummary(@Code int code) {
    this(code, null);
  }

  public ErrorSummary(Throwable t) {
    this(Code.NONE, t);
  }

  private ErrorSummary(@Code int code, Throwable t) {
    this.code = code;
    this.t = t;
  }

  @Code
  public int getCode() {
    return code;
  }

  /**
   * Never returns null. With no stored throwable it creates a new empty Throwable on each call, so
   * use containsThrowable to tell the two cases apart.
   */
  public Throwable getThrowable() {
    return t == null ? new Throwable() : t;
  }

  public boolean containsThrowable() {
    return t != null;
  }

  /**
   * Example: new ErrorSummary(new IOException("timeout")) has code NONE and returns "timeout",
   * while a throwable with a null message yields null. With no resources, or for a code outside
   * this list, the fixed English text "Unknown error" is returned.
   */
  public String getMessage(Resources res) {
    if (res == null) {
      return "Unknown error";
    }

    switch (code) {
      case Code.NONE:
        return containsThrowable() ? messageFromThrowable(t, res): res.getString(R.string.unknown_error);
      case Code.NO_PROJECTS_RETURNED:
        return res.getString(R.string.no_projects_found);
      case Code.NO_BUILD_SUMMARIES_RETURNED:
        return res.getString(R.string.no_build_summaries_found);
      case Code.NO_CHECKOUT_KEYS_RETURNED:
        return res.getString(R.string.no_checkout_keys_found);
      case Code.NO_ENV_VARS_RETURNED:
        return res.getString(R.string.no_env_vars_found);
      case Code.NO_BUILD_DETAILS_RETURNED:
        return res.getString(R.string.no_build_details_found);
      case Code.NO_ARTIFACTS_RETURNED:
        return res.getString(R.string.no_build_artifacts_found);
      case Code.ENV_VAR_WITHOUT_NAME:
        return res.getString(R.string.env_var_must_have_name);
      case Code.CHECKOUT_KEY_WITHOUT_FINGERPRINT:
        return res.getString(R.string.checkout_key_has_no_fingerprint);
      default:
        return "Unknown error";
    }
  }

  /**
   * Throwables compare with Throwable.equals, which is identity unless a subclass overrides it, so
   * two summaries wrapping separate but similar exceptions are unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ErrorSummary that = (ErrorSummary) o;

    return code == that.code && Objects.equals(t, that.t);
  }

  @Override
  public int hashCode() {
    return Objects.hash(code, t);
  }

  private String messageFromThrowable(Throwable t, Resources res) {
    if (t instanceof InvalidCircleTokenException) {
      return res.getString(R.string.circleci_rejected_token_reset_in_settings);
    }
    return t.getMessage();
  }
}
