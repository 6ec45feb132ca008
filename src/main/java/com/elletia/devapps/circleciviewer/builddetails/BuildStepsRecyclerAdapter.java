/*
 * Shows a list of build steps, one row per step, with its name, a duration and a status icon
 * picked from a ViewFlipper. The adapter owns a private copy of the steps, which setData replaces
 * wholesale. Each bound row derives its status and duration from the step's actions.
 */
package com.elletia.devapps.circleciviewer.builddetails;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elletia.devapps.circleciviewer.R;
import com.elletia.devapps.circleciviewer.builddetails.network.BuildStep;
import com.elletia.devapps.circleciviewer.helper.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class BuildStepsRecyclerAdapter extends RecyclerView.Adapter<BuildStepsRecyclerAdapter.ViewHolder> {

    private final List<BuildStep> buildSteps;

    /**
     * Null initial data gives an empty list.
     */
    public BuildStepsRecyclerAdapter(List<BuildStep> initialData) {
        buildSteps = new ArrayList<>();
        setData(initialData);
    }

    public BuildStepsRecyclerAdapter() {
        this(null);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.build_step_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.populateView(buildSteps.get(position));
    }

    @Override
    public int getItemCount() {
        return buildSteps.size();
    }

    public void setData(List<BuildStep> data) {
        // The entries are copied rather than the list kept, so later changes to the caller's list
        // do not show until setData is called again; null just empties the adapter.
        buildSteps.clear();
        if (data != null) {
            buildSteps.addAll(data);
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ViewFlipper iconViewFlipper;
        private TextView stepNameText;
        private TextView durationText;

        public ViewHolder(View itemView) {
            super(itemView);
            iconViewFlipper = itemView.findViewById(R.id.build_step_icon_view_flipper);
            stepNameText = itemView.findViewById(R.id.build_step_name_text);
            durationText = itemView.findViewById(R.id.build_step_duration_text);
        }

        public void populateView(BuildStep step) {
            stepNameText.setText(step.name());
            // A step counts as success unless one of its actions reports otherwise; with no
            // actions it stays success.
            String status = "success";
            List<BuildStep.Action> actions = step.actions();
            if (actions == null) {
                actions = Collections.emptyList();
            }

            for (BuildStep.Action a : actions) {
                // The first action whose status is not success decides the step status, even when
                // that status is null.
                if (!"success".equals(a.status())) {
                    status = a.status();
                    break;
                }
            }

            // The longest action is shown, not the sum: actions of 3000 and 5000 ms show 5000 ms.
            long runtimeMillis = 0;
            for (BuildStep.Action a : actions) {
                runtimeMillis = Math.max(runtimeMillis, a.runTimeMillis());
            }
            durationText.setText(StringUtil.millisToHHMMSS(runtimeMillis));

            // Switching on a null String throws, so the status goes through nullToEmpty first.
            // Child index 0 is shown for success, 1 for failed and 2 for every other status.
            switch (StringUtil.nullToEmpty(status)) {
                case "success":
                    iconViewFlipper.setDisplayedChild(0);
                    break;
                case "failed":
                    iconViewFlipper.setDisplayedChild(1);
                    break;
                default:
                    iconViewFlipper.setDisplayedChild(2);
            }
        }

    }

}
