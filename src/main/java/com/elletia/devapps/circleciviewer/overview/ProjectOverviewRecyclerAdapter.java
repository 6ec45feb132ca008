/*
 * Shows a list of projects in a RecyclerView, one row per project. Callers replace the whole list
 * with setData and look up a row's project with projectAtPosition. Each row shows the repo name
 * and a VCS icon that depends on the project's type.
 */
package com.elletia.devapps.circleciviewer.overview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elletia.devapps.circleciviewer.R;
import com.elletia.devapps.circleciviewer.helper.StringUtil;
import com.elletia.devapps.circleciviewer.overview.network.Project;

import java.util.ArrayList;
import java.util.List;

class ProjectOverviewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Project> projects = new ArrayList<>();

    public ProjectOverviewRecyclerAdapter() {}

    /**
     * The list is copied into the adapter's own list, so later changes to the caller's list don't
     * show up. Passing null clears the rows.
     */
    public void setData(List<Project> data) {
        projects.clear();
        if (data != null) {
            projects.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions give null instead of throwing. For example, with 3 projects, position
     * 3 or -1 returns null.
     */
    public Project projectAtPosition(int position) {
        return position < 0 || projects.size() <= position ? null : projects.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.project_overview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType always returns ITEM_VIEW_TYPE, so holders from this adapter always pass
        // this check.
        if (holder.getItemViewType() != ViewHolder.ITEM_VIEW_TYPE) {
            return;
        }
        ((ViewHolder)holder).populateView(projects.get(position));
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ViewHolder.ITEM_VIEW_TYPE;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public static final int ITEM_VIEW_TYPE = 853;

        private TextView projectNameText;
        private ViewFlipper vcsIconViewFlipper;

        public ViewHolder(View itemView) {
            super(itemView);
            this.projectNameText = itemView.findViewById(R.id.overview_item_project_name_text);
            this.vcsIconViewFlipper = itemView.findViewById(R.id.overview_item_gh_bb_icon_flipper);
        }

        void populateView(Project project) {
            // A null repo name is shown as an empty row title.
            this.projectNameText.setText(StringUtil.nullToEmpty(project.repoName()));

            // Holders are reused, so visibility is reset here in case an earlier bind hid the
            // icon.
            this.vcsIconViewFlipper.setVisibility(View.VISIBLE);
            // "github" shows child 0 and "bitbucket" shows child 1. Any other value, or a null one
            // (which becomes an empty string), hides the icon.
            switch (StringUtil.nullToEmpty(project.vcsType())) {
                case "github":
                    this.vcsIconViewFlipper.setDisplayedChild(0);
                    break;
                case "bitbucket":
                    this.vcsIconViewFlipper.setDisplayedChild(1);
                    break;
                default:
                    this.vcsIconViewFlipper.setVisibility(View.GONE);
            }
        }
    }
}
