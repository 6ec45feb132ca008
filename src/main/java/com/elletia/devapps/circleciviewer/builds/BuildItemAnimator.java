/*
 * Animates an in-place change of a build row as a flip about the horizontal axis. The row turns
 * edge-on, its number-and-status text and action buttons are rewritten from the new build summary,
 * and it turns back. The pre- and post-layout records capture each holder's BuildSummary through
 * the adapter, and animateChange reads the post-layout one at the midpoint. Flips in progress are
 * tracked per holder, so a second change that arrives mid-flip continues from the angle already
 * reached.
 */
package com.elletia.devapps.circleciviewer.builds;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elletia.devapps.circleciviewer.builds.events.BuildSummaryUpdateEvent;
import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;

import java.util.HashMap;
import java.util.List;

public class BuildItemAnimator extends DefaultItemAnimator {

    /**
     * Maps a holder to its flip in progress. An entry is added when a flip starts and removed when
     * the flip ends or a newer change to the same holder replaces it.
     */
    private final HashMap<RecyclerView.ViewHolder, AnimatorInfo> animatorMap;

    public BuildItemAnimator() {
        animatorMap = new HashMap<>();
    }

    @Override
    public ItemHolderInfo recordPreLayoutInformation(@NonNull RecyclerView.State state, @NonNull RecyclerView.ViewHolder viewHolder, int changeFlags, @NonNull List<Object> payloads) {
        return new BuildItemInfo(viewHolder);
    }

    @Override
    public ItemHolderInfo recordPostLayoutInformation(@NonNull RecyclerView.State state, @NonNull RecyclerView.ViewHolder viewHolder) {
        return new BuildItemInfo(viewHolder);
    }

    @Override
    public boolean animateChange(@NonNull final RecyclerView.ViewHolder oldHolder, @NonNull final RecyclerView.ViewHolder newHolder, @NonNull ItemHolderInfo preInfo, @NonNull ItemHolderInfo postInfo) {

        // canReuseUpdatedViewHolder returns true, so the old and new holders are the same row and
        // the whole flip runs on newHolder's view. The cast assumes only build rows reach here.
        final BuildSummaryRecyclerAdapter.ViewHolder h = (BuildSummaryRecyclerAdapter.ViewHolder) newHolder;
        final BuildItemInfo postBuildItemInfo = (BuildItemInfo) postInfo;
        final Context context = h.itemView.getContext();

        // At 90 degrees the row is edge-on, which hides the moment its contents are rewritten in
        // the listener below.
        ObjectAnimator oldTextRotateAnim = ObjectAnimator.ofFloat(h.itemView, View.ROTATION_X, 0f, 90f);
        oldTextRotateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                String buildNumberAndStatus = BuildItemViewHelper.buildNumberAndStatusString(context, postBuildItemInfo.buildSummary);
                h.buildNumberAndStatusText.setText(buildNumberAndStatus);
                BuildItemViewHelper.setStatusBasedButtons(h.foregroundActionButton, h.backgroundActionButton, h.backgroundActionFlipper, BuildSummaryUpdateEvent.from(postBuildItemInfo.buildSummary));
            }
        });
        // Starting from -90 makes the second half continue the turn in the same direction instead
        // of swinging back.
        ObjectAnimator newTextRotateAnim = ObjectAnimator.ofFloat(h.itemView, View.ROTATION_X, -90f, 0f);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(oldTextRotateAnim, newTextRotateAnim);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dispatchAnimationFinished(newHolder);
                animatorMap.remove(newHolder);
            }
        });

        // check if the view holder is being animated, and if it is readjust
        AnimatorInfo existingInfo = animatorMap.get(newHolder);
        // A flip already running for this holder is carried over. If it was still in its first
        // half, the new first half is seeded with the same play time, for example 120 ms in. If it
        // was past the midpoint, the new first half is put at its end and the new second half at
        // the old one's play time.
        if (existingInfo != null) {
            if (existingInfo.oldTextRotateAnim.isRunning()) {
                oldTextRotateAnim.setCurrentPlayTime(existingInfo.oldTextRotateAnim.getCurrentPlayTime());
            } else {
                oldTextRotateAnim.setCurrentPlayTime(existingInfo.oldTextRotateAnim.getDuration());
                newTextRotateAnim.setCurrentPlayTime(existingInfo.newTextRotateAnim.getCurrentPlayTime());
            }
            // The old set is canceled and forgotten before the new one is stored, so the map holds
            // at most one flip per holder.
            existingInfo.overallAnim.cancel();
            animatorMap.remove(newHolder);
        }

        animatorMap.put(newHolder, new AnimatorInfo(set, oldTextRotateAnim, newTextRotateAnim));
        set.start();
        // The flip is the whole change and its end reports the holder finished, so nothing is left
        // for the default change animation, which would report it finished a second time.
        return false;
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Returning true keeps the same ViewHolder across a change, which lets the flip rotate the
        // visible row itself instead of cross-fading two holders.
        return true;
    }

    private static class AnimatorInfo {
        Animator overallAnim;
        ObjectAnimator oldTextRotateAnim;
        ObjectAnimator newTextRotateAnim;

        public AnimatorInfo(Animator overallAnim, ObjectAnimator oldTextRotateAnim, ObjectAnimator newTextRotateAnim) {
            this.overallAnim = overallAnim;
            this.oldTextRotateAnim = oldTextRotateAnim;
            this.newTextRotateAnim = newTextRotateAnim;
        }
    }

    private static class BuildItemInfo extends ItemHolderInfo {
        BuildSummary buildSummary;
        public BuildItemInfo(RecyclerView.ViewHolder from) {
            setFrom(from);
        }

        @Override
        public ItemHolderInfo setFrom(RecyclerView.ViewHolder holder) {
            // Rows of any other type, such as the pull-to-refresh row at position 0, leave
            // buildSummary null and keep only the base bounds.
            if (holder.getItemViewType() != BuildSummaryRecyclerAdapter.ViewHolder.ITEM_VIEW_TYPE) {
                return super.setFrom(holder);
            }

            buildSummary = ((BuildSummaryRecyclerAdapter.ViewHolder) holder).getSource();
            return super.setFrom(holder);
        }
    }
}
