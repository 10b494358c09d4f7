package app.coroutines

import androidx.lifecycle.whenStarted
import com.selrabex.sudokuchamp.MainFragment

/**
 * Runs [mainFragmentObserver] while the fragment is started.
 */
suspend fun MainFragment.mainFragmentObserverStarter() {
    // Collection is suspended while the fragment is below STARTED.
    whenStarted { mainFragmentObserver() }
}

/** Runs [mainFragmentObserverStarter] for [fragment]. */
suspend fun MainFragmentObserverStarter(fragment: MainFragment) = fragment.mainFragmentObserverStarter()
