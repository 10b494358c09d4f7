/*
 * Lists the packs of one folder and keeps each row current after a child screen returns. onCreate
 * reads the folder id and title from the launching intent and creates the database helper. It then
 * turns the pack cursor into Pack objects through loadPacks and hands them to PackAdapter. When a
 * result carries a pack index and id, onActivityResult reloads just that pack from the database
 * and replaces the row at that index.
 */
package com.selrabex.sudokuchamp;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.sudokuchamp.adapter.PackAdapter;
import com.selrabex.sudokuchamp.db.ChallengeDatabase;
import com.selrabex.sudokuchamp.model.Pack;
import com.selrabex.sudokuchamp.utils.ActivityHelper;

import java.util.ArrayList;

public class PackActivity extends AppCompatActivity {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static final String TAG = PackActivity.class.getSimpleName();
    private PackAdapter adapter;
    private RecyclerView recyclerView;
    private ChallengeDatabase database;

    /**
     * Reads every row of the folder's pack cursor into a Pack, keeping cursor order; an empty
     * cursor gives an empty list. Columns are looked up by name, so the query must return _id,
     * total_time, name and solved. The cursor is closed here, so the caller only gets the plain
     * list.
     */
    private ArrayList<Pack> loadPacks(long id) {
        ArrayList<Pack> packs = new ArrayList<>();
        Cursor cursor = database.getPacksCursor(id);
        while (cursor.moveToNext()) {
            long sudokuId = cursor.getLong(cursor.getColumnIndex("_id"));
            long time = cursor.getLong(cursor.getColumnIndex("total_time"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            int solved = cursor.getInt(cursor.getColumnIndex("solved"));
            packs.add(new Pack(name, solved, time, sudokuId));
            Log.d(TAG, "getPacksFromCursor: " + name);
        }

        cursor.close();

        return packs;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extras use the same keys PuzzleListActivity puts in its result; a missing extra
        // falls back to 0, which targets row 0 and pack id 0.
        if (resultCode == RESULT_OK && null != data) {
            int index = data.getIntExtra("PACK_INDEX", 0);
            long sudokuId = data.getLongExtra("PACK_ID", 0);
            Pack pack = database.getPack(sudokuId);
            // onDestroy drops the adapter, so a result arriving afterwards is ignored.
            if(adapter != null)
                adapter.updatePack(index, pack);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.configureActivity(this, false);

        setContentView(R.layout.puzzle_list);

        String actLabel = getIntent().getStringExtra("ACTIVITY_LABEL");
        // Without a FOLDER_ID extra the folder id defaults to 1.
        long folderId = getIntent().getLongExtra("FOLDER_ID", 1);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(actLabel);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Get RecyclerView
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Layout Managers:
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        database = new ChallengeDatabase(getApplicationContext());

        ArrayList<Pack> packs = loadPacks(folderId);

        adapter = new PackAdapter(this, packs);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching drops the RecyclerView's link to an adapter that was built with this activity
        // as its context.
        if(recyclerView != null)
            recyclerView.setAdapter(null);
        adapter = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate simply finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
