package com.selrabex.sudokuchamp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.sudokuchamp.PuzzleListActivity;
import com.selrabex.sudokuchamp.R;
import com.selrabex.sudokuchamp.gui.TitleFormatter;
import com.selrabex.sudokuchamp.model.Pack;

import java.util.ArrayList;

/**
 * The rows of PackActivity: a pack's name, solved count and time. A tap opens the pack's puzzle
 * list for a result that names the row (RESULT_PACK_ID, returned as PACK_INDEX).
 */
public class PackAdapter extends RecyclerView.Adapter<PackAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<Pack> packs;

    public PackAdapter(Context context, ArrayList<Pack> packs) {
        this.context = context;
        this.packs = packs;
    }

    /** Replaces row index with the pack as it is stored now. */
    public void updatePack(int index, Pack pack) {
        packs.set(index, pack);
        notifyItemChanged(index);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Pack pack = packs.get(position);
        holder.title.setText(pack.name);
        holder.detail.setText("✓ " + pack.solved + "   " + TitleFormatter.format(pack.totalTime));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PuzzleListActivity.class)
                    .putExtra("PACK_ID", pack.id.longValue())
                    .putExtra("RESULT_PACK_ID", holder.getBindingAdapterPosition())
                    .putExtra("ACTIVITY_LABEL", pack.name);
            ((Activity) context).startActivityForResult(intent, 1);
        });
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    /** A row of list_row, for both Activity lists. */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.row_title);
            detail = view.findViewById(R.id.row_detail);
        }
    }
}
