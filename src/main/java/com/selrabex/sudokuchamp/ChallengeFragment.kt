/*
 * Fragment that shows a month calendar of daily challenges with a play button and a solved count.
 * The view is inflated into a binding that exists only between onCreateView and onDestroyView.
 * onViewCreated limits the calendar's date range, adds decorators and starts ChallengeLoader in
 * the view's coroutine scope. It then hands the current month to DailyViewModel, which it shares
 * with other code through getViewModel. The ready and solvedCount observers, bound to the view
 * lifecycle, switch the UI from loading to usable and show the count.
 */
package com.selrabex.sudokuchamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.sudoku.jobs.DailyViewModel
import app.sudoku.jobs.MinYearQuery
import challenge.ChallengeLoader
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import decorators.EventDecorator
import decorators.SelectedDateDecorator
import decorators.TodayDecorator
import databinding.ChallengeBinding
import listeners.PlayClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Arrays
import java.util.Calendar.DAY_OF_MONTH

class ChallengeFragment : Fragment(), OnDateSelectedListener {

    private val dailyViewModel: DailyViewModel by viewModels()
    /**
     * Starts with an empty date list and is a public field, so code outside this class can reach
     * the same decorator the calendar draws with.
     */
    @JvmField var eventDecorator: EventDecorator? = null
    /**
     * Null outside the view's lifetime; every use below relies on running while the view exists.
     */
    @JvmField var binding : ChallengeBinding? = null

    fun getViewModel(): DailyViewModel = dailyViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChallengeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference so it does not outlive the view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setting the toolbar
        (activity as MainActivity).apply {
            setupToolbar(this@ChallengeFragment.binding!!.toolbar)
        }

        // initial UI configuration
        binding!!.progressBar.visibility = View.VISIBLE
        // Calendar and button stay hidden until the ready observer reports true.
        binding!!.calendarView.visibility = View.INVISIBLE
        binding!!.button.visibility= View.INVISIBLE

        binding!!.calendarView.setOnDateChangedListener(this)

        // custom ui config for tablets
        if (resources.getBoolean(R.bool.isTablet)) {
            binding!!.calendarView.setDateTextAppearance(android.R.style.TextAppearance_Medium)
            binding!!.calendarView.setHeaderTextAppearance(android.R.style.TextAppearance_Medium)
            binding!!.calendarView.setWeekDayTextAppearance(android.R.style.TextAppearance_Medium)
        }

        eventDecorator = EventDecorator(
            ResourcesCompat.getDrawable(resources, R.drawable.event_selector, null),
            ArrayList()
        )

        // limit to day range
        val maxDays = CalendarDay.today().calendar.getActualMaximum(DAY_OF_MONTH)

        // earliest year to show, loaded synchronously before the range is set
        val minYear = runBlocking(Dispatchers.IO) { MinYearQuery(getViewModel()).invoke() }

        // The range needs minYear, so the query above must finish before this edit is committed.
        binding!!.calendarView.state()?.let {
            val calendarRange: MaterialCalendarView.StateBuilder = it.edit()
            // Uses month index 0, the same indexing as CalendarDay.today().month below. For
            // example, a minYear of 2015 makes the first allowed day the first of month 0 of 2015.
            calendarRange.setMinimumDate(CalendarDay(minYear, 0, 1))
            // Ends the range at the last day of the current month. If this month has 30 days,
            // maxDays is 30, so later months cannot be reached.
            calendarRange.setMaximumDate(
                CalendarDay(CalendarDay.today().year, CalendarDay.today().month, maxDays))
            calendarRange.setCalendarDisplayMode(CalendarMode.MONTHS)
            calendarRange.commit()
        }


        // go to today
        binding!!.calendarView.setSelectedDate(CalendarDay.today())

        // Each month the calendar moves to becomes the view model's date.
        binding!!.calendarView.setOnMonthChangedListener { _, date ->
            getViewModel().date.value = date
        }
        binding!!.calendarView.setPagingEnabled(false)

        // custom content decorators
        val decorators = arrayOf(
            SelectedDateDecorator(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.selector
                )
            ),
            eventDecorator,
            TodayDecorator(0)
        )
        // Spreads the array into a list. Order matters only if decorators overlap.
        binding!!.calendarView.addDecorators(Arrays.asList(*decorators))

        // Scoped to the view lifecycle, so the loader's coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ChallengeLoader(this@ChallengeFragment).invoke()
        }

        // Seeds the view model with today's month, because the month listener fires only on later
        // changes.
        getViewModel().date.value = CalendarDay.today()

        getViewModel().ready.observe(viewLifecycleOwner, { ready: Boolean ->
            if (ready) {
                binding!!.progressBar.visibility = View.INVISIBLE
                binding!!.button.visibility = View.VISIBLE
                binding!!.calendarView.visibility = View.VISIBLE
            } else {
                binding!!.progressBar.visibility = View.VISIBLE
                binding!!.button.visibility = View.INVISIBLE
            }
        })

        binding!!.button.setOnClickListener(PlayClickListener(this, 3))

        getViewModel().solvedCount.observe(viewLifecycleOwner, { solved: Int ->
            binding!!.textSolved.visibility = View.VISIBLE
            binding!!.textSolved.text = "$solved"
        })

    }

    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        // Redraws decorators so the selection drawable follows the newly picked day.
        widget.invalidateDecorators()
    }

    companion object {
        const val NONE = 0
        init {
            // Runs once when the class is loaded, before any instance loads its drawables.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

}
