/*
 * Shows the puzzles of one pack as a numbered list, may load an interstitial ad, and refreshes one
 * row when a played puzzle returns a result. onCreate first sets its own result with the pack
 * index and id, so the caller can refresh that pack on return. Then, only while
 * MainActivity.showPromo is true, it builds an ad request that matches the user's consent status.
 * The database helper is created before loadPuzzles turns the pack's cursor rows into PuzzleItems
 * for PuzzleAdapter. showInterstitial, the adapter listener callback, shows a loaded ad and clears
 * showPromo.
 */
package com.selrabex.sudokuchamp;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.selrabex.sudokuchamp.adapter.PuzzleAdapter;
import com.selrabex.sudokuchamp.db.ChallengeDatabase;
import app.state.GameState;
import com.selrabex.sudokuchamp.model.PuzzleItem;
import com.selrabex.sudokuchamp.utils.ActivityHelper;

import java.util.ArrayList;

public class PuzzleListActivity extends AppCompatActivity implements PuzzleAdapter.PuzzleListener {
    private static final String TAG = PuzzleListActivity.class.getSimpleName();
    private PuzzleAdapter adapter;
    private RecyclerView recyclerView;
    private InterstitialAd interstitialAd;
    private ChallengeDatabase database;

    /**
     * Rows become PuzzleItems in cursor order, each labelled with the puzzle string resource plus
     * a 1-based counter, so the third row gets that string followed by 3. Only _id, time and state
     * are read, and the cursor is closed before returning.
     */
    private ArrayList<PuzzleItem> loadPuzzles(long id) {
        ArrayList<PuzzleItem> puzzleItemList = new ArrayList<>();
        Cursor cursor = database.getPuzzlesCursor(id);
        int counter = 1;
        while (cursor.moveToNext()) {
            long sudokuId = cursor.getLong(cursor.getColumnIndex("_id"));
            long time = cursor.getLong(cursor.getColumnIndex("time"));
            int state = cursor.getInt(cursor.getColumnIndex("state"));
            PuzzleItem puzzleItem = new PuzzleItem(sudokuId, getString(R.string.puzzle) + counter, time, state);
            puzzleItemList.add(puzzleItem);
            counter++;
        }

        cursor.close();

        return puzzleItemList;
    }


    @Override
    public void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            MainActivity.showPromo = false;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && null != data) {
            // Both keys must match those the puzzle screen puts in its result; missing extras fall
            // back to 0.
            int index = data.getIntExtra("PUZZLE_INDEX", 0);
            long sudokuId = data.getLongExtra("sudoku_id", 0);

            Log.d(TAG, "onActivityResult: " + index + " " + sudokuId);
            // Only the reloaded game's time and state are passed to the adapter for the row at
            // index.
            GameState sudokuPuzzle = database.getSudoku(sudokuId);

            // onDestroy nulls the adapter, so a late result is ignored.
            if (adapter != null) {
                adapter.updatePuzzle(index, sudokuPuzzle.getTime(), sudokuPuzzle.getState());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.configureActivity(this, false);
        setContentView(R.layout.puzzle_list);

        String actLabel = getIntent().getStringExtra("ACTIVITY_LABEL");
        // PACK_ID and RESULT_PACK_ID both default to 1 when absent. RESULT_PACK_ID is the caller's
        // row index and is echoed back as PACK_INDEX.
        long packId = getIntent().getLongExtra("PACK_ID", 1);
        int resultPackId = getIntent().getIntExtra("RESULT_PACK_ID", 1);

        // Hand the pack back to the caller so it can refresh that row
        Intent result = new Intent().putExtra("PACK_INDEX", resultPackId).putExtra("PACK_ID", packId);
        // The result is set up front, so it is delivered however the activity finishes, including
        // the back key and the up arrow.
        setResult(RESULT_OK, result);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(actLabel);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Load an interstitial only while ads are enabled
        if (MainActivity.showPromo) {
            interstitialAd = new InterstitialAd(getApplicationContext());
            interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_adunit));

            // PERSONALIZED consent, or UNKNOWN consent outside the EEA, gets a plain request.
            // Every remaining status, other than UNKNOWN inside or possibly inside the EEA, gets a
            // request whose npa extra is set to 1, which asks AdMob for non-personalized ads.
            ConsentStatus consentStatus = ConsentInformation.getInstance(this).getConsentStatus();
            boolean isEeaOrUnknown = ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown();

            AdRequest adRequest = null;

            if (consentStatus == ConsentStatus.PERSONALIZED) {
                adRequest = new AdRequest.Builder().build();
            } else if (!isEeaOrUnknown && consentStatus == ConsentStatus.UNKNOWN) {
                adRequest = new AdRequest.Builder().build();
            } else if (isEeaOrUnknown && consentStatus == ConsentStatus.UNKNOWN) {
                adRequest = null;
            } else {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");

                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            }

            // No ad is loaded if isEeaOrUnknown && consentStatus == ConsentStatus.UNKNOWN.
            if (adRequest != null) {
                interstitialAd.loadAd(adRequest);
            }
        }

        // Get RecyclerView
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Layout Managers:
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The database must exist before loadPuzzles runs and before onActivityResult can query
        // it.
        database = new ChallengeDatabase(getApplicationContext());

        ArrayList<PuzzleItem> puzzleList = loadPuzzles(packId);

        adapter = new PuzzleAdapter(this, puzzleList);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the adapter field also makes onActivityResult skip row updates from then on.
        if (recyclerView != null)
            recyclerView.setAdapter(null);
        adapter = null;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing here delivers the pack result that onCreate already set.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
