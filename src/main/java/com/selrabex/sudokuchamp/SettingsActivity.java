package com.selrabex.sudokuchamp;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.selrabex.sudokuchamp.utils.ActivityHelper;

import java.util.Objects;

import app.coroutines.BoardFragment;

/**
 * The settings of the game screen, opened from GamePlayActivity's menu: the app's settings screen
 * (BoardFragment), whose check boxes are kept in the default SharedPreferences that
 * GamePlayActivity reads again when it resumes.
 */
public class SettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.applyTheme(this, false);
        setTitle(R.string.settings);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // After a restart the fragment manager brings the screen back by itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new BoardFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
