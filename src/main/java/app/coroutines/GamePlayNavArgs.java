/*
 * Holds the five arguments for the move from the main screen to game play as an immutable value.
 * getArguments copies them into a Bundle, and equals, hashCode and toString compare, hash and
 * print all five fields.
 */
package app.coroutines;

import android.os.Bundle;

import com.selrabex.sudokuchamp.R;
import androidx.navigation.NavDirections;

/**
 * Navigation arguments for the main-to-game-play action. getArguments() supplies the bundle and
 * getActionId() the action id.
 */
public final class GamePlayNavArgs implements NavDirections {
    public final int year;
    public final boolean randomGame;
    public final boolean resumeRandomGame;
    public final int dayNumber;
    public final int gameId;

    public GamePlayNavArgs(int year, boolean randomGame, boolean resumeRandomGame, int dayNumber,
                           int gameId) {
        this.year = year;
        this.randomGame = randomGame;
        this.resumeRandomGame = resumeRandomGame;
        this.dayNumber = dayNumber;
        this.gameId = gameId;
    }

    @Override
    public final Bundle getArguments() {
        // Each call builds a new Bundle, so a caller that changes it does not affect later calls.
        Bundle bundle = new Bundle();
        bundle.putInt("year", this.year);
        bundle.putBoolean("randomGame", this.randomGame);
        bundle.putBoolean("resumeRandomGame", this.resumeRandomGame);
        bundle.putInt("dayNumber", this.dayNumber);
        // gameId is stored under the key id, not gameId, so readers of the bundle must look up id.
        bundle.putInt("id", this.gameId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_mainFragment_to_gamePlayFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GamePlayNavArgs)) {
            return false;
        }
        GamePlayNavArgs gamePlayNavArgs = (GamePlayNavArgs) obj;
        return this.year == gamePlayNavArgs.year && this.randomGame == gamePlayNavArgs.randomGame
            && this.resumeRandomGame == gamePlayNavArgs.resumeRandomGame
            && this.dayNumber == gamePlayNavArgs.dayNumber && this.gameId == gamePlayNavArgs.gameId;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counting booleans as 1 or 0,
        // and wraps on int overflow. For example, year 0 gives 0, randomGame true gives (0+1)*31 =
        // 31, resumeRandomGame false gives 31*31 = 961, dayNumber 0 gives 961*31 = 29791, and id 5
        // gives 29796.
        int result = this.year * 31;
        result = (result + (this.randomGame ? 1 : 0)) * 31;
        return ((((result + (this.resumeRandomGame ? 1 : 0)) * 31) + this.dayNumber) * 31) + this.gameId;
    }

    @Override
    public final String toString() {
        // The printed name is the navigation action's name rather than this class's name.
        StringBuilder builder = new StringBuilder("ActionMainFragmentToGamePlayFragment(year=");
        builder.append(this.year);
        builder.append(", randomGame=");
        builder.append(this.randomGame);
        builder.append(", resumeRandomGame=");
        builder.append(this.resumeRandomGame);
        builder.append(", dayNumber=");
        builder.append(this.dayNumber);
        builder.append(", id=");
        builder.append(this.gameId);
        builder.append(")");
        return builder.toString();
    }
}
