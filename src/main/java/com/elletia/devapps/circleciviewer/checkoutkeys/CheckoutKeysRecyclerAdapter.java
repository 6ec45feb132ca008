/*
 * Binds a list of checkout keys to RecyclerView rows, each showing the key type, the issue date
 * and a delete button. The adapter keeps its own copy of the keys, which setData replaces
 * wholesale. It passes one listener to every row holder it creates, and rows report item clicks
 * and delete clicks through it with the tapped key. A null listener is swapped for a do-nothing
 * one, so holders can call it without checks.
 */
package com.elletia.devapps.circleciviewer.checkoutkeys;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elletia.devapps.circleciviewer.R;
import com.elletia.devapps.circleciviewer.checkoutkeys.network.CheckoutKey;
import com.elletia.devapps.circleciviewer.helper.StringUtil;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

class CheckoutKeysRecyclerAdapter extends RecyclerView.Adapter<CheckoutKeysRecyclerAdapter.ViewHolder> {

    public interface ItemInteractionListener {
        /**
         * Do-nothing listener used when none is given, so a row's listener is not null.
         */
        ItemInteractionListener NOOP = new ItemInteractionListener() {
            @Override public void onItemClicked(View view, CheckoutKey checkoutKey) { }

            @Override
            public void onDeleteClicked(View view, CheckoutKey checkoutKey) {

            }
        };

        void onItemClicked(View view, CheckoutKey checkoutKey);
        void onDeleteClicked(View view, CheckoutKey checkoutKey);
    }

    /**
     * The adapter's own copy of the keys: a caller's list is copied in and not kept, so later
     * changes to that list do not reach the adapter.
     */
    private final List<CheckoutKey> checkoutKeys = new ArrayList<>();
    private ItemInteractionListener listener;

    public CheckoutKeysRecyclerAdapter(List<CheckoutKey> data, ItemInteractionListener listener) {
        this.listener = listener != null ? listener : ItemInteractionListener.NOOP;
        setData(data);
    }

    public CheckoutKeysRecyclerAdapter() {
        // this(null) resolves to the listener-only constructor, which gives an empty list and the
        // no-op listener.
        this(null);
    }

    public CheckoutKeysRecyclerAdapter(ItemInteractionListener listener) {
        this(null, listener);
    }

    public void setData(List<CheckoutKey> data) {
        // Clearing first lets a null list empty the adapter; for example, setData(null) after
        // three keys leaves a count of 0. notifyDataSetChanged then redraws every row, since no
        // finer change is known.
        checkoutKeys.clear();
        if (data != null) {
            checkoutKeys.addAll(data);
        }
        notifyDataSetChanged();
    }

    public CheckoutKey checkoutKeyAt(int index) {
        // Returns null for any index outside 0..size-1. With three keys, indices 3 and -1 both
        // give null, and index 2 gives the last key.
        return index < 0 || checkoutKeys.size() <= index
                ? null
                : checkoutKeys.get(index);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.project_checkout_keys_item, parent, false);
        // Every holder gets the listener the adapter held when the holder was created.
        return new ViewHolder(rootView, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // No range check here, unlike checkoutKeyAt, because RecyclerView only binds positions
        // below getItemCount.
        holder.populateView(checkoutKeys.get(position));
    }

    @Override
    public int getItemCount() {
        return checkoutKeys.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemInteractionListener listener;
        private TextView typeText, dateText;
        private Button deleteButton;
        public ViewHolder(View rootView, ItemInteractionListener listener) {
            super(rootView);
            this.listener = listener;
            typeText = rootView.findViewById(R.id.project_checkout_keys_item_type_text);
            dateText = rootView.findViewById(R.id.project_checkout_keys_item_date_text);
            deleteButton = rootView.findViewById(R.id.project_checkout_keys_item_delete_button);
        }

        void populateView(final CheckoutKey checkoutKey) {
            // Listeners are set again on every bind because holders are reused for other keys, and
            // the captured key must be the one the row currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    listener.onItemClicked(v, checkoutKey);
                }
            });

            // A missing type shows as empty text instead of failing.
            typeText.setText(StringUtil.nullToEmpty(checkoutKey.type()));
            // Dates use the device locale's default date-and-time style. A missing time leaves the
            // date part of the formatted string blank.
            String issuedDate = checkoutKey.time() != null
                    ? DateFormat.getDateTimeInstance().format(checkoutKey.time())
                    : "";
            dateText.setText(String.format(dateText.getContext().getString(R.string.issued_date_format), issuedDate));
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteClicked(v, checkoutKey);
                }
            });

        }
    }
}
