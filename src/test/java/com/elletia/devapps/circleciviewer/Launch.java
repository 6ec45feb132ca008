/*
 * Starts the stub with a token taken from the circleci.token property, or a default, and opens
 * whatever activity the manifest declares as launcher. It runs about two seconds of looper and
 * clock time, then prints every visible text in the window and in any dialog that is showing.
 * Finally it draws the window into a PNG under target. NATIVE graphics mode makes the drawing
 * produce real pixels.
 */
package com.elletia.devapps.circleciviewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubs.circleci.CircleCiStub;

/**
 * The host's part of the README's start: runs the CircleCI stand-in, points the app at it, opens
 * the manifest's launcher activity under Robolectric, prints the texts on screen and writes a PNG
 * of the window to target/start.png. Run only on request (mvn test -Dtest=Launch).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // The stub accepts this token, so a run without a stored token shows the prompt, and one
        // with the matching token gets data.
        CircleCiStub server = CircleCiStub.start(System.getProperty("circleci.token", "demo-token"));
        System.setProperty("circleci.base_url", server.baseUrl());
        // The launcher intent and its class are read from the package manager, so this keeps
        // working if another activity becomes the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        // There are 100 passes of 20 ms on both the real and the emulated clock, so about two
        // seconds for network answers and animations to finish before the snapshot.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            SystemClock.sleep(20);
        }
        System.out.println("CircleCI stand-in at " + server.baseUrl());
        View window = activity.getWindow().getDecorView();
        printTexts(window);
        // This is the dialog most recently shown, such as the token prompt when no token is
        // stored. Its texts are printed only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog --");
            printTexts(dialog.getWindow().getDecorView());
        }
        // The bitmap takes the decor view's size after setup. Only the activity window is drawn,
        // not the dialog window.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative, so the file lands under the working directory's target folder,
        // which has to exist already.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window written to " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * Walks the tree depth first in child order and prints texts that are not empty. A view that
     * is INVISIBLE or GONE is skipped together with its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
