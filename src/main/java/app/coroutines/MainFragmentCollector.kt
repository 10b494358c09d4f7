package app.coroutines

import com.selrabex.sudokuchamp.MainActivity
import com.selrabex.sudokuchamp.MainFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the stored preferences and hands the latest value to the fragment's collector.
 */
suspend fun MainFragment.mainFragmentCollector() {
    val context = requireActivity()
    val client = MainActivity.stateHolder.settingsStore(context)
    val statusFlow = client.data
    val collector = GameResumeVisibilityUpdater(this)
    // collectLatest cancels the previous collector call when a newer preferences value arrives.
    statusFlow.collectLatest { collector.invoke(it, null) }
}
