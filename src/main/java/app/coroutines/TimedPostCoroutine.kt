/*
 * Saves a timestamp, a year and a day number from the game screen into the settings store through
 * ScoreRepository, one write per key.
 */
package app.coroutines

import com.selrabex.sudokuchamp.GamePlayFragment
import prefs.ScoreRepository

/**
 * Stores a timestamp and two values.
 */
internal suspend fun GamePlayFragment.timedPostCoroutine(
    timestamp: Long,
    year: Int, dayNumber: Int
) {
    // The three writes run one after another, each fetching the settings store again; the
    // timestamp is stored under lastPuzzleIdKey, the year under lastYearKey and the day number
    // under lastDayNumberKey.
    ScoreRepository.writeLong(
        com.selrabex.sudokuchamp.MainActivity.settingsStore(requireActivity()),
        ScoreRepository.lastPuzzleIdKey,
        timestamp
    ); ScoreRepository.writeInt(
        com.selrabex.sudokuchamp.MainActivity.settingsStore(requireActivity()),
        ScoreRepository.lastYearKey,
        year
    ); ScoreRepository.writeInt(
        com.selrabex.sudokuchamp.MainActivity.settingsStore(requireActivity()),
        ScoreRepository.lastDayNumberKey,
        dayNumber
    )
}
