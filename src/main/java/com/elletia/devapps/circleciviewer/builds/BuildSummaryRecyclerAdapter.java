/*
 * Adapter that shows a list of build update events under a single pull-to-refresh row at position
 * 0. Build rows therefore sit at positions 1 through n and map to list index position minus one.
 * setData replaces the whole list, while updateEntry and insertAtFront change one entry and send
 * the matching position-shifted notification, which lets BuildItemAnimator flip a single row. Each
 * build row binds through ViewHolder.populateView and BuildItemViewHelper, and the animator reads
 * a holder's current summary back through getSource.
 */
package com.elletia.devapps.circleciviewer.builds;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elletia.devapps.circleciviewer.R;
import com.elletia.devapps.circleciviewer.builds.events.BuildSummaryUpdateEvent;
import com.elletia.devapps.circleciviewer.builds.network.BuildSummary;
import com.elletia.devapps.circleciviewer.helper.StringUtil;
import com.elletia.devapps.circleciviewer.widget.PullToRefreshHolder;

import java.util.ArrayList;
import java.util.List;

class BuildSummaryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int PULL_TO_REFRESH_ITEM_VIEW_TYPE = PullToRefreshHolder.ITEM_VIEW_TYPE;

    /**
     * The adapter's own list. setData copies callers' elements into it and never keeps their list.
     */
    private final List<BuildSummaryUpdateEvent> buildSummaries;
    private final boolean showProjectNames;

    public BuildSummaryRecyclerAdapter() {
        this(false);
    }
    public BuildSummaryRecyclerAdapter(boolean showProjectNames) {
        this(null, showProjectNames);
    }
    public BuildSummaryRecyclerAdapter(List<BuildSummaryUpdateEvent> buildSummaries, boolean showProjectNames) {
        // The list must exist before setData runs, because setData clears and fills it.
        this.buildSummaries = new ArrayList<>();
        setData(buildSummaries);
        this.showProjectNames = showProjectNames;
    }

    public void setData(List<BuildSummaryUpdateEvent> buildSummaries) {
        this.buildSummaries.clear();
        // A null list leaves the adapter empty, which also hides the refresh row because
        // getItemCount then reports zero.
        if (buildSummaries != null) {
            this.buildSummaries.addAll(buildSummaries);
        }
        notifyDataSetChanged();
    }

    public BuildSummary buildSummaryAt(int position) {
        // Valid positions are 1 to size. Position 0 (the refresh row) or -1 (a holder with no
        // adapter position) gives null. With three builds, position 3 returns list index 2.
        return (1 <= position && buildSummaries.size() >= position) ? this.buildSummaries.get(position - 1).buildSummary() : null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Both view types are wrapped in the same ViewHolder class, but only build rows are ever
        // bound.
        View item = viewType == PULL_TO_REFRESH_ITEM_VIEW_TYPE ?
                layoutInflater.inflate(R.layout.pull_to_refresh_item, parent, false) :
                layoutInflater.inflate(R.layout.project_builds_item, parent, false);
        return new ViewHolder(item, showProjectNames);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() != ViewHolder.ITEM_VIEW_TYPE) {
            return;
        }

        // Positions are shifted by one for the refresh row, so position 1 binds list index 0.
        BuildSummaryUpdateEvent event = this.buildSummaries.get(position - 1);
        ((ViewHolder)holder).populateView(event);
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing at all rather than a lone refresh row; three builds give
        // four rows.
        return buildSummaries.size() == 0 ? 0 : buildSummaries.size() + 1;
    }

    /**
     * replaces the first entry whose BuildSummary pertains to the same build as the event's
     * BuildSummary and notifies that the item changed; does nothing if there is no such entry
     *
     * @param event the BuildSummaryUpdateEvent to use to update properties
     */
    public void updateEntry(BuildSummaryUpdateEvent event) {
        for (int i = 0; i < buildSummaries.size(); i++) {
            BuildSummary itemBs = buildSummaries.get(i).buildSummary();
            // Only the first matching entry is replaced. Its row is at i + 1, so a match at index
            // 0 notifies position 1.
            if (itemBs.pertainsTo(event.buildSummary())) {
                buildSummaries.set(i, event);
                notifyItemChanged(i + 1);
                return;
            }
        }
    }

    /**
     * inserts the event at the beginning of the list, just after the pull to refresh item
     *
     * @param event the BuildSummaryUpdateEvent to insert at the beginning of the list
     */
    public void insertAtFront(BuildSummaryUpdateEvent event) {
        // List index 0 is adapter position 1, just below the refresh row. Into an empty list the
        // refresh row at position 0 comes too.
        buildSummaries.add(0, event);
        if (buildSummaries.size() == 1) {
            notifyItemRangeInserted(0, 2);
        } else {
            notifyItemInserted(1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? PULL_TO_REFRESH_ITEM_VIEW_TYPE : ViewHolder.ITEM_VIEW_TYPE;
    }

    /*======================================= inner classes =======================================*/
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The view type returned for every position after 0. BuildItemAnimator also checks it to
         * decide whether a holder carries a build summary.
         */
        public static final int ITEM_VIEW_TYPE = 457;

        private TextView projectNameText;
        /**
         * These package-private fields are the ones BuildItemAnimator rewrites at the midpoint of
         * its flip.
         */
        TextView buildNumberAndStatusText;
        private TextView buildDurationText;
        private TextView buildBranchText;
        private TextView buildCommitterNameText;
        Button foregroundActionButton;
        RelativeLayout backgroundActionButton;
        ViewFlipper backgroundActionFlipper;

        private boolean showProjectName;

        public ViewHolder(View itemView, boolean showProjectName) {
            super(itemView);
            this.showProjectName = showProjectName;

            projectNameText = itemView.findViewById(R.id.project_builds_item_project_name_text);
            buildNumberAndStatusText = itemView.findViewById(R.id.project_builds_item_build_number_text);
            buildDurationText = itemView.findViewById(R.id.project_builds_item_duration_text);
            buildBranchText = itemView.findViewById(R.id.project_builds_item_branch_name_text);
            buildCommitterNameText = itemView.findViewById(R.id.project_builds_item_committer_text);
            foregroundActionButton = itemView.findViewById(R.id.project_builds_item_foreground_action_button);
            backgroundActionButton = itemView.findViewById(R.id.project_builds_item_background_action_button);
            backgroundActionFlipper = itemView.findViewById(R.id.project_builds_item_background_action_button_flipper);
        }

        /**
         * Looks the summary up by the holder's current adapter position instead of storing what
         * was bound, so it reflects the adapter's list at the time of the call.
         */
        BuildSummary getSource() {
            return buildSummaryAt(getAdapterPosition());
        }

        void populateView(BuildSummaryUpdateEvent updateEvent) {
            Context context = itemView.getContext();
            String status = updateEvent.buildSummary().status();

            // Visibility is set on every bind because holders are recycled between rows.
            projectNameText.setVisibility(showProjectName ? View.VISIBLE : View.GONE);
            projectNameText.setText(updateEvent.buildSummary().repoName());

            buildNumberAndStatusText.setText(BuildItemViewHelper.buildNumberAndStatusString(context, updateEvent.buildSummary()));
            // The status string picks a color resource, which ContextCompat resolves to a color
            // for the current context.
            buildNumberAndStatusText.setTextColor(ContextCompat.getColor(context, BuildItemViewHelper.colorFromStatus(status)));

            buildDurationText.setText(String.format(context.getString(R.string.build_duration_format), StringUtil.millisToHHMMSS(updateEvent.buildSummary().buildTimeMillis())));
            buildBranchText.setText(String.format(context.getString(R.string.build_branch_name_format), StringUtil.nullToEmpty(updateEvent.buildSummary().branch())));
            buildCommitterNameText.setText(String.format(context.getString(R.string.build_committer_format), StringUtil.nullToEmpty(updateEvent.buildSummary().committerName())));

            BuildItemViewHelper.setStatusBasedButtons(foregroundActionButton, backgroundActionButton, backgroundActionFlipper, updateEvent);
        }
    }
}
