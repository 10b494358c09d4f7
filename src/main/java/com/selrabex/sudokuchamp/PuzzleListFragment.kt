/*
 * Lists the puzzles of one pack. The pack name titles the toolbar, and the pack ID selects which
 * puzzle bundle the activity-scoped GameViewModel supplies. PuzzleListHandler serves two roles:
 * one instance is the adapter's item handler and another observes the puzzle bundle, and each is
 * given this fragment. The binding and adapter fields are non-null only while the view exists.
 */
package com.selrabex.sudokuchamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ItemAdapter
import navigation.PackListBinding
import app.coroutines.PuzzleListFragmentArgs
import app.coroutines.PuzzleListHandler
import app.sudoku.jobs.GameViewModel

/**
 * Provides a summary list of a pack of sudoku puzzles, with the state and time of each puzzle.
 */
class PuzzleListFragment : Fragment() {
    private val puzzleViewModel : GameViewModel by activityViewModels()
    private val navArgs: PuzzleListFragmentArgs by navArgs()

    @JvmField
    var binding: PackListBinding? = null
    @JvmField
    var puzzleAdapter: ItemAdapter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PackListBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // set up toolbar
        (activity as MainActivity).setupToolbar(binding!!.toolbar)
        binding!!.toolbar.title = navArgs.packName

        binding!!.progress.visibility = View.VISIBLE
        val llm = LinearLayoutManager(requireActivity())
        binding!!.list.layoutManager = llm
        binding!!.list.setHasFixedSize(true)
        binding!!.list.addItemDecoration(DividerItemDecoration(binding!!.list.context, DividerItemDecoration.VERTICAL))
        puzzleAdapter = ItemAdapter(PuzzleListHandler(this, 0))
        // The item type is set before the adapter is attached, so the first rows it binds already
        // use it.
        puzzleAdapter!!.itemType = 2
        puzzleAdapter!!.notifyDataSetChanged()
        binding!!.list.adapter = puzzleAdapter
        // packId is narrowed from Long to Int. Updates stop when the view lifecycle ends.
        puzzleViewModel.puzzleBundle(navArgs.packId.toInt()).observe(viewLifecycleOwner,
            Observer(PuzzleListHandler(this, 1)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the binding so the adapter does not keep a destroyed view hierarchy alive.
        puzzleAdapter = null
        binding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
