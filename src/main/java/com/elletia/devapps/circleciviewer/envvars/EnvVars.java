/*
 * Contract for the environment variables screen: a View marker, a Presenter that the fragment
 * drives with EnvVar objects and a refresh call, and an Interactor that fetches, saves and deletes
 * for a project given by VCS type, username and project name.
 */
package com.elletia.devapps.circleciviewer.envvars;

import com.elletia.devapps.circleciviewer.BasicPresenter;
import com.elletia.devapps.circleciviewer.BasicView;
import com.elletia.devapps.circleciviewer.data.BasicInteractor;
import com.elletia.devapps.circleciviewer.data.network.DeleteResourceResponse;
import com.elletia.devapps.circleciviewer.envvars.network.EnvVar;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface EnvVars {

    interface View extends BasicView {}
    interface Presenter extends BasicPresenter {

        /**
         * EnvVarsFragment subscribes to this stream and passes each emitted list to its adapter.
         */
        Observable<List<EnvVar>> registerForEnvVarUpdates();

        Single<DeleteResourceResponse> onDeleteCommand(EnvVar envVarToDelete);

        Single<EnvVar> onSaveCommand(EnvVar envVarToSave);

        void onManualRefresh();
    }
    interface Interactor extends BasicInteractor {

        Single<List<EnvVar>> fetchEnvVars(String vcsType, String username, String projectName);

        Single<EnvVar> saveEnvVar(EnvVar toSave, String vcsType, String username, String projectName);

        /**
         * Takes the variable's name, last, while the presenter's delete takes the whole EnvVar.
         */
        Single<DeleteResourceResponse> deleteEnvVar(String vcsType, String username, String projectName, String envVarName);
    }
}
