/*
 * Shows the packs of one folder as a vertical list. The folder ID and title come from the
 * navigation arguments, and the toolbar takes the title. The folder's pack data from the
 * activity-scoped PackViewModel is observed for the view's lifetime. Item selection goes through
 * the adapter's PackSelectionLambda and updates of the observed data go to PackObserver, and each
 * is given this fragment.
 */
package com.selrabex.sudokuchamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ItemAdapter
import navigation.PackListBinding
import observers.PackObserver
import app.coroutines.PackFragmentArgs
import app.coroutines.PackSelectionLambda
import viewmodel.PackViewModel

/**
 * This class displays a list of puzzle packs from a specific folder, as indicated
 * by the Navigation Safe Args's PackFragmentArgs.
 */
class PackFragment : Fragment() {
    private val packViewModel : PackViewModel by activityViewModels()
    private val navArgs : PackFragmentArgs by navArgs()
    // This property is only valid between onCreateView and onDestroyView.
    var binding: PackListBinding? = null
    var packAdapter: ItemAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PackListBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set up toolbar
        (activity as MainActivity).setupToolbar(binding!!.toolbar)
        binding!!.toolbar.title = navArgs.name

        binding!!.progress.visibility = View.VISIBLE
        val llm = LinearLayoutManager(requireActivity())
        binding!!.list.layoutManager = llm
        // Item changes never resize the RecyclerView itself, which lets it skip a full layout pass
        // on each adapter update.
        binding!!.list.setHasFixedSize(true)
        binding!!.list.addItemDecoration(DividerItemDecoration(binding!!.list.context, DividerItemDecoration.VERTICAL))
        packAdapter = ItemAdapter(PackSelectionLambda(this, 0))
        binding!!.list.adapter = packAdapter
        // folderId arrives as a Long and is narrowed to Int for the view model; observation ends
        // with the view lifecycle.
        packViewModel.pack(navArgs.folderId.toInt()).observe(viewLifecycleOwner, Observer(PackObserver(this, 5)))

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is cleared together with the binding so that neither keeps views of a
        // destroyed hierarchy.
        packAdapter = null
        binding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Runs once, when the PackFragment class is first initialized, and enables vector
         * drawables from resources for the whole process.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
