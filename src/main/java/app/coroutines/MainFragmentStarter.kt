package app.coroutines

import androidx.lifecycle.whenStarted
import com.selrabex.sudokuchamp.MainFragment

/**
 * Runs [mainFragmentCollector] while the fragment is started.
 */
suspend fun MainFragment.mainFragmentStarter() {
    // Collection is suspended while the fragment is below STARTED.
    whenStarted { mainFragmentCollector() }
}

/** Runs [mainFragmentStarter] for [fragment]. */
suspend fun MainFragmentStarter(fragment: MainFragment) = fragment.mainFragmentStarter()
