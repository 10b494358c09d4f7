/*
 * Navigation action from the puzzle list screen to the gameplay screen that carries five game
 * arguments: the constructor stores them, getArguments copies them into a Bundle under fixed keys,
 * and getActionId names the action to follow. equals, hashCode and toString all cover the same
 * five fields, so two actions built from equal values compare equal and hash alike.
 */
package app.coroutines;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.selrabex.sudokuchamp.R;

public final class ActionPuzzleListFragmentToGamePlayFragment implements NavDirections {
    public final int year;
    public final boolean randomGame;
    public final boolean resumeRandomGame;
    public final int dayNumber;
    public final int puzzleId;

    public ActionPuzzleListFragmentToGamePlayFragment(int year, boolean randomGame, boolean resumeRandomGame, int dayNumber, int puzzleId) {
        this.year = year;
        this.randomGame = randomGame;
        this.resumeRandomGame = resumeRandomGame;
        this.dayNumber = dayNumber;
        this.puzzleId = puzzleId;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so editing the returned Bundle never changes this
        // object.
        Bundle bundle = new Bundle();
        bundle.putInt("year", this.year);
        bundle.putBoolean("randomGame", this.randomGame);
        bundle.putBoolean("resumeRandomGame", this.resumeRandomGame);
        bundle.putInt("dayNumber", this.dayNumber);
        // puzzleId is stored under the key "id", not "puzzleId", so whatever reads these arguments
        // has to ask for "id".
        bundle.putInt("id", this.puzzleId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        // Resource id of the navigation action this object triggers when it is passed to navigate.
        return R.id.action_puzzleListFragment_to_gamePlayFragment;
    }

    /**
     * Equal only to another instance of this class with all five fields matching; null fails the
     * instanceof test and returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionPuzzleListFragmentToGamePlayFragment)) {
            return false;
        }
        ActionPuzzleListFragmentToGamePlayFragment actionPuzzleListFragmentToGamePlayFragment = (ActionPuzzleListFragmentToGamePlayFragment) obj;
        if (this.year != actionPuzzleListFragmentToGamePlayFragment.year) {
            return false;
        }
        if (this.randomGame != actionPuzzleListFragmentToGamePlayFragment.randomGame) {
            return false;
        }
        if (this.resumeRandomGame != actionPuzzleListFragmentToGamePlayFragment.resumeRandomGame || this.dayNumber != actionPuzzleListFragmentToGamePlayFragment.dayNumber || this.puzzleId != actionPuzzleListFragmentToGamePlayFragment.puzzleId) {
            return false;
        }
        return true;
    }

    /**
     * Booleans count as 1 or 0, and each step multiplies by 31. For example, year 1 with every
     * other field false or 0 hashes to 31^4 = 923521.
     */
    public final int hashCode() {
        int hash = this.year * 31;
        int hash2 = (hash + (this.randomGame ? 1 : 0)) * 31;
        int hash3 = (((hash2 + (this.resumeRandomGame ? 1 : 0)) * 31) + this.dayNumber) * 31;
        return hash3 + this.puzzleId;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionPuzzleListFragmentToGamePlayFragment(year=");
        sb.append(this.year);
        sb.append(", randomGame=");
        sb.append(this.randomGame);
        sb.append(", resumeRandomGame=");
        sb.append(this.resumeRandomGame);
        sb.append(", dayNumber=");
        sb.append(this.dayNumber);
        // Printed as "id=", the same name used for the Bundle key.
        sb.append(", id=");
        sb.append(this.puzzleId);
        sb.append(")");
        return sb.toString();
    }
}
