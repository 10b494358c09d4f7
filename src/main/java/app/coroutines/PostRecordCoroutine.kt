package app.coroutines

import com.selrabex.sudokuchamp.MainActivity
import prefs.ScoreRepository

/**
 * Stores the game screen's edit mode (the number selected on its panel) for the next game.
 */
class PostRecordCoroutine(val activity: MainActivity, val editMode: Int) {
    suspend operator fun invoke() =
        ScoreRepository.writeInt(MainActivity.settingsStore(activity), ScoreRepository.editMode, editMode)
}
