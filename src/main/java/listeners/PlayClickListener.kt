package listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import com.selrabex.sudokuchamp.ChallengeFragment
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The challenge screen's Play button: looks up the challenge of the selected day (year and day of
 * the year) and hands it to DailyViewModel.selectedPuzzle, whose observer opens it (a day without
 * a challenge gives null, which opens nothing).
 */
class PlayClickListener(val fragment: ChallengeFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val date = fragment.binding?.calendarView?.selectedDate ?: return
        val viewModel = fragment.getViewModel()
        viewModel.viewModelScope.launch {
            viewModel.selectedPuzzle.value =
                viewModel.database.challengeDao.findByYearAndDay(date.year, date.calendar.get(Calendar.DAY_OF_YEAR))
        }
    }
}
