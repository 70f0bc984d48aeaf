/*
 * Binds a list of permission items to RecyclerView rows: onCreateViewHolder inflates
 * item_permission and keeps its two text views in a ViewHolder, and onBindViewHolder copies the
 * item at that position into them. The list is kept by reference, so a change to it shows only
 * after the RecyclerView is told to rebind.
 */
package com.lantavia.repair_device.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantavia.repair_device.R;

import java.util.List;

/**
 * Shows each item's name and its description, one row per item; a null list shows no rows.
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.ViewHolder> {
    private final Context context;
    private final List<PermissionItem> items;

    public PermissionAdapter(Context context, List<PermissionItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves the row detached, because RecyclerView adds the
        // row to parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_permission, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Never reached with a null list, since getItemCount then gives 0 and no position is
        // bound.
        PermissionItem item = items.get(position);
        holder.nameTextView.setText(item.getName());
        holder.descriptionTextView.setText(item.getDescription());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the two text views once per row view, so binding a recycled row does no further
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTextView;
        final TextView descriptionTextView;

        ViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.mNameTv);
            descriptionTextView = itemView.findViewById(R.id.mDescriptionTv);
        }
    }
}
