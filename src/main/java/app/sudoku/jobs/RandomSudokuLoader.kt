package app.sudoku.jobs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sudoku.SudokuGenerator
import y4.SudokuPuzzle
import java.util.Random

/**
 * Makes a new random game and stores it in the random game's challenge slot (folder 9, year
 * [DailyViewModel.RANDOM_YEAR], day [DailyViewModel.RANDOM_DAY]), in place of the one before; then
 * hands it to [DailyViewModel.events] for the main screen to open.
 */
suspend fun RandomSudokuLoader(viewModel: DailyViewModel) {
    val (puzzle, solution) = withContext(Dispatchers.Default) { SudokuGenerator.generate(Random()) }
    val dao = viewModel.database.challengeDao
    val old = dao.findByYearAndDay(DailyViewModel.RANDOM_YEAR, DailyViewModel.RANDOM_DAY)
    val game = SudokuPuzzle(old?.id, DailyViewModel.RANDOM_FOLDER, 0, 0, 0, 0, puzzle, null, null,
        DailyViewModel.RANDOM_YEAR, DailyViewModel.RANDOM_DAY, solution)
    if (old == null) dao.insertChallenge(game) else dao.updateChallenge(game)
    viewModel.events.emit(game)
}
