package com.selrabex.sudokuchamp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.sudokuchamp.GamePlayActivity;
import com.selrabex.sudokuchamp.R;
import com.selrabex.sudokuchamp.gui.TitleFormatter;
import com.selrabex.sudokuchamp.model.PuzzleItem;

import java.util.ArrayList;

/**
 * The rows of PuzzleListActivity: a puzzle's label, time and a mark when solved (state 2). A tap
 * lets the activity show its interstitial, then opens the puzzle for a result that names the row
 * (RESULT_PUZZLE_ID, returned as PUZZLE_INDEX).
 */
public class PuzzleAdapter extends RecyclerView.Adapter<PackAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<PuzzleItem> puzzles;

    /** The activity hosting the list, told before a puzzle is opened. */
    public interface PuzzleListener {
        void showInterstitial();
    }

    public PuzzleAdapter(Activity activity, ArrayList<PuzzleItem> puzzles) {
        this.activity = activity;
        this.puzzles = puzzles;
    }

    /** Gives row index the puzzle's stored time and state. */
    public void updatePuzzle(int index, long time, int state) {
        PuzzleItem item = puzzles.get(index);
        puzzles.set(index, new PuzzleItem(item.id, item.label, time, state));
        notifyItemChanged(index);
    }

    @NonNull
    @Override
    public PackAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PackAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PackAdapter.ViewHolder holder, int position) {
        PuzzleItem item = puzzles.get(position);
        holder.title.setText(item.label);
        holder.detail.setText(TitleFormatter.format(item.time) + (item.state == 2 ? " ✓" : ""));
        holder.itemView.setOnClickListener(v -> {
            if (activity instanceof PuzzleListener) {
                ((PuzzleListener) activity).showInterstitial();
            }
            Intent intent = new Intent(activity, GamePlayActivity.class)
                    .putExtra("sudoku_id", (long) item.id)
                    .putExtra("RESULT_PUZZLE_ID", holder.getBindingAdapterPosition());
            activity.startActivityForResult(intent, 1);
        });
    }

    @Override
    public int getItemCount() {
        return puzzles.size();
    }
}
