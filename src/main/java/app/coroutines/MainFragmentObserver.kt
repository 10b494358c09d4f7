package app.coroutines

import com.selrabex.sudokuchamp.MainFragment
import app.coroutines.PuzzleStateHandler as observerFor

/**
 * Collects the folder view model's updates; the flow never completes.
 */
suspend fun MainFragment.mainFragmentObserver(): Nothing {
    val f = folderViewModel()
    val observer = observerFor(this, 0)
    // The observer tag 0 separates updates from the events collected with tag 1.
    f.updates.collect(observer)
}
