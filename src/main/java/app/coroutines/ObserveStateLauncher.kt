package app.coroutines

import androidx.lifecycle.asFlow
import com.selrabex.sudokuchamp.MainActivity

/**
 * Loads each ad the screens ask for through GameViewModel.setMode, while the activity lives.
 */
class ObserveStateLauncher(val activity: MainActivity) {
    suspend operator fun invoke() = activity.viewModel.mode.asFlow().collect { activity.requestAd(it) }
}
