/*
 * Presenter for a single project's builds, built by the module only from a non-null, valid helper.
 * The constructor copies the helper's vcs type, user name and project name, turning null parts
 * into empty strings so the interactor never receives null. Each fetch asks the inherited
 * interactor for that project's build summaries and delivers them to the given observer. The
 * refresh event name it reports is a fixed constant.
 */
package com.elletia.devapps.circleciviewer.builds;

import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;
import com.elletia.devapps.circleciviewer.helper.ProjectUrlHelper;
import com.elletia.devapps.circleciviewer.helper.StringUtil;

import io.reactivex.SingleObserver;

import java.util.List;

class SpecificProjectBuildsPresenterImpl extends BaseBuildsPresenter {

    private static final String EVENT_SPECIFIC_PROJECT_BUILDS_FETCH = "specific_project_builds_fetch";

    private final String vcsType;
    private final String userName;
    private final String projectName;

    public SpecificProjectBuildsPresenterImpl(Builds.Interactor interactor, ProjectUrlHelper puh) {
        super(interactor);
        vcsType = StringUtil.nullToEmpty(puh.getVcsType());
        userName = StringUtil.nullToEmpty(puh.getUsername());
        projectName = StringUtil.nullToEmpty(puh.getProjectName());
    }

    @Override protected void fetchBuildSummaries(SingleObserver<List<BuildSummary>> observer) {
        interactor.fetchProjectBuildSummaries(vcsType, userName, projectName).subscribe(observer);
    }

    @Override protected String buildSummaryListRefreshedEventName() { return EVENT_SPECIFIC_PROJECT_BUILDS_FETCH; }
}
