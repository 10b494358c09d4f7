/*
 * One adapter serves two lists: the pack list, whose items are PuzzleProgress, and a pack's puzzle
 * list, whose items are ItemRecord. onBindViewHolder picks the row text and the tap action from
 * each item's class, while itemType only sets the view type. Each public constructor fills just
 * one callback, so rows of the other kind do nothing when tapped. The SameId callback matches rows
 * by id and redraws them only when the fields they show change.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.flow.BiCombiner
import b5.ItemRecord
import com.selrabex.sudokuchamp.R
import entities.PuzzleProgress
import util.TimeFormatter

/**
 * The rows of the pack list ("Pack N", solved count and time played) or, with [itemType] 2, of a
 * pack's puzzle list ("Puzzle N", time and a mark when solved). A tap hands the row on.
 */
class ItemAdapter private constructor(
    private val onPack: BiCombiner?,
    private val onPuzzle: ((ItemRecord) -> Unit)?
) : ListAdapter<Any, ItemAdapter.RowHolder>(SameId) {

    /**
     * onPuzzle stays null, so tapping a puzzle row in this list does nothing.
     */
    constructor(onPack: BiCombiner) : this(onPack, null)
    constructor(onPuzzle: (ItemRecord) -> Unit) : this(null, onPuzzle)

    /** 2 for puzzle rows; packs otherwise. */
    var itemType = 1

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.row_title)
        val detail: TextView = view.findViewById(R.id.row_detail)
    }

    /**
     * Every row reports the same view type, and onCreateViewHolder ignores viewType, so all rows
     * use the list_row layout.
     */
    override fun getItemViewType(position: Int) = itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val context = holder.itemView.context
        val item = getItem(position)
        if (item is ItemRecord) {
            // The row number is the position plus one. For example, position 2 shows the puzzle
            // string followed by 3.
            holder.title.text = context.getString(R.string.puzzle) + (position + 1)
            // The time is widened to Long for the formatter, and only state 2 adds the check mark.
            holder.detail.text = TimeFormatter.format(item.time.toLong()) + if (item.state == 2) " ✓" else ""
            holder.itemView.setOnClickListener { onPuzzle?.invoke(item) }
        } else {
            // Any item that is not an ItemRecord is cast to PuzzleProgress, so any other type
            // throws ClassCastException here.
            val pack = item as PuzzleProgress
            holder.title.text = context.getString(R.string.pack) + " " + (position + 1)
            // A null solved count or total time shows as 0.
            holder.detail.text = "✓ " + (pack.solved ?: 0) + "   " + TimeFormatter.format(pack.totalTime ?: 0L)
            // bindingAdapterPosition is read when the tap happens, so it gives the row's current
            // place even after the list has shifted since binding.
            holder.itemView.setOnClickListener { onPack?.combine(pack, holder.bindingAdapterPosition) }
        }
    }

    private object SameId : DiffUtil.ItemCallback<Any>() {
        /**
         * Rows match by id alone, so a changed time or count redraws the same row instead of
         * moving it.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = idOf(oldItem) == idOf(newItem)

        /**
         * A mix of classes, or any unknown class, counts as changed.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = when (oldItem) {
            is ItemRecord -> newItem is ItemRecord && oldItem.time == newItem.time && oldItem.state == newItem.state
            is PuzzleProgress -> newItem is PuzzleProgress && oldItem.solved == newItem.solved && oldItem.totalTime == newItem.totalTime
            else -> false
        }

        private fun idOf(item: Any): Any? = if (item is ItemRecord) item.id else (item as PuzzleProgress).id
    }
}
