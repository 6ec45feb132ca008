/*
 * Test helpers that find rows and texts and build touch gestures from MotionEvents. The events are
 * dispatched straight to a list view, in that list's own coordinates. After every event the main
 * looper is idled, so that anything the list posts runs before the next event, much as it would
 * between real frames. endViewAnimations adds the animation-end calls that Robolectric leaves out,
 * so listeners that wait for them still run.
 */
package com.elletia.devapps.circleciviewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Method;

/** Rows and texts of a screen, and touches as a finger gives them to a list, in the list's own coordinates. */
public final class RowGestures {

    private RowGestures() {}

    public static View row(RecyclerView recycler, int position) {
        // This throws a NullPointerException when the position has no bound view holder, for
        // example before layout or for a row off screen.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap on the middle of the view. */
    public static void tap(ViewGroup list, View view) {
        // Both events share one down time and come 50 ms apart, which is short enough to count as
        // a click rather than a long press.
        float[] c = center(list, view);
        long t = SystemClock.uptimeMillis();
        send(list, t, t, MotionEvent.ACTION_DOWN, c[0], c[1]);
        send(list, t, t + 50, MotionEvent.ACTION_UP, c[0], c[1]);
    }

    /** A drag from the row's right edge to its left edge, which opens its swipe options. */
    public static void swipeLeft(RecyclerView recycler, View row) {
        // With dx = -(width - 20), drag starts at center - dx / 2. For a 1080 px row at x 0 that
        // is 540 + 530 = 1070, ten pixels from the right edge, and it ends at 1070 - 1060 = 10.
        drag(recycler, center(recycler, row), -(row.getWidth() - 20), 0);
    }

    /** A slow drag down from the top of the list, as a pull to refresh. */
    public static void pullDown(ViewGroup list, float distance) {
        // The gesture starts 10 px below the list's top edge at its horizontal middle and moves
        // straight down by distance.
        drag(list, new float[]{list.getWidth() / 2f, 10}, 0, distance);
    }

    /**
     * Robolectric runs view animations but draws no frames, so an animated child never hears of
     * the end (the spinner of a pull to refresh waits for it before calling its listener); tell
     * each child that was animated, as the frame after the animation would.
     */
    public static void endViewAnimations(ViewGroup parent) throws Exception {
        // onAnimationEnd is protected on View, so it is reached by reflection.
        Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        onAnimationEnd.setAccessible(true);
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Only children whose shadow recorded an animation are told, so children that never
            // animated get no extra end callback.
            if (!shadowOf(parent.getChildAt(i)).getAnimations().isEmpty()) {
                onAnimationEnd.invoke(parent.getChildAt(i));
            }
        }
    }

    private static void drag(ViewGroup list, float[] from, float dx, float dy) {
        // x is centred on the start point, so a horizontal drag covers dx split evenly around it.
        // y starts at the start point and only moves by dy.
        float x = from[0] - dx / 2, y = from[1];
        long t = SystemClock.uptimeMillis();
        send(list, t, t, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves 30 ms apart put equal steps of dx/10 and dy/10 over 300 ms. The release comes
        // 30 ms later, at the final point.
        for (int i = 1; i <= 10; i++) {
            send(list, t, t + 30 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10);
        }
        send(list, t, t + 330, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    private static float[] center(View list, View view) {
        int[] v = new int[2];
        int[] l = new int[2];
        view.getLocationInWindow(v);
        list.getLocationInWindow(l);
        // Window locations of the view and the list are subtracted, so the centre is relative to
        // the list that receives the events.
        return new float[]{v[0] - l[0] + view.getWidth() / 2f, v[1] - l[1] + view.getHeight() / 2f};
    }

    private static void send(View list, long downTime, long time, int action, float x, float y) {
        // The metaState is 0. Every event carries the gesture's first down time, so the list
        // treats them as one gesture.
        MotionEvent e = MotionEvent.obtain(downTime, time, action, x, y, 0);
        list.dispatchTouchEvent(e);
        // The event is recycled only after dispatch has returned, so the receiver never sees a
        // reused event.
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
