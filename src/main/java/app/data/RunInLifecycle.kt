package app.data

import androidx.lifecycle.whenStarted
import com.selrabex.sudokuchamp.MainFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] while the fragment is started, as the other main-screen collectors do.
 */
suspend fun MainFragment.runInLifecycle(block: suspend CoroutineScope.() -> Unit) {
    whenStarted(block)
}
