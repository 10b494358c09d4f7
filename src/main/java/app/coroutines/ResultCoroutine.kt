package app.coroutines

import app.data.runInLifecycle
import com.selrabex.sudokuchamp.MainFragment

/**
 * Runs [MainFragmentCollectorStarter] for [fragment] through the fragment's lifecycle helper.
 */
suspend fun ResultCoroutine(fragment: MainFragment) {
    // The collector starter is built for this same fragment and handed to its lifecycle helper.
    fragment.runInLifecycle(MainFragmentCollectorStarter(fragment))
}
