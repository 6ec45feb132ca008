/*
 * Static helpers that turn a build summary or update event into what a build row shows: the
 * number-and-status text, a status color resource, which action button is visible and which
 * background flipper child is displayed. The adapter uses them when binding a row, and the
 * animator reuses the text and button helpers at the midpoint of its flip, so both paths render a
 * row the same way.
 */
package com.elletia.devapps.circleciviewer.builds;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.elletia.devapps.circleciviewer.R;
import com.elletia.devapps.circleciviewer.builds.events.BuildSummaryUpdateEvent;
import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;
import com.elletia.devapps.circleciviewer.builds.network.BuildSummary.BuildStatus;

public class BuildItemViewHelper {

    @NonNull
    public static String buildNumberAndStatusString(@NonNull Context context, @NonNull BuildSummary buildSummary) {
        return String.format(context.getString(R.string.build_number_and_status_format), buildSummary.buildNumber(), buildSummary.status());
    }

    public static ObjectAnimator argbAnimator(View target, String propertyName, int startValue, int endValue) {
        // From Lollipop, ofArgb blends each color channel separately. On older versions, ofInt
        // interpolates the packed int as one number, which can pass through unrelated colors.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? ObjectAnimator.ofArgb(target, propertyName, startValue, endValue) : ObjectAnimator.ofInt(target, propertyName, startValue, endValue);
    }

    public static void setStatusBasedButtons(Button foregroundActionButton, RelativeLayout backgroundActionBg, ViewFlipper backgroundActionFlipper, BuildSummaryUpdateEvent updateEvent) {
        // A row that allows no action gets a disabled background and no foreground button, and the
        // flipper shows the child whose index is read from the no-op integer resource.
        backgroundActionBg.setEnabled(updateEvent.actionable());
        if (!updateEvent.actionable()) {
            foregroundActionButton.setVisibility(View.GONE);
            backgroundActionFlipper.setDisplayedChild(backgroundActionFlipper.getResources().getInteger(R.integer.project_builds_item_background_no_op_flipper_id));
            return;
        }

        foregroundActionButton.setVisibility(View.VISIBLE);
        // When an event is both rebuildable and cancelable, rebuild wins because it is checked
        // first.
        if (updateEvent.rebuildable()) {
            foregroundActionButton.setText(R.string.rebuild);
            backgroundActionFlipper.setDisplayedChild(backgroundActionFlipper.getResources().getInteger(R.integer.project_builds_item_background_rebuild_button_flipper_id));
        } else if (updateEvent.cancelable()){
            foregroundActionButton.setText(R.string.cancel);
            backgroundActionFlipper.setDisplayedChild(backgroundActionFlipper.getResources().getInteger(R.integer.project_builds_item_background_cancel_button_flipper_id));
        }
    }

    @ColorRes
    public static int colorFromStatus(String status) {
        // Null needs its own branch because a switch on a null String throws NullPointerException.
        // Any status not listed below also maps to the unknown color.
        if (status == null) {
            return R.color.build_status_unknown;
        }
        switch(status) {
            case BuildStatus.SUCCESS:
            case BuildStatus.FIXED:
                return R.color.build_status_success;
            case BuildStatus.RUNNING:
                return R.color.build_status_running;
            case BuildStatus.QUEUED:
            case BuildStatus.NOT_RUNNING:
                return R.color.build_status_queued;
            case BuildStatus.NOT_RUN:
            case BuildStatus.CANCELED:
                return R.color.build_status_canceled;
            case BuildStatus.FAILED:
            case BuildStatus.TIMED_OUT:
            case BuildStatus.INFRASTRUCTURE_FAIL:
                return R.color.build_status_failure;
            default:
                return R.color.build_status_unknown;
        }
    }
}
