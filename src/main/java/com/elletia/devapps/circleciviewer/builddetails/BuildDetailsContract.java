/*
 * Ties the build details screen together. The presenter exposes streams of refreshing state, build
 * details, email send events and other-build navigation events, and it receives manual refresh,
 * email click and other-build click actions. The interactor fetches one build's details as a
 * Single, keyed by VCS type, user, project and build number. View adds nothing to BasicView.
 */
package com.elletia.devapps.circleciviewer.builddetails;

import com.elletia.devapps.circleciviewer.BasicView;
import com.elletia.devapps.circleciviewer.builddetails.network.BuildDetails;
import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;
import com.elletia.devapps.circleciviewer.config.Config;
import com.elletia.devapps.circleciviewer.helper.BuildUrlHelper;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface BuildDetailsContract {

    interface View extends BasicView {

    }

    interface Presenter extends Config.Presenter {

        Observable<Boolean> registerForDataRefreshingChanges();

        Observable<BuildDetails> registerForBuildDetailsUpdates();

        Observable<EmailSendEvent> registerForEmailSendEvents();

        Observable<BuildUrlHelper> registerForViewBuildDetailsEvents();

        void onManualRefresh();

        void onEmailAddressClick(EmailAddressClickEvent clickEvent);

        void onOtherBuildClick(BuildSummary.BuildIndexEntry entry);
    }

    interface Interactor extends Config.Interactor {

        Single<BuildDetails> getBuildDetails(String vcsType, String user, String project, int buildNumber);
    }
}
