/*
 * Hosts one sudoku game screen: onCreate picks the puzzle source from intent extras or restores it
 * from a saved bundle, attaches it to the board view and the two input panels, and starts banner,
 * interstitial and rewarded ads whose requests depend on ad consent. onResume reapplies
 * preferences and signs in silently to the games service, and onPause saves the game by type,
 * records what to resume next and pushes stats to leaderboards. The GameState listener reacts to a
 * solved board, a solution error and hint requests. Rewarded-ad callbacks grant hints and keep the
 * active panel's hint label current.
 */
package com.selrabex.sudokuchamp;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.selrabex.sudokuchamp.db.ChallengeDatabase;
import sudoku.Cell;
import app.state.GameState;
import com.selrabex.sudokuchamp.gui.RepeatingTimer;
import com.selrabex.sudokuchamp.gui.SudokuBoardView;
import com.selrabex.sudokuchamp.gui.TitleFormatter;
import com.selrabex.sudokuchamp.inputmethod.IMControlPanel;
import com.selrabex.sudokuchamp.inputmethod.InputMethodController;
import input.CompactLayoutView;
import input.WideLayoutView;
import com.selrabex.sudokuchamp.stats.GameStats;
import com.selrabex.sudokuchamp.utils.ActivityHelper;
import com.selrabex.sudokuchamp.utils.SolutionLoader;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class GamePlayActivity extends AppCompatActivity implements RewardedVideoAdListener {
    private static final String TAG = GamePlayActivity.class.getSimpleName();
    /**
     * Read from the "show_time" preference on every resume; gates both the ticking title timer and
     * whether updateTitle shows elapsed time.
     */
    private boolean showTime = true;
    private final TitleFormatter titleFormatter = new TitleFormatter();
    /**
     * Ticks every second while running and calls updateTitle; stopped on pause, on save and when
     * the puzzle is solved.
     */
    private TitleRefreshTimer titleTimer;
    private SudokuBoardView boardView;
    private IMControlPanel imControlPanel;
    private InputMethodController inputMethodController;
    private GameState game;
    private ChallengeDatabase puzzleStore;
    /**
     * Database table used for games of type 6 or above; carried through the saved bundle so a
     * recreated activity saves to the same table.
     */
    private String tableName;
    private WideLayoutView sideInput;
    private CompactLayoutView numpadInput;
    /**
     * Position handed back to the caller in the result intent, also kept across recreation under
     * the "index" key.
     */
    private int puzzleIndex;
    private GoogleSignInClient signInClient;
    private LeaderboardsClient leaderboardsClient;
    private AchievementsClient achievementsClient;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private RewardedVideoAd rewardedVideoAd;
    // Track whether reward is earned
    private boolean rewardEarned;

    /**
     * True when the sign-in API still holds an account, whatever the last silent sign-in did;
     * submitScore checks it before using the leaderboard client.
     */
    private boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(this) != null;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.applyTheme(this, false);

        // Uses the game_play layout, which also carries a toolbar; hiding it keeps a single title
        // bar, the action bar, whose title updateTitle drives.
        setContentView(R.layout.game_play);
        // The action bar shows the title and menu here; the layout's toolbar is the fragment screen's.
        findViewById(R.id.toolbar).setVisibility(View.GONE);

        // Set up the game board
        boardView = (SudokuBoardView) findViewById(R.id.sudoku_board);

        // Opened for the activity's lifetime and closed in onDestroy; every later load, save and
        // stats query goes through it.
        puzzleStore = new ChallengeDatabase(getApplicationContext());

        // Set up the timer
        titleTimer = new TitleRefreshTimer(this);

        // Throws at once if the theme gives no action bar, rather than failing later on a null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Create the puzzle object
        if (savedInstanceState == null) {
            // Take puzzle id and selection from the intent

            Log.d(TAG, "onCreate: null instance");
            long puzzleId = getIntent().getLongExtra("sudoku_id", 0);
            puzzleIndex = getIntent().getIntExtra("RESULT_PUZZLE_ID", 0);
            // The result is set before any puzzle loads, so the caller gets the index and id even
            // if the user leaves without finishing.
            setResult(RESULT_OK, new Intent().putExtra("PUZZLE_INDEX", puzzleIndex).putExtra("sudoku_id", puzzleId));

            int year = getIntent().getIntExtra("YEAR", 0);
            int dayNumber = getIntent().getIntExtra("DAY_NUMBER", 0);

            boolean isRandom = getIntent().getBooleanExtra("is_sudoku_random_game", false);
            boolean resumeRandom = getIntent().getBooleanExtra("resume_sudoku_random_game", false);

            tableName = getIntent().getStringExtra("is_sudoku_random_game_table_name");

            // Sources are tried in a fixed order: a non-zero year wins over the random flags, and
            // the plain id lookup is the fallback. For example, YEAR=0 with is_sudoku_random_game
            // true creates a new random game in tableName, even if the resume flag is also set.
            if (year != 0)
            {
                game = puzzleStore.getChallenge(year,dayNumber);
                Log.d(TAG, "onCreate: Challenge selected ");
            }
            else if (isRandom)
            {
                Log.d(TAG, "onCreate: Random selected ");
                game = puzzleStore.createRandom(tableName);
            }
            else if (resumeRandom)
            {
                game = puzzleStore.loadRandom(tableName);
            }
            else {
                Log.d(TAG, "onCreate: From menu selected ");
                game = puzzleStore.loadById(puzzleId);
            }


        } else {
            Log.d(TAG, "onCreate: instance");
            // A fresh GameState is filled from the bundle written by onSaveInstanceState, so the
            // database is not read again on recreation.
            game = new GameState();
            game.loadState(savedInstanceState);
            titleTimer.restoreState(savedInstanceState);
            puzzleIndex = savedInstanceState.getInt("index");
            tableName = savedInstanceState.getString("table_name");

            // The result is set again because the first setResult belongs to the destroyed
            // instance; the id now comes from the restored game.
            setResult(RESULT_OK, new Intent().putExtra("PUZZLE_INDEX", puzzleIndex).putExtra("sudoku_id", game.getId()));

        }

        // State 1 resumes and state 0 starts; the read-only check follows so that it sees the
        // state after these calls.
        if (game.getState() == 1) {
            game.resume();
        } else if (game.getState() == 0) {
            game.start();
        }

        if (game.getState() == 2) {
            boardView.setReadOnly(true);

        }

        boardView.setGame(game);
        // Registered after the board gets the game, so solve, error and hint events from then on
        // reach gameListener.
        game.setGameListener(gameListener);

        // Set up the input methods
        imControlPanel = findViewById(R.id.input_methods);
        imControlPanel.setup(boardView, game);
        inputMethodController = new InputMethodController(this);

        // Panel indexes are fixed here: 1 is the wide side layout, 0 the compact numpad; most
        // later code checks numpadInput.isActive() and otherwise uses sideInput.
        sideInput = (WideLayoutView) imControlPanel.getInputMethod(1);
        numpadInput = (CompactLayoutView) imControlPanel.getInputMethod(0);

        // Try to get the selected cell from the game
        Cell cell = game.getSelectedCell();
        // Without a saved selection the top-left cell is chosen, so a cell is always selected.
        if (cell != null) {
            boardView.selectCell(cell.getRow(), cell.getColumn());
        } else {
            boardView.selectCell(0, 0);
        }

        // Load the banner ad
        adView = findViewById(R.id.adView);


        ConsentStatus consentStatus = ConsentInformation.getInstance(GamePlayActivity.this).getConsentStatus();

        boolean isEEA = ConsentInformation.getInstance(GamePlayActivity.this).isRequestLocationInEeaOrUnknown();

        AdRequest adRequest = null;

        // Four consent cases: PERSONALIZED, or UNKNOWN outside the EEA, gives a plain request;
        // UNKNOWN inside the EEA, or unknown location, gives none and no banner loads; any other
        // status gets the "npa" extra. For example, NON_PERSONALIZED inside the EEA takes the last
        // branch.
        if (consentStatus == ConsentStatus.PERSONALIZED)
            adRequest = new AdRequest.Builder().build();
        else if (!isEEA && consentStatus == ConsentStatus.UNKNOWN)
            adRequest = new AdRequest.Builder().build();
        else if (isEEA && consentStatus == ConsentStatus.UNKNOWN) ;
        else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }

        if (adRequest != null) {
            adView.loadAd(adRequest);
        }


        signInClient = GoogleSignIn.getClient(getApplicationContext(), new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());


        // A solution is loaded only when the game has none. Type 4 reads scn_sol_chal.txt, all
        // others scn_sol.txt, keyed by the id cast to int.
        if (game.getSolution() == null) {
            game.setSolution(ActivityHelper.toSolution(SolutionLoader.load(this, (int) game.getId(), game.getType() == 4 ? "scn_sol_chal.txt" : "scn_sol.txt")));
        }


        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getApplicationContext());
        // The activity is its own listener, so the onRewarded… callbacks below drive the hint
        // labels.
        rewardedVideoAd.setRewardedVideoAdListener(this);



        // A video is preloaded only when no hints are left; otherwise onHintRequested loads one
        // later.
        if (game.getHintCount() == 0) {
            Log.d(TAG, "onCreate: Load video ad");
            loadRewardedAd();
        }

        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_adunit));


        AdRequest interstitialRequest = null;

        // Same consent cases as the banner; the third condition lets every case through except
        // UNKNOWN inside the EEA, which leaves the request null and the interstitial unloaded.
        if (consentStatus == ConsentStatus.PERSONALIZED)
            interstitialRequest = new AdRequest.Builder().build();
        else if (!isEEA && consentStatus == ConsentStatus.UNKNOWN)
            interstitialRequest = new AdRequest.Builder().build();
        else if (!isEEA || consentStatus != ConsentStatus.UNKNOWN) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            interstitialRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }

        if (interstitialRequest != null) {
            interstitialAd.loadAd(interstitialRequest);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.game_play_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The rewarded ad instance is released before the superclass call, while the banner and the
     * database are released after it.
     */
    @Override
    protected void onDestroy() {

        rewardedVideoAd.destroy(this);

        super.onDestroy();

        if (adView != null) {
            adView.destroy();
        }

        puzzleStore.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // This is called when the Home (Up) button is pressed
                // in the Action Bar.
                finish();
                return true;

            case R.id.action_help:
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(R.string.help);
                dialog.setMessage(R.string.help_text_1);
                dialog.setPositiveButton(R.string.close, null);
                dialog.show();
                return true;

            case R.id.action_reset:
                AlertDialog.Builder reset = new AlertDialog.Builder(this);
                reset.setTitle(R.string.app_name);
                reset.setMessage(R.string.restart_confirm);
                reset.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface p1, int p2) {

                        // Only types below 6, leaving out 4, store a result for the game being
                        // reset, with false as the second argument.
                        if (game.getType() != 4 && game.getType()< 6) {
                            puzzleStore.saveResult(game, false);
                        }
                        game.reset();
                        // resume right after reset makes the game playable again, and the board is
                        // reopened because a solved game was set read-only.
                        game.resume();
                        boardView.setReadOnly(false);
                        if (showTime) {
                            titleTimer.start();
                        }


                        // The hint label is rewritten on the active panel, because reset may
                        // change the hint count.
                        if (numpadInput.isActive())
                            numpadInput.setAdHint(String.valueOf(game.getHintCount()));
                        else sideInput.setAdHint(String.valueOf(game.getHintCount()));
                    }
                });
                reset.setNegativeButton(android.R.string.no, null);
                reset.show();
                return true;

            case R.id.action_settings:

                Intent settingsIntent = new Intent();
                settingsIntent.setClass(this, SettingsActivity.class);
                // Request code 1 is passed; preference changes take effect when onResume reads
                // them again on return.
                startActivityForResult(settingsIntent, 1);
                return true;


        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {

        // The rewarded ad is paused first, before the superclass call and the banner.
        rewardedVideoAd.pause(this);

        super.onPause();

        if (adView != null) {
            adView.pause();
        }

        // Save the current puzzle
        if (game.getType() == 4) {
            puzzleStore.save(game);
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putInt("LAST_PLAYED_YEAR", game.getYear())
                    .putInt("LAST_PLAYED_DAY_NUMBER", game.getDayNumber())
                    .putLong("LAST_PLAYED_SUDOKU", 0)
                    .putBoolean("resume_sudoku_random_game", false)
                    .apply();
        } else if (game.getType() >= 6) {
            puzzleStore.save(tableName, game);
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putLong("LAST_PLAYED_SUDOKU", game.getState() != 2 ? game.getId() : 0)
                    .putInt("LAST_PLAYED_YEAR", 0)
                    .putInt("LAST_PLAYED_DAY_NUMBER", 0)
                    .putBoolean("resume_sudoku_random_game", true)
                    .putString("is_sudoku_random_game_table_name", tableName)
                    .apply();
        } else {
            puzzleStore.save("sudoku", game);
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putLong("LAST_PLAYED_SUDOKU", game.getState() != 2 ? game.getId() : 0)
                    .putInt("LAST_PLAYED_YEAR", 0)
                    .putInt("LAST_PLAYED_DAY_NUMBER", 0)
                    .putBoolean("resume_sudoku_random_game", false)
                    .apply();
        }

        // Stats are read after the save above, so the totals include this session; submitScore
        // drops them when not signed in.
        GameStats stats = ActivityHelper.loadStats(puzzleStore);
        submitScore(getString(R.string.leaderboard_solved_puzzles), stats.getSolvedCount());
        submitScore(getString(R.string.leaderboard_time_played), stats.getTimePlayed());

        // Timer, input panel and controller are stopped last; onResume restarts them in the
        // reverse order.
        titleTimer.stop();
        imControlPanel.pause();
        inputMethodController.detach(imControlPanel);
    }

    @Override
    protected void onResume()
    {
        rewardedVideoAd.resume(this);
        super.onResume();

        if (adView != null)
            adView.resume();

        // Sign-in runs on each resume; its result arrives asynchronously, so achievement and
        // leaderboard clients can still be null for a while.
        signInSilently2();

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        boardView.setHighlightWrongVals(pref.getBoolean("highlight_wrong_value", false));
        boardView.setHighlightDuplicates(pref.getBoolean("highlight_duplicates", true));
        boardView.setHighlightTouchedCell(pref.getBoolean("highlight_touched_cell", true));
        boardView.setHighlightSimilarCell(pref.getBoolean("highlight_similar_cells", true));
        boardView.setAutoHideTouchedCellHint(pref.getBoolean("highlight_directions", true));
        // One "show_notes" preference feeds the game and both input panels, so they stay in step.
        game.setShowNotes(pref.getBoolean("show_notes", true));
        numpadInput.setShowNotes(pref.getBoolean("show_notes", true));
        sideInput.setShowNotes(pref.getBoolean("show_notes", true));
        showTime = pref.getBoolean("show_time", true);

        // A game still in state 0 is started here, and the timer runs only if time display is on.
        if (game.getState() == 0) {
            game.start();
            if (showTime)
                titleTimer.start();
        }


        // The "Ad" label is shown only when no hints are left and a video is already loaded;
        // otherwise onRewardedVideoAdLoaded sets it later.
        boolean isAdAvailable = game.getHintCount() == 0 && (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) ;

        // SELECTION_MODE 0 activates the numpad and any other value the side layout; exactly one
        // panel is active after this.
        if (pref.getInt("SELECTION_MODE", 0) == 0) {
            numpadInput.setActive(true);
            sideInput.setActive(false);
            if (isAdAvailable)
                numpadInput.setAdHint("Ad");
        } else {
            sideInput.setActive(true);
            numpadInput.setActive(false);
            if (isAdAvailable)
                sideInput.setAdHint("Ad");

        }
        numpadInput.setMoveRightAfterInput(pref.getBoolean("im_numpad_move_right", false));
        sideInput.setHighlightCompleted(pref.getBoolean("highlight_completed_values", true));
        sideInput.setShowNumberTotals(pref.getBoolean("show_number_totals", false));
        sideInput.setBidirectionalSelection(pref.getBoolean("bidirectional_selection", true));
        sideInput.setHighlightSimilar(pref.getBoolean("highlight_similar", true));

        // Only the side layout reports cell ids, which cellSelectListener turns into board
        // selections.
        sideInput.setCellSelectListener(cellSelectListener);

        numpadInput.setHighlightCompleted(pref.getBoolean("highlight_completed_values", true));
        numpadInput.setShowNumberTotals(pref.getBoolean("show_number_totals", false));

        imControlPanel.resume();
        inputMethodController.attach(imControlPanel);
        // Refreshed after all highlight settings are applied, so the board redraws with the new
        // options.
        boardView.refresh();


        updateTitle();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The timer is stopped before the game state is written, so the saved bundle carries a
        // stopped timer.
        titleTimer.stop();
        if (game.getState() == 0) {
            game.pause();
        }

        game.saveState(outState);
        titleTimer.saveState(outState);
        // The index and table name are saved so that onCreate can rebuild the result intent and
        // save to the same table.
        outState.putInt("index", puzzleIndex);

        outState.putString("table_name", tableName);
    }


    public interface CellSelectListener {
        void onCellSelected(int cellId);
    }

    /**
     * Called each second by TitleRefreshTimer and on resume; with time hidden the title falls back
     * to the app name.
     */
    void updateTitle() {
        if (showTime) {
            setTitle(titleFormatter.format(game.getElapsedTime()));
        } else {
            setTitle(R.string.app_name);
        }
    }

    private final CellSelectListener cellSelectListener = new CellSelectListener() {

        @Override
        public void onCellSelected(int cellId) {
            // Id 0 is ignored, and an id with no cell on the board is skipped.
            if (cellId != 0) {
                Cell cell = game.getBoard().getCell(cellId);

                if (cell != null) {
                    boardView.selectCell(cell.getRow(), cell.getColumn());
                }
            }
        }
    };

    private final GameState.GameListener gameListener = new GameState.GameListener() {
        @Override
        public void onPuzzleSolved() {

            // A board with errors is not treated as solved: no timer stop, save or dialog happens.
            if (boardView.hasErrors())
                return;
            if (showTime) {
                titleTimer.stop();
            }

            boardView.setReadOnly(true);

            // As in reset, only types below 6 other than 4 store a result, here with true;
            // LAST_PLAYED_SUDOKU is cleared for every type.
            if (game.getType() != 4 && game.getType() < 6) {
                puzzleStore.saveResult(game, true);
            }
            PreferenceManager.getDefaultSharedPreferences(GamePlayActivity.this)
                    .edit()
                    .putLong("LAST_PLAYED_SUDOKU", 0)
                    .apply();


            // Types 1, 2, 3 and 5 each unlock one achievement; type 4 and types 6 and above unlock
            // none.
            if (game.getType() == 1)
                unlockAchievement(getString(R.string.achievement_step_to_beginner));
            else if (game.getType() == 2)
                unlockAchievement(getString(R.string.achievement_step_to_intermediate));
            else if (game.getType() == 3)
                unlockAchievement(getString(R.string.achievement_step_to_excellent));
            else if (game.getType() == 5)
                unlockAchievement(getString(R.string.achievement_step_to_master));

            // Each solve adds one step to every count achievement; type 6 and above also adds one
            // to the random-game count.
            incrementAchievement(getString(R.string.achievement_finish_10_puzzle), 1);
            incrementAchievement(getString(R.string.achievement_finish_50_puzzle), 1);
            incrementAchievement(getString(R.string.achievement_finish_100_puzzle), 1);
            incrementAchievement(getString(R.string.achievement_finish_500_puzzle), 1);
            incrementAchievement(getString(R.string.achievement_finish_1000_puzzle), 1);
            incrementAchievement(getString(R.string.achievement_finish_2000_puzzle), 1);

            if (game.getType() >= 6)
                incrementAchievement(getString(R.string.achievement_finish_3000_random_sudoku), 1);

            final AlertDialog.Builder dialog = new AlertDialog.Builder(GamePlayActivity.this);
            dialog.setTitle(R.string.well_done);
            dialog.setMessage(getString(R.string.congrats, titleFormatter.format(game.getElapsedTime())));
            dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            final AlertDialog alertDialog = dialog.create();
            alertDialog.show();

            // The positive button gets a new click handler after show(), because getButton returns
            // the button only once the dialog is shown; this handler replaces the empty one above
            // and keeps the dialog open while an interstitial plays.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        long currTime = System.currentTimeMillis();
                        interstitialAd.show();

                        // The listener is set after show and holds the dialog weakly; it dismisses
                        // the dialog when the ad closes.
                        interstitialAd.setAdListener(new DialogAdListener(alertDialog));

                    } else {
                        // With no loaded interstitial, the dialog is closed directly.
                        alertDialog.dismiss();
                    }
                }
            });
        }

        @Override
        public void onSolutionError() {
            AlertDialog.Builder dialog = new AlertDialog.Builder(GamePlayActivity.this);
            dialog.setTitle(R.string.error);
            dialog.setMessage(getString(R.string.solution_error));
            dialog.setPositiveButton(android.R.string.ok, null);
            dialog.show();
        }

        @Override
        public void onHintRequested(boolean showDialog) {

            if (showDialog) {

                AlertDialog.Builder builder = new AlertDialog.Builder(GamePlayActivity.this);

                builder.setMessage(R.string.video_ad_msg);

                builder.setPositiveButton(R.string.watch, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (rewardedVideoAd.isLoaded())
                        {
                            rewardedVideoAd.show();
                            // The game is paused after show only when the SDK version is above 22.
                            if (Build.VERSION.SDK_INT > 22)
                                game.pause();
                        }
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, null);

                builder.show();
            }
            else {
                Log.d(TAG, "startAdsForHint: Load " + game.getHintCount());
                // A video is loaded when the hint count is 0 or above 3.
                if (game.getHintCount() == 0 || game.getHintCount() > 3)
                    loadRewardedAd();
            }
        }
    };


    // Request an ad
    private void loadRewardedAd()
    {

        // Same consent cases as in onCreate: UNKNOWN inside the EEA leaves the request null, so no
        // video loads and the "Ad" label never appears.
        ConsentStatus consentStatus = ConsentInformation.getInstance(GamePlayActivity.this).getConsentStatus();

        boolean isEEA = ConsentInformation.getInstance(GamePlayActivity.this).isRequestLocationInEeaOrUnknown();

        AdRequest adRequest = null;

        if (consentStatus == ConsentStatus.PERSONALIZED)
            adRequest = new AdRequest.Builder().build();
        else if (!isEEA && consentStatus == ConsentStatus.UNKNOWN)
            adRequest = new AdRequest.Builder().build();
        else if (isEEA && consentStatus == ConsentStatus.UNKNOWN) ;
        else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }

        if (adRequest != null) {
            rewardedVideoAd.loadAd(getString(R.string.admob_video_adunit), adRequest);
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem)
    {
        // One hint is granted per reward, and the active panel shows the new count in place of
        // "Ad".
        game.grantHints(1);
        if (numpadInput.isActive()) {
            numpadInput.setAdHint(String.valueOf(game.getHintCount()));
        } else sideInput.setAdHint(String.valueOf(game.getHintCount()));

        rewardEarned = true;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed()
    {
        Log.d(TAG, "onRewardedVideoAdClosed: ");
        // After a reward the flag is only cleared; the next video is loaded through
        // onHintRequested. A close without reward restores the numeric label and loads a new video
        // at once.
        if (rewardEarned)
        {
            rewardEarned = false;
        }
        else {
            if (numpadInput.isActive()) {
                numpadInput.setAdHint(String.valueOf(game.getHintCount()));
            } else sideInput.setAdHint(String.valueOf(game.getHintCount()));

            loadRewardedAd();
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int integer)
    {

    }

    @Override
    public void onRewardedVideoAdLoaded()
    {
        // A loaded video is offered on whichever panel is active, once no hints are left.
        if (game.getHintCount() != 0) return;
        if (numpadInput.isActive()) {
            numpadInput.setAdHint("Ad");
        }
        else sideInput.setAdHint("Ad");
    }

    @Override
    public void onRewardedVideoAdOpened()
    {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Unlocks and increments are dropped silently while the achievements client is null, before or
     * after a failed sign-in.
     */
    private void unlockAchievement(String achievementID) {
        if (achievementsClient != null) {
            achievementsClient.unlock(achievementID);
        }
    }

    /**
     * Clearing both clients makes later unlocks and score submissions do nothing.
     */
    private void onDisconnected2() {
        Log.d(TAG, "onDisconnected()");
        leaderboardsClient = null;
        achievementsClient = null;
    }

    @SuppressWarnings("MissingPermission")
    private void onConnected2(GoogleSignInAccount googleSignInAccount) {
        Log.d(TAG, "onConnected(): connected to Google APIs");
        leaderboardsClient = Games.getLeaderboardsClient(this, googleSignInAccount);
        achievementsClient = Games.getAchievementsClient(this, googleSignInAccount);
        GamesClient mGamesClient = Games.getGamesClient(this, googleSignInAccount);

        // Popups from the games service are drawn over the activity's content view.
        mGamesClient.setViewForPopups(findViewById(android.R.id.content));
    }

    private void signInSilently2() {
        Log.d(TAG, "signInSilently()");

        // Silent sign-in never shows UI; the listener is tied to this activity, so it is not
        // called after the activity stops.
        signInClient.silentSignIn()
                .addOnCompleteListener(this, new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "signInSilently(): success");
                            onConnected2(task.getResult());
                        } else {
                            onDisconnected2();
                        }
                    }
                });
    }

    /**
     * Submits the score to the given leaderboard.
     */
    private void submitScore(String leaderboardId, long score) {

        // Needs both a cached account and a connected client; either one missing drops the score.
        if (!isSignedIn())
            return;

        if (leaderboardsClient != null) {
            leaderboardsClient.submitScore(leaderboardId, score);
        }
    }

    private void incrementAchievement(String achievementID, int howmuch) {
        if (achievementsClient != null) {
            achievementsClient.increment(achievementID, howmuch);
        }
    }

    private static final class TitleRefreshTimer extends RepeatingTimer {

        /**
         * A weak reference keeps the running timer from holding the activity in memory after it is
         * destroyed.
         */
        private final WeakReference<GamePlayActivity> activityRef;

        TitleRefreshTimer(GamePlayActivity activity) {
            // The 1000 ms period matches the seconds shown in the title.
            super(1000);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected boolean onTick(int call, long elapsedMillis) {
            GamePlayActivity activity = activityRef.get();
            // After the activity is collected, ticks do nothing.
            if (activity != null) {
                activity.updateTitle();
            }

            return false;
        }
    }

    private static class DialogAdListener extends AdListener {

        /**
         * Weak, so the listener does not hold a dismissed dialog or its activity in memory.
         */
        final WeakReference<AlertDialog> dialogRef;

        public DialogAdListener(AlertDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();

            AlertDialog dialog = dialogRef.get();
            if (dialog != null)
                dialog.dismiss();
        }
    }
}
