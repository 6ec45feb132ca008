/*
 * Simplest concrete BaseActivity: it gets the config presenter from the graph and hands it to the
 * base lifecycle.
 */
package com.elletia.devapps.circleciviewer;

import android.os.Bundle;

import com.elletia.devapps.circleciviewer.config.Config;

import javax.inject.Inject;

/**
 * An activity whose only presenter is the config presenter, injected in onCreate.
 */
public class ConfigPresenterInjectingActivity extends BaseActivity {

    @Inject Config.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes after super.onCreate and before onStart, where BaseActivity first reads
        // the presenter.
        App.components(this).config(this).inject(this);
    }

    @Override
    protected Config.Presenter configPresenter() {
        return presenter;
    }
}
