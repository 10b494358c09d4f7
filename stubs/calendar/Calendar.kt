/*
 * Stand-in for plain names of the decompiled code: material-calendarview 1.4.3's CalendarDay,
 * MaterialCalendarView.StateBuilder (its state().edit() builder), CalendarMode and
 * OnDateSelectedListener, under the names ChallengeFragment imports.
 */
package calendar

typealias CalendarDay = com.prolificinteractive.materialcalendarview.CalendarDay
typealias CalendarRange = com.prolificinteractive.materialcalendarview.MaterialCalendarView.StateBuilder
typealias CalendarUnit = com.prolificinteractive.materialcalendarview.CalendarMode
typealias OnDateSelectedListener = com.prolificinteractive.materialcalendarview.OnDateSelectedListener
