package com.selrabex.sudokuchamp

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.games.AchievementsClient
import com.google.android.gms.games.Games
import com.google.android.gms.games.LeaderboardsClient
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selrabex.sudokuchamp.databinding.ActivityMainBinding
import app.sudoku.jobs.GameViewModel
import app.coroutines.AdsInitializationListener
import app.coroutines.MainMenuListener as DrawerItemSelectedListener
import app.coroutines.LoadAdsCoroutine
import app.coroutines.ObserveStateLauncher
import app.coroutines.MainActivityObserver as PagesObserver
import app.coroutines.PostRecordCoroutine
import app.coroutines.ActivityCallbacks as RewardListener
import app.coroutines.AppRewardedAdCallback as RewardedAdCallback
import app.coroutines.MainActivityExitDialog
import app.coroutines.StartupCoroutine
import app.coroutines.ActivityEvent
import app.coroutines.ActivityScopeProvider
import androidx.lifecycle.Observer
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity(), NavController.OnDestinationChangedListener {

    // ViewModel shared across fragments
    val viewModel: GameViewModel by viewModels()

    @JvmField
    var lastAdTimestamp = 0L
    var lastAdRequestTimestamp = 0L

    // Firebase Analytics
    @JvmField
    var analytics: FirebaseAnalytics? = null

    // Launch intent for Google Play Games sign-in
    @JvmField
    val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        RewardListener(this)
    )

    // Launch intent for requesting notification permission
    val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    // Google Play Games clients
    var signInClient: GoogleSignInClient? = null
    @JvmField
    var leaderboardsClient: LeaderboardsClient? = null
    @JvmField
    var achievementsClient: AchievementsClient? = null

    @JvmField
    var pendingSignIn = false
    @JvmField
    var resumed = false

    // Interstitial ad shown by showInterstitialAd
    @JvmField
    var interstitialAd: InterstitialAd? = null

    // Whether interstitial is in the process of loading
    var isInterstitialLoading: Boolean = false

    // Navigation controller for fragments
    lateinit var navController: NavController

    // Consent information for ads
    @JvmField
    var consentInformation: ConsentInformation? = null

    // Set once mobile ads and analytics are initialized
    val adsInitialized = AtomicBoolean(false)

    // App bar configuration for Navigation component
    lateinit var appBarConfiguration: AppBarConfiguration

    // Rewarded ad instance
    @JvmField
    var rewardedAd: RewardedAd? = null

    // Set while a rewarded ad that earned its reward is still on screen
    @JvmField
    var adLoading = false

    var rewardedAdCallback: RewardedAdCallback? = null

    var interstitialLoadCallback: InterstitialAdLoadCallback? = null

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme has to be applied before the binding is inflated below; setTheme after
        // setContentView would not restyle views that already exist. An index outside 0..3 leaves
        // the manifest theme in place.
        when (themeIndex) {
            0 -> setTheme(R.style.AppTheme)
            1 -> setTheme(R.style.AppThemeBlue)
            2 -> setTheme(R.style.AppThemeCream)
            3 -> setTheme(R.style.AppThemeDark)
        }

        // Inflate view binding
        this.binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set up Navigation Component
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        this.navController = navHostFragment.navController

        // AppBarConfiguration for the toolbar inside each fragment layout
        val appBarConfig = AppBarConfiguration(navController.graph)
        this.appBarConfiguration = appBarConfig

        // Drawer item selection and highlighting follow the navigation controller
        NavigationUI.setupWithNavController(binding.navigationView, navController)

        // App bar configuration with the drawer layout
        val drawerLayout = binding.drawerLayout
        val navGraph = navController.graph
        // This replaces the configuration built just above, so the toolbar set up later in
        // setupToolbar gets the drawer layout. The lambda returning true is the fallback for
        // navigating up when the controller cannot handle it.
        val appBarConfig2 = AppBarConfiguration(
            navGraph,
            drawerLayout,
            { true }
        )
        this.appBarConfiguration = appBarConfig2

        // Request consent for ads
        this.consentInformation =
            UserMessagingPlatform.getConsentInformation(this)

        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation?.requestConsentInfoUpdate(
            this,
            params,
            RewardListener(this),
            { }
        )

        // When the activity is recreated while the theme dialog is showing, the startup work is
        // skipped so it does not run a second time behind the dialog.
        if (navController.currentDestination?.id != R.id.themeDialog) {
            lifecycleScope.launch { StartupCoroutine(this@MainActivity).invoke() }
        }

        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // Handle menu clicks
        binding.navigationView.setNavigationItemSelectedListener(
            DrawerItemSelectedListener(
                this
            )
        )

        viewModel.pages.observe(this, Observer(PagesObserver(this, 0)))

        // Get Google Play Games goodies
        val signInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build()
        signInClient = GoogleSignIn.getClient(applicationContext, signInOptions)

        lifecycleScope.launch {
            LoadAdsCoroutine(this@MainActivity).invoke()
        }

        lifecycleScope.launch {
            ObserveStateLauncher(this@MainActivity).invoke()
        }

        // Both values are companion fields and outlive a single activity instance; showPromo is
        // set back to true in onDestroy, so every new instance that starts without a loaded
        // interstitial switches the model to mode 1.
        if (interstitialAd == null && showPromo) {
            viewModel.setMode(1)
        }

        // Initialize mobile ads only once ads may be requested
        if (consentInformation?.canRequestAds() == true) {
            initAds()
        }
    }

    override fun onBackPressed() {
        // The main screen handles back in a coroutine; other screens use the default handling
        val cur = navController.currentDestination
        // Back from the main screen is routed to a coroutine rather than popping the stack, so the
        // default finish does not happen on that screen.
        if (cur?.id == R.id.mainFragment) {
            lifecycleScope.launch { MainActivityExitDialog(this@MainActivity).invoke() }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        signInClient = null
        // showPromo is static, so it is reset here to keep the next activity instance from
        // inheriting a cleared flag.
        showPromo = true
        interstitialLoadCallback = null

        // Clear ad callbacks and references
        interstitialAd?.fullScreenContentCallback = null
        interstitialAd = null
        rewardedAdCallback = null
        rewardedAd?.fullScreenContentCallback = null
        rewardedAd = null
    }

    /** Attempts a silent sign-in and asks for the notification permission if needed. */
    public override fun onResume() {
        super.onResume()

        signInClient?.silentSignIn()?.addOnCompleteListener(
            this, RewardListener(this)
        )
        // Request notification permission on API 33 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        )
            // The system dialog is launched only when no rationale is needed. After the user has
            // declined once, this branch is skipped and no request is made.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS))
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun onStart() {
        super.onStart()
        // Register destination change listener
        // The listener is added in onStart and removed in onStop, so screen-view events are logged
        // only while the activity is visible and one registration stays active per start.
        navController.addOnDestinationChangedListener(this)
    }

    override fun onStop() {
        super.onStop()
        // Unregister destination change listener
        navController
            .removeOnDestinationChangedListener(this)

        // Release listener interface to avoid memory leaks
        interstitialLoadCallback = null
    }

    fun saveState( editMode: Int ) {
        Log.d(LOG_TAG, "saveState: editMode $editMode")
        lifecycleScope.launch{
            PostRecordCoroutine(this@MainActivity, editMode).invoke()
        }
    }

    /** Logs an event of the main screen. */
    fun onEvent(event: ActivityEvent) {
        analytics?.logEvent(event.name.lowercase(), null)
    }

    fun setupToolbar(actionBar: MaterialToolbar) {
        navController.also { nav ->
            NavigationUI.setupWithNavController(
                actionBar,
                nav,
                appBarConfiguration
            )
        }
    }

    // Shows the loaded interstitial ad, if any
    fun showInterstitialAd(adListener: () -> Unit) {
        val ad = interstitialAd
        // The ad is captured in a local so the null check and the callback assignment refer to the
        // same object, even if the field is replaced meanwhile.
        if (ad != null) {
            ad.fullScreenContentCallback = com.google.ads.mediation.InterstitialDismissCallback(this, adListener)
            interstitialAd?.show(this)
        }
    }

    // Initializes the mobile ads SDK, Firebase Analytics and Crashlytics once
    fun initAds() {
        // getAndSet makes the check and the mark one atomic step, so a second call from the
        // consent callback or a later onCreate path returns here without initializing the SDK,
        // analytics or Crashlytics again.
        if (adsInitialized.getAndSet(true)) return

        MobileAds.initialize(
            this,
            AdsInitializationListener()
        )

        analytics = FirebaseAnalytics.getInstance(applicationContext)
        analytics?.setAnalyticsCollectionEnabled(true)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    /**
     * Connect to get games clients.
     */
    fun setupGamesClients(account: GoogleSignInAccount) {
        leaderboardsClient = Games.getLeaderboardsClient(this, account)
        achievementsClient = Games.getAchievementsClient(this, account)

        // Show Play Games pop-ups over the content view
        val playGamesClient = Games.getGamesClient(this, account)
        playGamesClient.setViewForPopups(findViewById(android.R.id.content))
    }

    fun startSignIn() {
        // If signInClient is null, a null intent is passed to the launcher.
        signInLauncher.launch(signInClient?.signInIntent!!)
    }

    fun showSignInError(prompt: String?, exc: Exception?) {
        // A non-ApiException error, or a null one, gives status code 0, so only an ApiException
        // with SIGN_IN_REQUIRED restarts the sign-in flow.
        val statusCode = (exc as? ApiException)?.statusCode ?: 0
        if (statusCode == CommonStatusCodes.SIGN_IN_REQUIRED) {
            // Start the sign-in flow
            startSignIn()
            return
        }
        // Otherwise show the error
        val message = getString(R.string.status_exception_error, prompt, statusCode, exc)
        MaterialAlertDialogBuilder(this).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).create().also {
                // Showing a dialog after the activity window has gone throws BadTokenException; it
                // is caught so a late sign-in error does not crash the app.
                try {
                    it.show()
                } catch (e: WindowManager.BadTokenException) {
                    // Ignored
                }
            }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Log the screen view for the current destination
        val dest = controller.currentDestination
        // Only fragment and dialog destinations are expected; any other destination type makes the
        // cast throw ClassCastException, and a fragment destination without a class name throws
        // IllegalStateException.
        val screenClass =
            if (dest is FragmentNavigator.Destination)
                dest.className
                    ?: throw IllegalStateException("Fragment class was not set")
            else (dest as DialogFragmentNavigator.Destination)
                .className
        val data = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME,
                destination.label.toString())
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        }
        // Analytics stays null until initAds runs, so screen views that occur before consent are
        // not logged.
        analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, data)
    }

    companion object
    {
        // Tag used for logging
        const val LOG_TAG = "MainActivity"

        // The settings store's delegate; read by ActivityScopeProvider
        @JvmField
        val appScope = preferencesDataStore(name = "settings")

        // Preferences store
        val Context.dataStore: DataStore<Preferences> by appScope

        @JvmField
        val stateHolder = ActivityScopeProvider()

        /** The settings store of [context]'s application. */
        @JvmStatic
        fun settingsStore(context: Context): DataStore<Preferences> = context.dataStore

        // Set until the first resumed game is reported through onEvent
        @JvmField
        var eventPending = true

        // String resources for promotion messages
        val proMsgIds = intArrayOf(
            R.string.pro_msg_1,
            R.string.pro_msg_2,
            R.string.pro_msg_3,
            R.string.pro_msg_4
        )

        // Current theme index
        var themeIndex = 0

        // This is shared by all instances of the activity and reset to true on every destroy.
        @JvmField
        var showPromo = true
    }
}
