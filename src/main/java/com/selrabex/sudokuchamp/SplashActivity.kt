package com.selrabex.sudokuchamp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.coroutines.splashThemeHandler
import app.sudoku.model.SudokuState
import com.selrabex.sudokuchamp.data.SudokuRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.ScoreRepository

/**
 * The launcher: reads the stored theme, opens the puzzle database (created and filled from the
 * assets on the first start) and hands both on to MainActivity.
 */
class SplashActivity : AppCompatActivity() {

    /** Opens MainActivity with the manifest theme when the start takes too long. */
    var timeoutJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val start = lifecycleScope.launch {
            val theme = ScoreRepository.readInt(MainActivity.settingsStore(this@SplashActivity), ScoreRepository.themeKey, 0)
            val state = withContext(Dispatchers.IO) {
                SudokuState(SudokuRoomDatabase.getDatabase(applicationContext).openHelper.writableDatabase.version)
            }
            splashThemeHandler(theme, state)
        }
        timeoutJob = lifecycleScope.launch {
            delay(TIMEOUT_MILLIS)
            start.cancel()
            splashThemeHandler(-1, SudokuState(0))
        }
    }

    companion object {
        const val TIMEOUT_MILLIS = 5000L
    }
}
