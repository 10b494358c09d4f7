package app.coroutines

import com.selrabex.sudokuchamp.MainFragment

/**
 * Collects the folder view model's events; the flow never completes.
 */
suspend fun MainFragment.mainFragmentCollectorStarter(): Nothing {
    val folderVM = folderViewModel()
    val observer = PuzzleStateHandler(this, 1)
    // The observer tag 1 separates events from the updates collected with tag 0.
    folderVM.events.collect(observer)
}

/** [mainFragmentCollectorStarter] as the block [ResultCoroutine] hands to the fragment. */
class MainFragmentCollectorStarter(val fragment: MainFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        fragment.mainFragmentCollectorStarter()
    }
}
