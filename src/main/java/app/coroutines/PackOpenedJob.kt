package app.coroutines

import androidx.core.os.bundleOf
import com.selrabex.sudokuchamp.MainActivity
import com.selrabex.sudokuchamp.PackFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reports the pack opened at [position] of the pack list to analytics.
 */
class PackOpenedJob(
    val fragment: PackFragment,
    val position: Int,
    unused: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        (fragment.activity as MainActivity?)?.analytics?.logEvent("pack_opened", bundleOf("position" to position))
    }
}
