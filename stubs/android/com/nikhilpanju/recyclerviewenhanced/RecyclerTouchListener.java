/*
 * Stand-in for the RecyclerViewEnhanced library's RecyclerTouchListener, which no registry
 * serves: row taps, taps on independent views inside a row, and swipe-to-reveal options, with
 * only the members the app's fragments call.
 */
package com.nikhilpanju.recyclerviewenhanced;

import android.app.Activity;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Watches the touches a RecyclerView receives. A tap on a row calls onRowClicked, unless it lands
 * on an independent view, which calls onIndependentViewClicked. A drag or fling to the left slides
 * the row's foreground aside to show the swipe options behind it. While a row is open, a tap on an
 * option calls onSwipeOptionClicked and closes the row, and any other touch just closes it. Rows
 * with an ignored view type get none of this.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnRowClickListener {
        void onRowClicked(int position);

        void onIndependentViewClicked(int independentViewID, int position);
    }

    public interface OnSwipeOptionsClickListener {
        void onSwipeOptionClicked(int viewID, int position);
    }

    private final RecyclerView recycler;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final VelocityTracker velocityTracker = VelocityTracker.obtain();

    private List<Integer> independentViews = Collections.emptyList();
    private List<Integer> fadeViews = Collections.emptyList();
    private List<Integer> optionViews = Collections.emptyList();
    private List<Integer> ignoredViewTypes = Collections.emptyList();
    private OnRowClickListener rowClickListener;
    private OnSwipeOptionsClickListener optionClickListener;
    private int foregroundId = View.NO_ID;
    private int backgroundId = View.NO_ID;

    // The gesture in progress. touchedRow is null when it did not start on a usable row.
    private View touchedRow;
    private float downX;
    private float downY;
    private boolean moved;
    private boolean swiping;
    private boolean consumed;
    private int distance;

    // The row whose swipe options are showing, if any.
    private View openRow;

    public RecyclerTouchListener(Activity activity, RecyclerView recyclerView) {
        recycler = recyclerView;
        ViewConfiguration configuration = ViewConfiguration.get(activity);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public RecyclerTouchListener setIndependentViews(Integer... viewIds) {
        independentViews = Arrays.asList(viewIds);
        return this;
    }

    public RecyclerTouchListener setViewsToFade(Integer... viewIds) {
        fadeViews = Arrays.asList(viewIds);
        return this;
    }

    public RecyclerTouchListener setSwipeOptionViews(Integer... viewIds) {
        optionViews = Arrays.asList(viewIds);
        return this;
    }

    public RecyclerTouchListener setIgnoredViewTypes(Integer... viewTypes) {
        ignoredViewTypes = Arrays.asList(viewTypes);
        return this;
    }

    public RecyclerTouchListener setClickable(OnRowClickListener listener) {
        rowClickListener = listener;
        return this;
    }

    public RecyclerTouchListener setSwipeable(int foregroundViewId, int backgroundViewId, OnSwipeOptionsClickListener listener) {
        foregroundId = foregroundViewId;
        backgroundId = backgroundViewId;
        optionClickListener = listener;
        return this;
    }

    /**
     * The RecyclerView passes each event of a gesture to exactly one of these two methods: here
     * until this returns true, then to onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return handle(e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        handle(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

    /**
     * Returns true while the gesture belongs to this listener, which keeps it from the row's
     * children and from the RecyclerView's own scrolling.
     */
    private boolean handle(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(e);
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(e);
                break;
            case MotionEvent.ACTION_UP:
                return onUp(e);
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    settle(touchedRow, touchedRow == openRow);
                }
                endGesture();
                break;
        }
        return consumed;
    }

    /**
     * A touch that starts anywhere but on the open row closes it and is used up by that.
     */
    private void onDown(MotionEvent e) {
        endGesture();
        velocityTracker.addMovement(e);
        downX = e.getX();
        downY = e.getY();
        View row = recycler.findChildViewUnder(downX, downY);
        if (row != null && !isUsable(row)) {
            row = null;
        }
        if (openRow != null && row != openRow) {
            settle(openRow, false);
            consumed = true;
            return;
        }
        touchedRow = row;
        consumed = openRow != null;
    }

    /**
     * Once the finger passes the touch slop the gesture is no longer a tap. If it went mostly
     * sideways, to the left (or either way on the open row), it becomes a swipe.
     */
    private void onMove(MotionEvent e) {
        velocityTracker.addMovement(e);
        if (touchedRow == null) {
            return;
        }
        float dx = e.getX() - downX;
        float dy = e.getY() - downY;
        if (!moved && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
            moved = true;
            swiping = Math.abs(dx) > Math.abs(dy) && (dx < 0 || touchedRow == openRow) && isSwipeable(touchedRow);
            if (swiping) {
                consumed = true;
                distance = openDistance(touchedRow);
                touchedRow.findViewById(backgroundId).setVisibility(View.VISIBLE);
                ViewParent parent = recycler.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        if (swiping) {
            float start = touchedRow == openRow ? -distance : 0;
            slide(touchedRow, Math.max(-distance, Math.min(0, start + dx)));
        }
    }

    /**
     * A swipe opens the row when released past half the open distance or flung to the left. A
     * fling to the right closes it.
     */
    private boolean onUp(MotionEvent e) {
        velocityTracker.addMovement(e);
        boolean result = consumed;
        if (touchedRow != null && swiping) {
            velocityTracker.computeCurrentVelocity(1000);
            float velocityX = velocityTracker.getXVelocity();
            boolean flung = Math.abs(velocityX) > minFlingVelocity && Math.abs(velocityX) > Math.abs(velocityTracker.getYVelocity());
            float translation = touchedRow.findViewById(foregroundId).getTranslationX();
            settle(touchedRow, flung ? velocityX < 0 : translation < -distance / 2f);
        } else if (touchedRow != null && !moved) {
            result = onTap(touchedRow, e.getX(), e.getY());
        }
        endGesture();
        return result;
    }

    /**
     * Returns true when the tap was used here, so the row's children do not see it as a click.
     * A plain row tap is left to the children too (an EditText still takes focus).
     */
    private boolean onTap(View row, float x, float y) {
        int position = recycler.getChildAdapterPosition(row);
        if (row == openRow) {
            int option = View.NO_ID;
            if (!isUnder(row.findViewById(foregroundId), x, y)) {
                option = idUnder(optionViews, row, x, y);
            }
            settle(row, false);
            if (option != View.NO_ID && position != RecyclerView.NO_POSITION) {
                optionClickListener.onSwipeOptionClicked(option, position);
            }
            return true;
        }
        if (rowClickListener == null) {
            return false;
        }
        int independentView = idUnder(independentViews, row, x, y);
        if (independentView != View.NO_ID) {
            rowClickListener.onIndependentViewClicked(independentView, position);
            return true;
        }
        rowClickListener.onRowClicked(position);
        return false;
    }

    private void endGesture() {
        velocityTracker.clear();
        touchedRow = null;
        moved = false;
        swiping = false;
        consumed = false;
    }

    private boolean isUsable(View row) {
        RecyclerView.ViewHolder holder = recycler.getChildViewHolder(row);
        return holder.getAdapterPosition() != RecyclerView.NO_POSITION
                && !ignoredViewTypes.contains(holder.getItemViewType());
    }

    private boolean isSwipeable(View row) {
        return optionClickListener != null
                && row.findViewById(foregroundId) != null
                && row.findViewById(backgroundId) != null;
    }

    /**
     * How far the foreground slides to open: from the left edge of the leftmost option to the
     * row's right edge, or the whole row when no option is laid out.
     */
    private int openDistance(View row) {
        float left = row.getRight();
        for (int id : optionViews) {
            RectF bounds = boundsInRecycler(row.findViewById(id));
            if (bounds != null && bounds.width() > 0) {
                left = Math.min(left, bounds.left);
            }
        }
        int width = (int) (row.getRight() - left);
        return width > 0 ? Math.min(width, row.getWidth()) : row.getWidth();
    }

    private void settle(View row, boolean open) {
        // The foreground is set to its end position at once, where the library animates the slide
        // and the fade over a short duration.
        slide(row, open ? -distance : 0);
        openRow = open ? row : null;
    }

    /**
     * Moves the foreground and fades the fade views in step: fully faded when fully open.
     */
    private void slide(View row, float translationX) {
        row.findViewById(foregroundId).setTranslationX(translationX);
        float alpha = distance > 0 ? 1 + translationX / distance : 1;
        for (int id : fadeViews) {
            View view = row.findViewById(id);
            if (view != null) {
                view.setAlpha(alpha);
            }
        }
    }

    private int idUnder(List<Integer> ids, View row, float x, float y) {
        for (int id : ids) {
            if (isUnder(row.findViewById(id), x, y)) {
                return id;
            }
        }
        return View.NO_ID;
    }

    private boolean isUnder(View view, float x, float y) {
        RectF bounds = boundsInRecycler(view);
        return bounds != null && bounds.contains(x, y);
    }

    /**
     * The view's bounds in the RecyclerView's coordinates, the ones its touch events use, with
     * every translation on the way applied. Null when the view or any parent up to the
     * RecyclerView is not visible.
     */
    private RectF boundsInRecycler(View view) {
        if (view == null) {
            return null;
        }
        float left = 0;
        float top = 0;
        View current = view;
        while (current != recycler) {
            if (current.getVisibility() != View.VISIBLE || !(current.getParent() instanceof View)) {
                return null;
            }
            View parent = (View) current.getParent();
            left += current.getLeft() + current.getTranslationX() - parent.getScrollX();
            top += current.getTop() + current.getTranslationY() - parent.getScrollY();
            current = parent;
        }
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
