/*
 * Drives the build details screen: on ready it fetches one build through the interactor and pushes
 * the result, the refresh state and any error to the view through emitters captured when the view
 * subscribes to the register methods. A click on an author or committer address is logged to
 * analytics and, if the address passes the regex, turned into an EmailSendEvent. A click on
 * another build becomes a new BuildUrlHelper for the same project. The register methods must be
 * subscribed to before onReady or any click, because each emitter field stays null until then and
 * is used without a check.
 */
package com.elletia.devapps.circleciviewer.builddetails;

import com.elletia.devapps.circleciviewer.ErrorSummary;
import com.elletia.devapps.circleciviewer.builddetails.network.BuildDetails;
import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;
import com.elletia.devapps.circleciviewer.config.ConfigPresenter;
import com.elletia.devapps.circleciviewer.helper.BuildUrlHelper;
import com.elletia.devapps.circleciviewer.rx.RxHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

class BuildDetailsPresenter extends ConfigPresenter<BuildDetailsContract.Interactor>
        implements BuildDetailsContract.Presenter {

    private static final String EVENT_USER_CLICKED_EMAIL = "user_clicked_email";
    private static final String ATTRIBUTE_KEY_VALID_EMAIL = "email_valid";
    private static final String ATTRIBUTE_KEY_EMAIL_NULL = "email_null";
    private static final String ATTRIBUTE_KEY_TYPE = "email_type";
    private static final String ATTRIBUTE_VALUE_AUTHOR = "author";
    private static final String ATTRIBUTE_VALUE_COMMITTER = "committer";
    private static final Pattern emailRegex = Pattern.compile(
            "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    /**
     * Identifies the build shown here; its project fields are reused when another build of the
     * same project is opened.
     */
    private BuildUrlHelper buh;
    /**
     * Each emitter is set by the matching register method and used by the click and load callbacks
     * below.
     */
    private ObservableEmitter<BuildDetails> buildDetailsEmitter;
    private ObservableEmitter<EmailSendEvent> emailSendEmitter;
    private ObservableEmitter<BuildUrlHelper> viewBuildEmitter;
    private ObservableEmitter<Boolean> dataRefreshingChangeEmitter;

    public BuildDetailsPresenter(BuildUrlHelper buh, BuildDetailsContract.Interactor interactor) {
        super(interactor);
        this.buh = buh;
    }

    @Override
    public void onReady() {
        super.onReady();
        // Only the initial load records app_retrieved_builddetails.
        retrieveBuildDetails(true);
    }

    @Override
    public Observable<Boolean> registerForDataRefreshingChanges() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> e) throws Exception {
                // Keeps the first emitter while it is live; a later subscriber's emitter is
                // dropped until the first is disposed, so events reach one subscriber at a time.
                // The other register methods follow the same rule.
                dataRefreshingChangeEmitter = RxHelper.isNullOrDisposed(dataRefreshingChangeEmitter) ? e : dataRefreshingChangeEmitter;
            }
        });
    }

    @Override
    public Observable<BuildDetails> registerForBuildDetailsUpdates() {
        return Observable.create(new ObservableOnSubscribe<BuildDetails>() {
            @Override
            public void subscribe(ObservableEmitter<BuildDetails> emitter) throws Exception {
                buildDetailsEmitter = RxHelper.isNullOrDisposed(buildDetailsEmitter)
                        ? emitter
                        : buildDetailsEmitter;
            }
        });
    }

    @Override
    public Observable<EmailSendEvent> registerForEmailSendEvents() {
        return Observable.create(new ObservableOnSubscribe<EmailSendEvent>() {
            @Override
            public void subscribe(ObservableEmitter<EmailSendEvent> emitter) throws Exception {
                emailSendEmitter = RxHelper.isNullOrDisposed(emailSendEmitter)
                        ? emitter
                        : emailSendEmitter;
            }
        });
    }

    @Override
    public Observable<BuildUrlHelper> registerForViewBuildDetailsEvents() {
        return Observable.create(new ObservableOnSubscribe<BuildUrlHelper>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BuildUrlHelper> emitter) throws Exception {
                viewBuildEmitter = RxHelper.isNullOrDisposed(viewBuildEmitter) ? emitter : viewBuildEmitter;
            }
        });
    }

    @Override
    public void onEmailAddressClick(EmailAddressClickEvent event) {
        if (event == null) {
            return;
        }

        // AUTHOR picks the author address; any other type value falls back to the committer
        // address.
        String email = event.type == EmailAddressClickEvent.Type.AUTHOR
                ? event.buildDetails.authorEmail()
                : event.buildDetails.committerEmail();

        // Logging comes before validation, so clicks on null or malformed addresses are still
        // counted.
        logEmailAddressClickToAma(email, event.type);

        // Null or non-matching addresses stop here, so no mail event is emitted for them.
        if (email == null || !emailRegex.matcher(email).matches()) {
            return;
        }

        String suffix = "This requires your attention";
        // The subject reads like "myrepo #42". The suffix becomes the last line of the mail
        // text built by EmailSendEvent.
        emailSendEmitter.onNext(new EmailSendEvent(event.buildDetails.buildUrl(),
                event.buildDetails.status(),
                event.buildDetails.subject(),
                suffix,
                event.buildDetails.repoName() + " #" + event.buildDetails.buildNumber(),
                email));
    }

    @Override
    public void onOtherBuildClick(BuildSummary.BuildIndexEntry buildIndexEntry) {
        if (buildIndexEntry == null) {
            return;
        }
        interactor.analytics().recordEvent("user_clicked_other_build");

        // Only the build number changes; VCS type, user and project come from the current build.
        BuildUrlHelper buh = new BuildUrlHelper(this.buh.getVcsType(),
                this.buh.getUsername(),
                this.buh.getProjectName(),
                buildIndexEntry.buildNumber());
        viewBuildEmitter.onNext(buh);
    }

    @Override
    public void onManualRefresh() {
        interactor.analytics().recordEvent("user_refreshed_builddetails");
        // A manual refresh skips the initial-load event; both paths end by emitting false on the
        // refresh emitter.
        retrieveBuildDetails(false);
    }

    private void retrieveBuildDetails(boolean isInitialLoad) {
        if (isInitialLoad) {
            interactor.analytics().recordEvent("app_retrieved_builddetails");
        }
        interactor.getBuildDetails(buh.getVcsType(), buh.getUsername(), buh.getProjectName(), buh.getBuildNumber())
                .subscribe(new SingleObserver<BuildDetails>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {/* nothing to do here */}

                    @Override
                    public void onSuccess(@NonNull BuildDetails buildDetails) {
                        // Details are emitted before the refresh flag clears, so the view already
                        // holds the new data when the refresh state ends.
                        buildDetailsEmitter.onNext(buildDetails);
                        dataRefreshingChangeEmitter.onNext(false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the refresh state is cleared first, then the throwable is
                        // wrapped in an ErrorSummary and sent on the inherited errorEmitter.
                        dataRefreshingChangeEmitter.onNext(false);
                        errorEmitter.onNext(new ErrorSummary(e));
                    }
                });
    }

    private void logEmailAddressClickToAma(String email, @EmailAddressClickEvent.Type int type) {
        Map<String, String> attributes = new HashMap<>(3);
        // COMMITTER maps to committer; every other type value is reported as author.
        String emailType = type == EmailAddressClickEvent.Type.COMMITTER
                ? ATTRIBUTE_VALUE_COMMITTER
                : ATTRIBUTE_VALUE_AUTHOR;

        // Values are the strings true or false; a null address gives email_valid false and
        // email_null true.
        attributes.put(ATTRIBUTE_KEY_VALID_EMAIL, String.valueOf(email != null && emailRegex.matcher(email).matches()));
        attributes.put(ATTRIBUTE_KEY_EMAIL_NULL, String.valueOf(email == null));
        attributes.put(ATTRIBUTE_KEY_TYPE, emailType);

        interactor.analytics().recordEvent(EVENT_USER_CLICKED_EMAIL, attributes, null);
    }
}
