/*
 * Shows a month calendar of daily challenges, marks the days whose stored state counts as solved,
 * and opens the game for a chosen day. onCreate sets up the calendar and its date range, then
 * builds the event decorator from loadSolvedStates. A month change, or a return from the game with
 * request code 2194, reloads those flags and redraws the decorators. loadSolvedStates also
 * rewrites the solved counter text, so solvedText must be bound before its first call. Back and Up
 * go to MainActivity when the screen was opened from a notification.
 */
package com.selrabex.sudokuchamp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import decorators.EventDecorator;
import decorators.SelectedDateDecorator;
import decorators.TodayDecorator;
import com.selrabex.sudokuchamp.e.ArrowDecorator;
import com.selrabex.sudokuchamp.db.ChallengeDatabase;
import com.selrabex.sudokuchamp.utils.ActivityHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Objects;

public class ChallengeActivity extends AppCompatActivity implements OnDateSelectedListener {

    private TextView solvedText;
    MaterialCalendarView calendarView;

    /**
     * Holds the per-day solved flags; later reloads pass new flags through setSolvedStates instead
     * of creating a new decorator.
     */
    private EventDecorator challengeDecorator;
    ChallengeDatabase dbHelper;
    private boolean fromNotification;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Must run after challengeDecorator is assigned, otherwise a null decorator would be added;
     * onCreate keeps that order.
     */
    private void setupDecorators(){
        calendarView.addDecorators(new SelectedDateDecorator(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selector)),
                challengeDecorator,
                new TodayDecorator());

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Only theme value 3 gets the arrow decorator and white arrows; other themes keep the
        // calendar's default arrows.
        if (sharedPref.getInt("com.selrabex.sudokuchamp.current_theme", 0) == 3) {
            calendarView.addDecorators(new ArrowDecorator());
            calendarView.setArrowColor(Color.WHITE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2194 is the request code used to launch GamePlayActivity, so flags are reloaded for the
        // selected date's month whatever the result code is.
        if (requestCode == 2194 && calendarView != null) {
            challengeDecorator.setSolvedStates(loadSolvedStates(calendarView.getSelectedDate()));
            calendarView.invalidateDecorators();
        }
    }

    @Override
    public void onBackPressed() {
        // Opened from a notification, there may be no activity below this one, so MainActivity is
        // started explicitly before finishing.
        if (fromNotification) {
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.applyTheme(this, false);

        setContentView(R.layout.activity_daily);

        dbHelper = new ChallengeDatabase(getApplicationContext());

        // Without extras, fromNotification stays false.
        if (getIntent().getExtras() != null)
            fromNotification = getIntent().getExtras().getBoolean("fromNotification");

        setTitle(getString(R.string.daily_challenge));

        // Show the Up button in the action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Bound before challengeDecorator is built, because loadSolvedStates writes to it.
        solvedText = (TextView) findViewById(R.id.text_solved);
        calendarView = (MaterialCalendarView) findViewById(R.id.calendarView);

        calendarView.setOnDateChangedListener(this);

        if (getResources().getBoolean(R.bool.isTablet)) {
            calendarView.setDateTextAppearance(android.R.style.TextAppearance_Medium);
            calendarView.setHeaderTextAppearance(android.R.style.TextAppearance_Medium);
            calendarView.setWeekDayTextAppearance(android.R.style.TextAppearance_Medium);
        }

        Button btnPlay = (Button) findViewById(R.id.btn_challenge_play);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarDay date = calendarView.getSelectedDate();
                int year = date.getYear();
                // Day of year runs from 1, e.g. 3 February gives 34; it is sent as DAY_NUMBER
                // together with YEAR.
                int dayNumber = date.getCalendar().get(Calendar.DAY_OF_YEAR);

                // Any selected year after 2021 shows a dialog instead of starting a game.
                if (year > 2021) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ChallengeActivity.this);
                    builder.setMessage(R.string.dialog_no_challange);
                    builder.setPositiveButton(android.R.string.ok, null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    Intent play = new Intent(ChallengeActivity.this,
                            GamePlayActivity.class);
                    play.putExtra("YEAR", year);
                    play.putExtra("DAY_NUMBER", dayNumber);

                    startActivityForResult(play, 2194);
                }
            }
        });

        challengeDecorator = new EventDecorator(ResourcesCompat.getDrawable(getResources(), R.drawable.event_selector, null),
                loadSolvedStates(CalendarDay.today()));

        // The maximum date is the last day of the current month, e.g. 30 in a 30-day month, so
        // that whole month stays selectable.
        int lastDay = CalendarDay.today().getCalendar().getActualMaximum(Calendar.DATE);

        MaterialCalendarView.StateBuilder editor = calendarView.state().edit();
        editor.setMinimumDate(CalendarDay.from(2018, 1, 1));
        editor.setMaximumDate(CalendarDay.from(
                CalendarDay.today().getYear(),
                CalendarDay.today().getMonth(),
                lastDay));

        editor.setCalendarDisplayMode(CalendarMode.MONTHS);
        editor.commit();

        calendarView.setSelectedDate(CalendarDay.today());
        setupDecorators();
        calendarView.setPagingEnabled(false);

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Reloads flags for the month now shown, which also updates the counter text.
                challengeDecorator.setSolvedStates(loadSolvedStates(date));
                widget.invalidateDecorators();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up always finishes, but starts MainActivity first only in the notification case.
            if (fromNotification) {
                Intent i = new Intent(this, MainActivity.class);
                startActivity(i);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date,
            boolean selected) {
        // Redraws so the selection drawable follows the newly selected date.
        widget.invalidateDecorators();
    }

    /**
     * Returns a list whose index 0 is a placeholder, so index d holds whether day d of the month
     * is solved.
     */
    private ArrayList<Boolean> loadSolvedStates(CalendarDay date) {
        ArrayList<Boolean> solved = new ArrayList<Boolean>();
        solved.add(false);  // Dummy

        // Reads the cursor as one row per day of the year in order, so row position equals day of
        // year minus one.
        Cursor cursor = dbHelper.getChallenges(date.getYear());
        int firstDayOfMonth = date.getCalendar().getActualMinimum(Calendar.DAY_OF_MONTH);
        int lastDayOfMonth = date.getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH);

        // For March in a non-leap year, the first day of the month is day of year 60 and the last
        // is 90.
        int firstDayOfMonthOfYear = CalendarDay.from(date.getYear(), date.getMonth(), firstDayOfMonth)
                .getCalendar().get(Calendar.DAY_OF_YEAR);
        int lastDayOfMonthOfYear = CalendarDay.from(date.getYear(), date.getMonth(), lastDayOfMonth)
                .getCalendar().get(Calendar.DAY_OF_YEAR);

        // For that March this moves to row 59. The loop reads rows 59 through 89 and stops once
        // moveToNext reaches position 90, giving 31 entries.
        cursor.moveToPosition(firstDayOfMonthOfYear - 1);
        // With an empty cursor only the placeholder remains and the counter shows zero solved.
        if (cursor.getCount() > 0) {
            do {
                int state = cursor.getInt(cursor.getColumnIndex("state"));

                // Only state 2 counts as solved; every other value is stored as false.
                if (state == 2)
                    solved.add(true);
                else
                    solved.add(false);
            } while (cursor.moveToNext() && cursor.getPosition() < lastDayOfMonthOfYear);
        }

        cursor.close();

        // Counts true entries against days in the month, e.g. "[5/31]"; the false placeholder
        // never adds to the count.
        solvedText.setText("[" + Collections.frequency(solved, true) + "/" + lastDayOfMonth + "]");

        return solved;
    }

}
