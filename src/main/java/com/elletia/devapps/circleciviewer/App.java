/*
 * Creates the dependency graph once per process and lets any Context reach it.
 */
package com.elletia.devapps.circleciviewer;

import android.app.Application;
import android.content.Context;

/**
 * Builds the one DepInjector that every screen injects itself through.
 */
public class App extends Application {

    private Components components;

    @Override
    public void onCreate() {
        super.onCreate();
        // DepInjector is stored in a Components field, so it implements Components.
        components = new DepInjector(this);
    }

    public static Components components(Context context) {
        // Casts the application context, so this throws ClassCastException unless the application
        // class is App.
        return ((App) context.getApplicationContext()).components;
    }
}
