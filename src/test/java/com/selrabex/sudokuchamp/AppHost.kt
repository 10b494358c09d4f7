package com.selrabex.sudokuchamp

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's host on this machine (not a test): launches SplashActivity under Robolectric, follows it
 * into MainActivity and prints what the main screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    private fun runUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        runUntil { splash.isFinishing }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        runUntil { main.navController.currentDestination?.id == R.id.mainFragment }
        println("Screen: " + main.navController.currentDestination?.label)
        println("Toolbar: " + main.findViewById<MaterialToolbar>(R.id.toolbar).title)
        for (id in listOf(R.id.game_resume, R.id.game_easy, R.id.game_medium, R.id.game_hard, R.id.game_very_hard,
                R.id.game_challenge, R.id.game_random)) {
            val button = main.findViewById<TextView>(id)
            if (button.visibility == View.VISIBLE) println("Button: " + button.text)
        }
    }
}
