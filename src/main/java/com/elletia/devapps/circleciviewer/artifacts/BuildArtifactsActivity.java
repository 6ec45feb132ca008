/*
 * Shows one build's artifacts as a list and lets the user move through them. onCreate reads the
 * build URI from the intent, injects the presenter, titles the screen with the project name and
 * build number, and sets up the list. registerObservers then subscribes to three presenter
 * streams: artifact updates redraw the list and path label, back decisions may close the screen,
 * and artifact links open in a custom tab or a browser. Clicks and the back button go only to the
 * presenter, and the screen changes only when a stream emits.
 */
package com.elletia.devapps.circleciviewer.artifacts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elletia.devapps.circleciviewer.App;
import com.elletia.devapps.circleciviewer.ChromeCustomTabEnabledActivity;
import com.elletia.devapps.circleciviewer.R;
import com.elletia.devapps.circleciviewer.config.Config;
import com.elletia.devapps.circleciviewer.helper.BuildUrlHelper;
import com.elletia.devapps.circleciviewer.helper.CustomTabsHelper;
import com.elletia.devapps.circleciviewer.rx.DisposeOnCompleteObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class BuildArtifactsActivity extends ChromeCustomTabEnabledActivity {

    @Inject BuildArtifacts.Presenter presenter;

    private BuildArtifactsRecyclerAdapter recyclerAdapter;
    private TextView pathText;

    @VisibleForTesting
    final DisposeOnCompleteObserver<UpdateArtifactsEvent> artifactUpdatesObserver = new DisposeOnCompleteObserver<UpdateArtifactsEvent>() {
        @Override
        public void onNext(UpdateArtifactsEvent event) {
            recyclerAdapter.setData(event.artifactNodes);
            pathText.setText(event.path);
        }

        @Override
        public void onError(Throwable e) { }
    };

    @VisibleForTesting
    final DisposeOnCompleteObserver<Boolean> goBackEventObserver = new DisposeOnCompleteObserver<Boolean>() {
        @Override
        public void onNext(Boolean doGoBack) {
            // False leaves the screen as it is.
            if(!doGoBack) {
                return;
            }
            propagateGoBack();
        }

        @Override
        public void onError(Throwable e) { }
    };

    @VisibleForTesting
    final DisposeOnCompleteObserver<String> viewArtifactEventObserver = new DisposeOnCompleteObserver<String>() {
        @Override
        public void onNext(String href) {
            Uri uri = Uri.parse(href);
            // Without a ready custom tabs session, the URI goes to an ACTION_VIEW intent;
            // otherwise it opens in a custom tab on that session.
            if (!isCustomTabsSessionReady()) {
                Bundle headers = new Bundle();
                // Browser.EXTRA_HEADERS passes extra HTTP headers to the browser; here Referer is
                // the intent: scheme followed by "//" and this app's package name.
                headers.putString("Referer", Intent.URI_INTENT_SCHEME + "//" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW)
                        .putExtra(Browser.EXTRA_HEADERS, headers)
                        .setData(uri));
            } else {
                CustomTabsHelper.navigate(BuildArtifactsActivity.this, uri, customTabsSession);
            }
        }

        @Override
        public void onError(Throwable e) { }
    };

    /**
     * The URI becomes the intent's data, which onCreate reads to build the BuildUrlHelper used for
     * injection and the title.
     */
    public static Intent intent(Context context, Uri buildUri) {
        return new Intent(context, BuildArtifactsActivity.class).setData(buildUri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_build_artifacts);

        BuildUrlHelper buildUrlHelper = new BuildUrlHelper(getIntent().getData());
        // Must come before any use of presenter, including setUpRecycler below.
        App.components(this).config(this, buildUrlHelper).inject(this);

        setSupportActionBar(findViewById(R.id.toolbar));
        String artifactsActivityTitle = String.format(getString(R.string.build_artifacts_title_format), buildUrlHelper.getProjectName(), buildUrlHelper.getBuildNumber());
        getSupportActionBar().setTitle(artifactsActivityTitle);
        pathText = findViewById(R.id.build_artifacts_artifact_path_text);
        setUpRecycler();
    }

    @Override
    public void onBackPressed() {
        // Not calling super is what lets the presenter decide; the screen closes only when the
        // presenter later emits true on the go-back stream.
        presenter.onBackClicked();
    }

    @Override
    protected Config.Presenter configPresenter() {
        return presenter;
    }

    @Override
    public void registerObservers() {
        super.registerObservers();
        // subscribeOn picks the thread on which each subscription is made, not the thread on which
        // onNext runs; each stream passes through the superclass's bindToLifecycle transformer
        // before its observer subscribes.
        presenter.registerForArtifactUpdates()
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(this.<UpdateArtifactsEvent>bindToLifecycle())
                .subscribe(artifactUpdatesObserver);
        presenter.registerForGoBackEvents()
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(goBackEventObserver);
        presenter.registerForViewArtifactEvents()
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(this.<String>bindToLifecycle())
                .subscribe(viewArtifactEventObserver);
    }

    void propagateGoBack() {
        if (!isFinishing()) {
            // super.onBackPressed bypasses this class's override, so the activity closes normally
            // instead of asking the presenter again; the isFinishing check skips it when the
            // activity is already closing.
            super.onBackPressed();
        }
    }

    private void setUpRecycler() {
        recyclerAdapter = new BuildArtifactsRecyclerAdapter(presenter);
        RecyclerView recyclerView = findViewById(R.id.build_artifacts_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.scrollToPosition(0);
        // Tells RecyclerView that changes to the adapter's contents don't change the view's own
        // size, so it can skip a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerAdapter);
    }
}
