/*
 * Adapter that shows EnvVar objects as editable name and value rows. setData replaces the list
 * and, when given a list, appends one blank EnvVar; each ViewHolder writes keystrokes straight
 * into the EnvVar it is bound to, so the list's objects carry the user's edits, and envVarAt lets
 * the fragment fetch the object for a clicked row.
 */
package com.elletia.devapps.circleciviewer.envvars;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elletia.devapps.circleciviewer.R;
import com.elletia.devapps.circleciviewer.envvars.network.EnvVar;
import com.elletia.devapps.circleciviewer.helper.StringUtil;

import java.util.ArrayList;
import java.util.List;

class EnvVarRecyclerAdapter extends RecyclerView.Adapter<EnvVarRecyclerAdapter.ViewHolder> {

    private final List<EnvVar> envVars = new ArrayList<>();

    public EnvVarRecyclerAdapter(List<EnvVar> initialList) {
        setData(initialList);
    }

    /**
     * Starts with zero rows until setData is given a list.
     */
    public EnvVarRecyclerAdapter() {
        this(null);
    }

    /**
     * Copies the entries instead of keeping the caller's list. A null list leaves zero rows with
     * no blank entry; a list of two gives three rows, the third with empty name and value, which
     * can be filled in and saved like any other row.
     */
    public void setData(List<EnvVar> updatedList) {
        envVars.clear();
        if (updatedList != null) {
            envVars.addAll(updatedList);
            envVars.add(new EnvVar("", ""));
        }
        notifyDataSetChanged();
    }

    public EnvVar envVarAt(int idx) {
        // Returns null for an index outside 0..size-1, such as -1 or size, instead of throwing.
        return idx >= 0 && envVars.size() > idx ? envVars.get(idx) : null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View envVarItemContent = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.project_env_var_item, parent, false);
        return new ViewHolder(envVarItemContent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final EnvVar envVar = envVars.get(position);
        holder.populateView(envVar);
    }

    @Override
    public int getItemCount() {
        return envVars.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private EditText nameEntry, valueEntry;
        // watchers of the previously bound item, removed when the holder is rebound
        private TextWatcher nameWatcher, valueWatcher;

        public ViewHolder(View view) {
            super(view);
            nameEntry = view.findViewById(R.id.project_env_var_name);
            valueEntry = view.findViewById(R.id.project_env_var_value);
        }

        void populateView(EnvVar envVar) {
            // Old watchers are removed before setText, so filling in the new item's text does not
            // fire the previous item's watchers and overwrite that EnvVar with this row's values.
            if (nameWatcher != null) {
                nameEntry.removeTextChangedListener(nameWatcher);
            }
            if (valueWatcher != null) {
                valueEntry.removeTextChangedListener(valueWatcher);
            }
            nameEntry.setText(StringUtil.nullToEmpty(envVar.getName()));
            // Each watcher captures this bind's envVar and copies the whole field text into it on
            // every change; it is added after setText, so binding itself does not write back.
            nameWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // unused
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    envVar.setName(nameEntry.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // unused
                }
            };
            nameEntry.addTextChangedListener(nameWatcher);
            valueEntry.setText(StringUtil.nullToEmpty(envVar.getValue()));
            valueWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // unused
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    envVar.setValue(valueEntry.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // unused
                }
            };
            valueEntry.addTextChangedListener(valueWatcher);
        }
    }
}
