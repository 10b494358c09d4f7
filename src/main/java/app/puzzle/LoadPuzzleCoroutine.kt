package app.puzzle

import app.model.Puzzle

/**
 * The result comes straight from the repository, which may be a different object from the one
 * passed in.
 */
suspend fun PuzzleViewModel.LoadPuzzleCoroutine(puzzle:Puzzle) : Puzzle {
    /**
     * Load the puzzle through the repository and return the result.
     */
    return repository.load(puzzle)
}
