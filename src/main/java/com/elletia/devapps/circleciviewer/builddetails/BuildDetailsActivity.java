/*
 * Shows one build's details: a list of build steps, and a bottom sheet with the status, branch,
 * subject, emails, previous builds and duration. onCreate injects a presenter configured from the
 * launching intent's URI and then looks up the views. registerObservers subscribes four observers
 * to the presenter's lifecycle-bound streams. Each build-details emission re-renders the views and
 * reattaches click listeners that report back to the presenter. The presenter's email and
 * other-build events then start an email intent or another instance of this activity.
 * renderViewFrom uses the views found in onCreate, so no details may arrive before that lookup.
 */
package com.elletia.devapps.circleciviewer.builddetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.VisibleForTesting;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elletia.devapps.circleciviewer.App;
import com.elletia.devapps.circleciviewer.BaseActivity;
import com.elletia.devapps.circleciviewer.R;
import com.elletia.devapps.circleciviewer.builddetails.network.BuildDetails;
import com.elletia.devapps.circleciviewer.builds.BuildItemViewHelper;
import com.elletia.devapps.circleciviewer.config.Config;
import com.elletia.devapps.circleciviewer.helper.BuildUrlHelper;
import com.elletia.devapps.circleciviewer.helper.StringUtil;
import com.elletia.devapps.circleciviewer.rx.DisposeOnCompleteObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

public class BuildDetailsActivity extends BaseActivity {

    /**
     * Attaches the build's URI as intent data, which onCreate uses both for the presenter's
     * BuildUrlHelper and for the title. A null URI is simply not set.
     */
    public static Intent intent(Context context, Uri uri) {
        Intent ret = new Intent(context, BuildDetailsActivity.class);
        if (uri != null) {
            ret.setData(uri);
        }
        return ret;
    }

    @Inject BuildDetailsContract.Presenter presenter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private NestedScrollView bottomSheet;
    @VisibleForTesting BottomSheetBehavior<NestedScrollView> bottomSheetBehavior;
    private TextView statusText;
    private TextView branchText;
    private TextView subjectText;
    private Button committerEmailText;
    private Button authorEmailText;
    private Button previousBuildText;
    private Button previousSuccessfulBuildText;
    private TextView durationText;
    private BuildStepsRecyclerAdapter recyclerAdapter;

    /**
     * Mirrors the presenter's refreshing flag onto the swipe spinner. On error the spinner is
     * turned off, so it cannot be left spinning.
     */
    @VisibleForTesting final DisposeOnCompleteObserver<Boolean> dataRefreshingChangesObserver =
            new DisposeOnCompleteObserver<Boolean>() {
                @Override public void onNext(Boolean refreshing) { swipeRefreshLayout.setRefreshing(refreshing); }
                @Override public void onError(Throwable e) { swipeRefreshLayout.setRefreshing(false); }
            };

    @VisibleForTesting final DisposeOnCompleteObserver<BuildDetails> buildDetailsUpdatesObserver =
            new DisposeOnCompleteObserver<BuildDetails>() {
                // Errors on the details stream are ignored, so the last rendered details stay on
                // screen.
                @Override public void onNext(BuildDetails bd) { renderViewFrom(bd); }
                @Override public void onError(Throwable e) {}
            };

    final DisposeOnCompleteObserver<EmailSendEvent> emailSendObserver =
            new DisposeOnCompleteObserver<EmailSendEvent>() {
                @Override
                public void onNext(@NonNull EmailSendEvent emailSendEvent) {
                    // Sends the recipients, subject and body as ACTION_SEND extras with the
                    // message/rfc822 type, which targets apps that handle email.
                    startActivity(new Intent(Intent.ACTION_SEND)
                            .putExtra(Intent.EXTRA_EMAIL, emailSendEvent.getRecipients())
                            .putExtra(Intent.EXTRA_SUBJECT, emailSendEvent.getSubject())
                            .putExtra(Intent.EXTRA_TEXT, emailSendEvent.getBody())
                            .setType("message/rfc822")
                    );
                }
                @Override public void onError(@NonNull Throwable e) {}
            };

    @VisibleForTesting final DisposeOnCompleteObserver<BuildUrlHelper> viewOtherBuildObserver =
            new DisposeOnCompleteObserver<BuildUrlHelper>() {
                @Override
                public void onNext(BuildUrlHelper uh) {
                    // Another build opens in a new instance of this same activity, with the
                    // helper's URI as the intent data.
                    startActivity(BuildDetailsActivity.intent(BuildDetailsActivity.this, uh.toUri()));
                }
                @Override public void onError(Throwable e) {}
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build_details);

        // The component is configured with a BuildUrlHelper built from the intent data, which the
        // module hands to the presenter. Injection must come before the refresh listener and
        // registerObservers touch the presenter.
        App.components(this)
                .config(this, new BuildUrlHelper(getIntent().getData()))
                .inject(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        // titleFrom expects the build number as the last path segment and the project name as the
        // one before it.
        getSupportActionBar().setTitle(titleFrom(getIntent()));
        setUpRecycler();
        swipeRefreshLayout = findViewById(R.id.build_steps_swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() { presenter.onManualRefresh(); }
        });
        bottomSheet = findViewById(R.id.build_details_bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        statusText = findViewById(R.id.build_details_status_text);
        committerEmailText = findViewById(R.id.build_details_committer_email_button);
        authorEmailText = findViewById(R.id.build_details_author_email_button);
        previousBuildText = findViewById(R.id.build_details_previous_build_button);
        previousSuccessfulBuildText = findViewById(R.id.build_details_previous_successful_build_button);
        branchText = findViewById(R.id.build_details_branch_text);
        subjectText = findViewById(R.id.build_details_subject_text);
        durationText = findViewById(R.id.build_details_duration_text);
    }

    @Override public void registerObservers() {
        super.registerObservers();
        // Each stream is bound to the activity lifecycle, so its subscription ends with the
        // activity. Each stream is also subscribed on the main thread, which the observers need
        // because they touch views.
        presenter.registerForDataRefreshingChanges()
                .compose(bindToLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(dataRefreshingChangesObserver);
        presenter.registerForBuildDetailsUpdates()
                .compose(bindToLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(buildDetailsUpdatesObserver);
        presenter.registerForEmailSendEvents()
                .compose(bindToLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(emailSendObserver);
        presenter.registerForViewBuildDetailsEvents()
                .compose(bindToLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(viewOtherBuildObserver);
    }

    /**
     * Hands the injected presenter to BaseActivity as the presenter for its config handling.
     */
    @Override protected Config.Presenter configPresenter() { return presenter; }

    void renderViewFrom(BuildDetails bd) {
        recyclerAdapter.setData(bd.steps());
        int bgColorResId = BuildItemViewHelper.colorFromStatus(bd.status());
        // An unknown status falls back to the canceled color, so the sheet still gets a status
        // tint.
        if (bgColorResId == R.color.build_status_unknown) {
            bgColorResId = R.color.build_status_canceled;
        }
        bottomSheet.setBackgroundColor(ContextCompat.getColor(this, bgColorResId));
        setTextWithBackup(statusText, bd.status(), getString(R.string.unknown));
        setTextWithBackup(branchText, bd.branch(), getString(R.string.unknown));
        setTextWithBackup(subjectText, bd.subject(), getString(R.string.unknown));
        setTextWithBackup(committerEmailText, bd.committerEmail(), getString(R.string.unknown));
        setTextWithBackup(authorEmailText, bd.authorEmail(), getString(R.string.unknown));
        // A missing previous build shows the "none" text; otherwise the button shows that build's
        // number.
        previousBuildText.setText(bd.previousBuild() == null
                ? getString(R.string.none)
                : Integer.toString(bd.previousBuild().buildNumber()));
        previousSuccessfulBuildText.setText(bd.previousSuccessfulBuild() == null
                ? getString(R.string.none)
                : Integer.toString(bd.previousSuccessfulBuild().buildNumber()));
        // The total build time in milliseconds is formatted as hours, minutes and seconds.
        durationText.setText(StringUtil.millisToHHMMSS(bd.buildTimeMillis()));

        // The listeners are replaced on every render and capture the latest bd, so clicks act on
        // the details currently shown.
        committerEmailText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { presenter.onEmailAddressClick(new EmailAddressClickEvent(bd, EmailAddressClickEvent.Type.COMMITTER)); }
        });
        authorEmailText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { presenter.onEmailAddressClick(new EmailAddressClickEvent(bd, EmailAddressClickEvent.Type.AUTHOR)); }
        });
        previousBuildText.setOnClickListener(new View.OnClickListener() {
            // A null entry is passed on as is when there is no previous build, so the presenter
            // must handle null.
            @Override public void onClick(View v) { presenter.onOtherBuildClick(bd.previousBuild()); }
        });
        previousSuccessfulBuildText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { presenter.onOtherBuildClick(bd.previousSuccessfulBuild()); }
        });
    }

    private void setUpRecycler() {
        recyclerAdapter = new BuildStepsRecyclerAdapter();
        RecyclerView rv = findViewById(R.id.build_details_build_steps_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A fresh layout manager starts at the first step.
        layoutManager.scrollToPosition(0);
        // The RecyclerView's own size does not change when the adapter data changes, so data
        // updates skip re-measuring the view itself.
        rv.setHasFixedSize(true);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(recyclerAdapter);
    }

    private static void setTextWithBackup(TextView textView, String text, String backup) {
        // A null or empty value shows the backup text instead of a blank field.
        textView.setText(StringUtil.isNullOrEmpty(text)
                ? backup
                : text);
    }

    private String titleFrom(Intent data) {
        // For a path ending in /myproject/42 the title uses the project "myproject" and build 42.
        // A non-numeric last segment throws NumberFormatException.
        final List<String> pathSegs = data.getData().getPathSegments();
        int buildNumber = Integer.parseInt(pathSegs.get(pathSegs.size()-1));
        String projectName = pathSegs.get(pathSegs.size()-2);
        return String.format(getString(R.string.build_details_title_format), projectName, buildNumber);
    }
}
