/*
 * Gives each Robolectric test a fresh CircleCI stub, sets the app's base URL property to it and
 * installs an RxJava error handler that collects every undelivered error. stopServer undoes both
 * and then fails the test if anything was collected. The static helpers run between those two
 * steps. They store the token the way the prompt does and lay a window out at a fixed size. They
 * also drive the main looper together with Robolectric's SystemClock, so that answers produced on
 * network threads reach the UI in order.
 */
package com.elletia.devapps.circleciviewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.circleci.CircleCiStub;

/**
 * Starts the CircleCI stand-in for each test and points the app at it. The app builds its
 * Retrofit client on first use, after this has run. A test fails on any error that RxJava could
 * hand to no one, such as a result handler that threw.
 */
public abstract class CircleCiTestBase {

    protected static final String TOKEN = "test-token";

    protected CircleCiStub server;

    /**
     * The handler can be called from RxJava worker threads as well as the main thread, so
     * additions go through a synchronized list.
     */
    private final List<Throwable> undelivered = Collections.synchronizedList(new ArrayList<Throwable>());

    @Before
    public void startServer() {
        server = CircleCiStub.start(TOKEN);
        // This has to be set before a test builds any activity, because the client is built on
        // first use and keeps the address it saw then.
        System.setProperty("circleci.base_url", server.baseUrl());
        RxJavaPlugins.setErrorHandler(undelivered::add);
    }

    @After
    public void stopServer() {
        // The handler is reset before the check below, so that it is restored even when the
        // assertion throws.
        RxJavaPlugins.reset();
        server.stop();
        if (!undelivered.isEmpty()) {
            // The first error is passed as the cause, so its stack trace is printed under the
            // assertion.
            throw new AssertionError(undelivered.size() + " undelivered errors: " + undelivered, undelivered.get(0));
        }
    }

    /** Stores the token as the prompt's OK button does. */
    protected static void storeToken(String token) {
        // commit() writes synchronously, so an activity built right after this call already sees
        // the token.
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE)
                .edit().putString("circle_token", token).commit();
    }

    /** Lays the activity's window out at 1080 x 4000 pixels, tall enough for every list to show all its rows. */
    protected static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Both specs are EXACTLY, so the decor view takes exactly this size whatever its content
        // asks for.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
    }

    /** Leaves the screen, as back does, then settles while late answers arrive. */
    protected static void leave(ActivityController<?> screen) throws Exception {
        screen.pause().stop().destroy();
        settle();
    }

    /** Runs the main looper and its clock for a second, so that answers arrive and animations end. */
    protected static void settle() throws Exception {
        // The loop runs for one second of wall-clock time, which is about 50 passes. Each pass
        // runs the queued main-thread messages, gives background threads 20 real ms to answer, and
        // moves the emulated clock 20 ms so delayed messages come due.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            SystemClock.sleep(20);
        }
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The condition is checked right after each idle, so a condition that already holds
        // returns without any sleep. The timeout is checked only after a failed check, so at least
        // one check always happens after the deadline passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
            SystemClock.sleep(20);
        }
    }
}
