/*
 * Shows saved form records as RecyclerView cards, each with a photo, rig id, BH number, date and
 * time, and passes button taps to a FormClickListener supplied by the owner. The list starts empty
 * and is replaced as a whole through putFormData, and onBindViewHolder reads the entry at each
 * position. The showSyncIcon flag chosen at construction decides, for every row alike, whether the
 * photo loads from the stored value or a server address and whether the sync button stays shown.
 */
package com.pellatec.georocks.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellatec.georocks.R;
import com.pellatec.georocks.database.entity.FormTable;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public class FormListAdapter extends RecyclerView.Adapter<FormListAdapter.FormListViewHolder> {

    private List<FormTable> formList;
    private FormClickListener listener;

    /**
     * Fixed for the adapter's lifetime; true keeps the stored photo value as the load path and
     * leaves the sync button as the layout defines it.
     */
    boolean showSyncIcon;

    public FormListAdapter(FormClickListener listener, boolean showSyncIcon) {
        this.listener = listener;
        this.showSyncIcon = showSyncIcon;
        formList = new ArrayList<>();
    }

    @NonNull
    @Override
    public FormListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.form_list_layout, parent, false);
        return new FormListViewHolder(view);
    }

    /**
     * Keeps the caller's list object itself rather than copying entries, so later changes to that
     * list show up in getItemCount and binding.
     */
    public void putFormData(List<FormTable> formList) {
        this.formList = formList;
    }

    @Override
    public void onBindViewHolder(@NonNull FormListViewHolder holder, int position) {

        FormTable formTable = formList.get(position);
        String path = formTable.getPhoto();
        // Already synced forms show the server copy of the photo and no sync button
        if (!showSyncIcon) {
            // In this case the stored photo value serves as a file name appended to a fixed server
            // prefix.
            path = "https://photos.example/man/photo/" + formTable.getPhoto();
            holder.ivSync.setVisibility(View.GONE);
        }

        // The placeholder shows while the image loads and also stays in place if the load fails.
        Glide.with(holder.itemView.getContext())
                .load(path)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(holder.ivImage);

        holder.tvRigNumber.setText(formTable.getRigId());
        holder.tvBhNumber.setText(formTable.getBhNo());
        holder.tvDate.setText(formTable.getDate() + " - " + formTable.getTime());

        // Each lambda captures this row's FormTable, so rebinding a recycled holder replaces the
        // listeners with ones for the new row.
        holder.btnView.setOnClickListener(view -> listener.onItemClick(formTable));
        holder.ivSync.setOnClickListener(view -> listener.onSyncClick(formTable));
    }

    @Override
    public int getItemCount() {
        return formList.size();
    }

    /**
     * Looks up the child views once per inflated row so binding does not repeat findViewById.
     */
    static class FormListViewHolder extends RecyclerView.ViewHolder {

        FrameLayout llMain;
        TextView tvProjectName, tvRigNumber, tvBhNumber, tvDate;
        AppCompatImageView ivImage;
        MaterialButton ivSync, btnView;

        private FormListViewHolder(@NonNull View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.llMain);
            tvRigNumber = itemView.findViewById(R.id.tvRigNumber);
            tvBhNumber = itemView.findViewById(R.id.tvBhNumber);
            ivImage = itemView.findViewById(R.id.ivImage);
            ivSync = itemView.findViewById(R.id.ivSync);
            btnView = itemView.findViewById(R.id.btnView);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }

    /**
     * Implemented by the owning screen: onItemClick handles the view button and onSyncClick
     * handles the sync button.
     */
    public interface FormClickListener {
        void onItemClick(FormTable form);

        void onSyncClick(FormTable form);
    }
}
