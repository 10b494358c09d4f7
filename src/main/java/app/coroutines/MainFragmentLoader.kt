/*
 * Reads three stored values from the settings store, each defaulting to zero, and uses the second
 * as a switch. When it is zero, the stored puzzle id goes to the sudoku view model's fetch job;
 * otherwise that value and the third go to the folder view model's loader.
 */
package app.coroutines

import androidx.lifecycle.viewModelScope
import app.sudoku.data.ScoreRepository
import app.sudoku.jobs.LiveDataValueLoader
import app.sudoku.jobs.PuzzleFetcher
import com.selrabex.sudokuchamp.MainActivity
import com.selrabex.sudokuchamp.MainFragment
import kotlinx.coroutines.launch

/**
 * Reads the stored puzzle id, folder and year, then loads the puzzle
 * when no folder is stored and the folder otherwise.
 */
suspend fun MainFragment.mainFragmentLoader() {
    val puzzleId = ScoreRepository.readLong(
        MainActivity.stateHolder.settingsStore(requireActivity()),
        ScoreRepository.lastPuzzleIdKey,
        0L
    )
    val difficulty = ScoreRepository.readInt(
        MainActivity.stateHolder.settingsStore(requireActivity()),
        ScoreRepository.lastYearKey,
        0
    )
    val year = ScoreRepository.readInt(
        MainActivity.stateHolder.settingsStore(requireActivity()),
        ScoreRepository.lastDayNumberKey,
        0
    )
    if (difficulty == 0) {
        // Both jobs are launched in their view model's scope, so they keep running after this
        // function returns.
        val viewModel = sudokuViewModel.value
        // toInt keeps only the low 32 bits of the stored long.
        viewModel.viewModelScope.launch(block = PuzzleFetcher(puzzleId.toInt(), viewModel))
    } else {
        val folderViewModel = folderViewModel()
        folderViewModel.viewModelScope.launch(block = LiveDataValueLoader(folderViewModel, difficulty, year))
    }
}

/** Runs [mainFragmentLoader] for [fragment]. */
suspend fun MainFragmentLoader(fragment: MainFragment) = fragment.mainFragmentLoader()
