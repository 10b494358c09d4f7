package app.coroutines

/** Events the main screen reports to [com.selrabex.sudokuchamp.MainActivity.onEvent]. */
enum class ActivityEvent {
    GAME_RESUMED
}
