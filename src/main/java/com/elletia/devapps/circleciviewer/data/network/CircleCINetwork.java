/*
 * Declares the CircleCI v1.1 REST calls the app makes as a Retrofit service interface.
 * NetworkDataSourceModule turns it into a working client with retrofit.create. Every method
 * returns a Call that sends nothing until execute or enqueue is called on it. Each call carries
 * the API token as the circle-token query parameter, and the @Path values fill the URL segments
 * that pick a project, build, variable or key. Replies are decoded into the declared types by the
 * Gson converter the module installs. Many methods hit the same URL and differ only in which query
 * parameters they add.
 */
package com.elletia.devapps.circleciviewer.data.network;

import com.elletia.devapps.circleciviewer.artifacts.network.Artifact;
import com.elletia.devapps.circleciviewer.builddetails.network.BuildDetails;
import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;
import com.elletia.devapps.circleciviewer.checkoutkeys.network.CheckoutKey;
import com.elletia.devapps.circleciviewer.envvars.network.EnvVar;
import com.elletia.devapps.circleciviewer.overview.network.BuildTriggerRequest;
import com.elletia.devapps.circleciviewer.overview.network.ClearCacheResponse;
import com.elletia.devapps.circleciviewer.overview.network.OverviewInfo;
import com.elletia.devapps.circleciviewer.overview.network.Project;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CircleCINetwork {

    // account stuff
    @GET("/api/v1.1/me")
    Call<OverviewInfo> getOverview(@Query("circle-token") String apiToken);

    // project stuff
    @GET("/api/v1.1/projects")
    Call<List<Project>> getAllProjects(@Query("circle-token") String apiToken);

    /**
     * Sends the BuildTriggerRequest, serialized by the Gson converter, as the JSON body of a POST
     * to the project URL itself, with no branch segment. Retrofit rejects a null body before any
     * request is made.
     */
    @POST("/api/v1.1/project/{vcs_type}/{username}/{project_name}")
    Call<BuildSummary> buildMaster(@Body BuildTriggerRequest triggerRequest,
                                   @Path("vcs_type") String vcsType,
                                   @Path("username") String username,
                                   @Path("project_name") String repo,
                                   @Query("circle-token") String apiToken);

    /**
     * Same POST as the overload above but without a body parameter, so Retrofit sends an empty
     * request body. Java picks this overload when no BuildTriggerRequest is passed.
     */
    @POST("/api/v1.1/project/{vcs_type}/{username}/{project_name}")
    Call<BuildSummary> buildMaster(@Path("vcs_type") String vcsType,
                                   @Path("username") String username,
                                   @Path("project_name") String repo,
                                   @Query("circle-token") String apiToken);

    /**
     * Puts the branch in a final path segment after tree, so branch dev on project app gives
     * /project/{vcs_type}/{username}/app/tree/dev. The value is percent-encoded as a path segment.
     */
    @POST("/api/v1.1/project/{vcs_type}/{username}/{project_name}/tree/{branch}")
    Call<BuildSummary> buildBranchWithArguments(@Body BuildTriggerRequest triggerRequest,
                                                @Path("vcs_type") String vcsType,
                                                @Path("username") String username,
                                                @Path("project_name") String projectName,
                                                @Path("branch") String branchName,
                                                @Query("circle-token") String apiToken);

    /**
     * Bodyless twin of buildBranchWithArguments; as with the project-level overload, Retrofit
     * sends an empty body for this POST.
     */
    @POST("/api/v1.1/project/{vcs_type}/{username}/{project_name}/tree/{branch}")
    Call<BuildSummary> buildBranch(@Path("vcs_type") String vcsType,
                                   @Path("username") String username,
                                   @Path("project_name") String projectName,
                                   @Path("branch") String branchName,
                                   @Query("circle-token") String apiToken);

    /**
     * Fetches the project's build list with no filter, limit or offset, so the token is the only
     * query parameter sent.
     */
    @GET("/api/v1.1/project/{vcs_type}/{username}/{project_name}")
    Call<List<BuildSummary>> getProjectBuildSummaries(@Path("vcs_type") String vcsType,
                                                      @Path("username") String username,
                                                      @Path("project_name") String repo,
                                                      @Query("circle-token") String apiToken);

    /**
     * Always sends both limit and offset, since an int cannot be null. Query parameters follow
     * declaration order, so limit 20 and offset 40 give ?circle-token=T&limit=20&offset=40.
     */
    @GET("/api/v1.1/project/{vcs_type}/{username}/{project_name}")
    Call<List<BuildSummary>> getProjectBuildSummaries(@Path("vcs_type") String vcsType,
                                                      @Path("username") String username,
                                                      @Path("project_name") String repo,
                                                      @Query("circle-token") String apiToken,
                                                      @Query("limit") int limit,
                                                      @Query("offset") int offset);

    /**
     * Adds filter to the project build query. A null status makes Retrofit drop the parameter,
     * which yields the same request as the plain overload.
     */
    @GET("/api/v1.1/project/{vcs_type}/{username}/{project_name}")
    Call<List<BuildSummary>> getProjectBuildSummariesWithStatusFilter(@Path("vcs_type") String vcsType,
                                                                      @Path("username") String username,
                                                                      @Path("project_name") String repo,
                                                                      @Query("circle-token") String apiToken,
                                                                      @Query("filter") String status);

    /**
     * Offset only: offset 30 gives ?circle-token=T&offset=30, with no limit sent.
     */
    @GET("/api/v1.1/project/{vcs_type}/{username}/{project_name}")
    Call<List<BuildSummary>> getProjectBuildSummariesWithOffset(@Path("vcs_type") String vcsType,
                                                                @Path("username") String username,
                                                                @Path("project_name") String repo,
                                                                @Query("circle-token") String apiToken,
                                                                @Query("offset") int offset);

    /**
     * Limit only. A value of 0 is still sent as limit=0, because a primitive int has no absent
     * state.
     */
    @GET("/api/v1.1/project/{vcs_type}/{username}/{project_name}")
    Call<List<BuildSummary>> getProjectBuildSummariesWithLimit(@Path("vcs_type") String vcsType,
                                                               @Path("username") String username,
                                                               @Path("project_name") String repo,
                                                               @Query("circle-token") String apiToken,
                                                               @Query("limit") int limit);

    /**
     * Filter, then limit. Together, these variants let a caller send any mix of the three query
     * parameters without passing placeholder values.
     */
    @GET("/api/v1.1/project/{vcs_type}/{username}/{project_name}")
    Call<List<BuildSummary>> getBuildSummariesWithStatusFilterAndLimit(@Path("vcs_type") String vcsType,
                                                                       @Path("username") String username,
                                                                       @Path("project_name") String repo,
                                                                       @Query("circle-token") String apiToken,
                                                                       @Query("filter") String status,
                                                                       @Query("limit") int limit);

    @GET("/api/v1.1/project/{vcs_type}/{username}/{project_name}")
    Call<List<BuildSummary>> getBuildSummariesWithStatusFilterAndOffset(@Path("vcs_type") String vcsType,
                                                                        @Path("username") String username,
                                                                        @Path("project_name") String repo,
                                                                        @Query("circle-token") String apiToken,
                                                                        @Query("filter") String status,
                                                                        @Query("offset") int offset);

    /**
     * Sends filter, then offset, then limit, so offset 40 and limit 20 produce
     * &offset=40&limit=20. That is the reverse of the order in the six-argument
     * getProjectBuildSummaries.
     */
    @GET("/api/v1.1/project/{vcs_type}/{username}/{project_name}")
    Call<List<BuildSummary>> getProjectBuildSummariesWithStatusFilterOffsetAndLimit(@Path("vcs_type") String vcsType,
                                                                                    @Path("username") String username,
                                                                                    @Path("project_name") String repo,
                                                                                    @Query("circle-token") String apiToken,
                                                                                    @Query("filter") String status,
                                                                                    @Query("offset") int offset,
                                                                                    @Query("limit") int limit);

    /**
     * Same query family on recent-builds, which takes no path segments. The token is the only
     * input here.
     */
    @GET("/api/v1.1/recent-builds")
    Call<List<BuildSummary>> getRecentBuilds(@Query("circle-token") String apiToken);

    /**
     * Limit only; limit 10 appends &limit=10 after the token.
     */
    @GET("/api/v1.1/recent-builds")
    Call<List<BuildSummary>> getRecentBuildsWithLimit(@Query("circle-token") String apiToken,
                                                      @Query("limit") int limit);

    /**
     * Offset only; paging forward means raising offset by the page size, for example 0, 10, 20.
     */
    @GET("/api/v1.1/recent-builds")
    Call<List<BuildSummary>> getRecentBuildsWithOffset(@Query("circle-token") String apiToken,
                                                       @Query("offset") int offset);

    /**
     * Status filter only; a null status gives the same request as getRecentBuilds.
     */
    @GET("/api/v1.1/recent-builds")
    Call<List<BuildSummary>> getRecentBuildsWithStatusFilter(@Query("circle-token") String apiToken,
                                                             @Query("filter") String status);

    /**
     * Filter, then limit, appended in that order after the token.
     */
    @GET("/api/v1.1/recent-builds")
    Call<List<BuildSummary>> getRecentBuildsWithStatusFilterAndLimit(@Query("circle-token") String apiToken,
                                                                     @Query("filter") String status,
                                                                     @Query("limit") int limit);

    /**
     * Filter, then offset; both ints and strings are converted with their plain text form.
     */
    @GET("/api/v1.1/recent-builds")
    Call<List<BuildSummary>> getRecentBuildsWithStatusFilterAndOffset(@Query("circle-token") String apiToken,
                                                                      @Query("filter") String status,
                                                                      @Query("offset") int offset);

    /**
     * All three options, in the order filter, offset, limit, matching the project-level method
     * with the same suffix.
     */
    @GET("/api/v1.1/recent-builds")
    Call<List<BuildSummary>> getRecentBuildsWithStatusFilterOffsetAndLimit(@Query("circle-token") String apiToken,
                                                                           @Query("filter") String status,
                                                                           @Query("offset") int offset,
                                                                           @Query("limit") int limit);

    // build cache
    @DELETE("/api/v1.1/project/{vcs_type}/{username}/{project_name}/build-cache")
    Call<ClearCacheResponse> deleteCache(@Path("vcs_type") String vcsType,
                                         @Path("username") String username,
                                         @Path("project_name") String projectName,
                                         @Query("circle-token") String apiToken);

    // build details
    @GET("/api/v1.1/project/{vcs_type}/{username}/{project_name}/{build_num}")
    Call<BuildDetails> getDetails(@Path("vcs_type") String vcsType,
                                  @Path("username") String username,
                                  @Path("project_name") String projectName,
                                  @Path("build_num") int buildNum,
                                  @Query("circle-token") String apiToken);

    // build management
    @POST("/api/v1.1/project/{vcs_type}/{username}/{project_name}/{build_num}/cancel")
    Call<BuildSummary> cancelBuild(@Path("vcs_type") String vcsType,
                                   @Path("username") String username,
                                   @Path("project_name") String projectName,
                                   @Path("build_num") int buildNumber,
                                   @Query("circle-token") String apiToken);

    /**
     * POSTs to the retry endpoint for one build number with an empty body. The reply is decoded as
     * a BuildSummary, as in cancelBuild.
     */
    @POST("/api/v1.1/project/{vcs_type}/{username}/{project_name}/{build_num}/retry")
    Call<BuildSummary> rebuild(@Path("vcs_type") String vcsType,
                               @Path("username") String username,
                               @Path("project_name") String projectName,
                               @Path("build_num") int buildNumber,
                               @Query("circle-token") String apiToken);

    // artifacts
    @GET("/api/v1.1/project/{vcs_type}/{username}/{project_name}/{build_num}/artifacts")
    Call<List<Artifact>> getArtifacts(@Path("vcs_type") String vcsType,
                                      @Path("username") String username,
                                      @Path("project_name") String projectName,
                                      @Path("build_num") int buildNumber,
                                      @Query("circle-token") String apiToken);

    // environment variables
    @GET("/api/v1.1/project/{vcs_type}/{username}/{project_name}/envvar")
    Call<List<EnvVar>> projectEnvVars(@Path("vcs_type") String vcsType,
                                      @Path("username") String username,
                                      @Path("project_name") String projectName,
                                      @Query("circle-token") String apiToken);

    /**
     * Sends the EnvVar as the JSON body and decodes the reply as an EnvVar, so one type serves
     * both request and response.
     */
    @POST("/api/v1.1/project/{vcs_type}/{username}/{project_name}/envvar")
    Call<EnvVar> createEnvVar(@Body EnvVar envVarRequest,
                              @Path("vcs_type") String vcsType,
                              @Path("username") String username,
                              @Path("project_name") String projectName,
                              @Query("circle-token") String apiToken);

    /**
     * Reads one variable by name. varName is percent-encoded into the last path segment, and
     * Retrofit rejects a null name before sending.
     */
    @GET("/api/v1.1/project/{vcs_type}/{username}/{project_name}/envvar/{var_name}")
    Call<EnvVar> getEnvVar(@Path("vcs_type") String vcsType,
                           @Path("username") String username,
                           @Path("project_name") String projectName,
                           @Path("var_name") String varName,
                           @Query("circle-token") String apiToken);

    /**
     * Deletes the named variable. The reply is decoded as a DeleteResourceResponse, which carries
     * only a message string.
     */
    @DELETE("/api/v1.1/project/{vcs_type}/{username}/{project_name}/envvar/{var_name}")
    Call<DeleteResourceResponse> deleteEnvVar(@Path("vcs_type") String vcsType,
                                              @Path("username") String username,
                                              @Path("project_name") String projectName,
                                              @Path("var_name") String varName,
                                              @Query("circle-token") String apiToken);

    // checkout keys
    @GET("/api/v1.1/project/{vcs_type}/{username}/{project_name}/checkout-key")
    Call<List<CheckoutKey>> projectCheckoutKeys(@Path("vcs_type") String vcsType,
                                                @Path("username") String username,
                                                @Path("project_name") String projectName,
                                                @Query("circle-token") String apiToken);

    /**
     * Deletes one checkout key, picked by the fingerprint in the last path segment. The reply type
     * is the same DeleteResourceResponse used for variables.
     */
    @DELETE("/api/v1.1/project/{vcs_type}/{username}/{project_name}/checkout-key/{fingerprint}")
    Call<DeleteResourceResponse> deleteCheckoutKey(@Path("vcs_type") String vcsType,
                                                   @Path("username") String username,
                                                   @Path("project_name") String projectName,
                                                   @Path("fingerprint") String fingerprint,
                                                   @Query("circle-token") String apiToken);
}
