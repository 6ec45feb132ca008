/*
 * Tells Gson how to read and write the CircleCI model types by returning, for each known type, the
 * adapter that the type's own static typeAdapter(Gson) method builds. Gson calls create once per
 * type it needs and caches the result, so the chain of checks runs only on the first lookup of
 * each type. A type the chain does not know gets null, which sends Gson on to its other factories.
 */
package com.elletia.devapps.circleciviewer.data.network;

import com.elletia.devapps.circleciviewer.artifacts.network.Artifact;
import com.elletia.devapps.circleciviewer.builddetails.network.BuildDetails;
import com.elletia.devapps.circleciviewer.builddetails.network.BuildNode;
import com.elletia.devapps.circleciviewer.builddetails.network.BuildStep;
import com.elletia.devapps.circleciviewer.builddetails.network.CommitDetails;
import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;
import com.elletia.devapps.circleciviewer.checkoutkeys.network.CheckoutKey;
import com.elletia.devapps.circleciviewer.overview.network.BuildTriggerRequest;
import com.elletia.devapps.circleciviewer.overview.network.ClearCacheResponse;
import com.elletia.devapps.circleciviewer.overview.network.Identity;
import com.elletia.devapps.circleciviewer.overview.network.OrganizationPrefs;
import com.elletia.devapps.circleciviewer.overview.network.OverviewInfo;
import com.elletia.devapps.circleciviewer.overview.network.Project;
import com.elletia.devapps.circleciviewer.overview.network.ProjectOverviewInfo;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class AutoValueGson_CircleCIAdapterFactory extends CircleCIAdapterFactory {
  @SuppressWarnings("unchecked, rawtypes")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // getRawType drops type arguments, so a request for List<Artifact> yields List, matches none
    // of the checks and falls through to null; Gson handles the list itself and then asks again
    // for Artifact.
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom also accepts subclasses, so any class extending Artifact gets Artifact's
    // adapter. The cast is unchecked because only the run-time match shows that the types agree.
    if (Artifact.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Artifact.typeAdapter(gson);
    }
    if (BuildNode.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BuildNode.typeAdapter(gson);
    }
    if (BuildDetails.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BuildDetails.typeAdapter(gson);
    }
    if (BuildStep.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BuildStep.typeAdapter(gson);
    }
    // Checks run top to bottom and the first match wins. If one listed type ever extends another,
    // the supertype's check must stay below the subtype's, or the subtype would get the
    // supertype's adapter.
    if (BuildStep.Action.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BuildStep.Action.typeAdapter(gson);
    }
    if (CommitDetails.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CommitDetails.typeAdapter(gson);
    }
    if (BuildSummary.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BuildSummary.typeAdapter(gson);
    }
    if (BuildSummary.CircleYml.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BuildSummary.CircleYml.typeAdapter(gson);
    }
    if (BuildSummary.User.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BuildSummary.User.typeAdapter(gson);
    }
    if (BuildSummary.BuildIndexEntry.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BuildSummary.BuildIndexEntry.typeAdapter(gson);
    }
    if (BuildSummary.Message.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BuildSummary.Message.typeAdapter(gson);
    }
    if (OrganizationPrefs.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OrganizationPrefs.typeAdapter(gson);
    }
    if (Identity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Identity.typeAdapter(gson);
    }
    if (ProjectOverviewInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProjectOverviewInfo.typeAdapter(gson);
    }
    if (BuildTriggerRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BuildTriggerRequest.typeAdapter(gson);
    }
    if (Project.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Project.typeAdapter(gson);
    }
    if (Project.Branch.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Project.Branch.typeAdapter(gson);
    }
    if (Project.TerseBuild.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Project.TerseBuild.typeAdapter(gson);
    }
    if (Project.SshKey.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Project.SshKey.typeAdapter(gson);
    }
    if (Project.FeatureFlags.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Project.FeatureFlags.typeAdapter(gson);
    }
    if (OverviewInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OverviewInfo.typeAdapter(gson);
    }
    if (ClearCacheResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ClearCacheResponse.typeAdapter(gson);
    }
    // ErrorBody and DeleteResourceResponse belong to this package, so error payloads are parsed
    // through the same factory as the feature models.
    if (ErrorBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ErrorBody.typeAdapter(gson);
    }
    if (DeleteResourceResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeleteResourceResponse.typeAdapter(gson);
    }
    if (CheckoutKey.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CheckoutKey.typeAdapter(gson);
    }
    // For a TypeAdapterFactory, null means the type is unsupported, not that an error occurred;
    // Gson moves on to the next registered factory.
    return null;
  }
}
