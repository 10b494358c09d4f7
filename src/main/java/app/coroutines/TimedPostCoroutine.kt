package app.coroutines

import com.selrabex.sudokuchamp.GamePlayFragment
import prefs.ScoreRepository

/**
 * Stores a timestamp and two values.
 */
internal suspend fun GamePlayFragment.timedPostCoroutine(
    timestamp: Long,
    value1: Int, value2: Int
) {
    // Three separate writes, not one transaction; a failure partway leaves the timestamp stored
    // without both values.
    ScoreRepository.writeLong(
        com.selrabex.sudokuchamp.MainActivity.gamesClient(requireActivity()),
        ScoreRepository.timestampKey,
        timestamp
    ); ScoreRepository.writeInt(
        com.selrabex.sudokuchamp.MainActivity.gamesClient(requireActivity()),
        ScoreRepository.firstValueKey,
        value1
    ); ScoreRepository.writeInt(
        com.selrabex.sudokuchamp.MainActivity.gamesClient(requireActivity()),
        ScoreRepository.secondValueKey,
        value2
    )
}
