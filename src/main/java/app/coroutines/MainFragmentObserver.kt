package app.coroutines

import com.selrabex.sudokuchamp.MainFragment

/**
 * Collects the folder view model's updates; the flow never completes.
 */
suspend fun MainFragment.mainFragmentObserver(): Nothing {
    val folderVM = folderViewModel()
    val observer = PuzzleStateHandler(this, 0)
    // The observer tag 0 separates updates from the events collected with tag 1.
    folderVM.updates.collect(observer)
}
