package app.coroutines;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.datastore.preferences.core.Preferences;

import com.google.android.material.button.MaterialButton;
import com.selrabex.sudokuchamp.MainFragment;

import app.databinding.MainFragmentBinding;
import prefs.ScoreRepository;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.view.View;
import kotlin.ResultKt;

/**
 * Shows or hides the gameResume button based on the last game's puzzle id and year read from
 * preferences.
 */
public final class GameResumeVisibilityUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final MainFragment fragment;

    public GameResumeVisibilityUpdater(MainFragment mainFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
    }

    /** The collector of the stored preferences: each value it gets runs in an instance of its own. */
    public GameResumeVisibilityUpdater(MainFragment mainFragment) {
        this(mainFragment, null);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GameResumeVisibilityUpdater gameResumeVisibilityUpdater = (GameResumeVisibilityUpdater) create((Preferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        gameResumeVisibilityUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance, and the preferences object passed in is kept for its body.
        GameResumeVisibilityUpdater gameResumeVisibilityUpdater = new GameResumeVisibilityUpdater(this.fragment, continuation);
        gameResumeVisibilityUpdater.preferences = obj;
        return gameResumeVisibilityUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Preferences preferences = (Preferences) this.preferences;
        Long storedPuzzleId = preferences.get(ScoreRepository.lastPuzzleIdKey);
        // A missing puzzle id counts as 0, and a missing year below also counts as 0.
        long puzzleId = storedPuzzleId != null ? storedPuzzleId.longValue() : 0L;
        Integer storedYear = preferences.get(ScoreRepository.lastYearKey);
        int year;
        if (storedYear != null) {
            year = storedYear.intValue();
        } else {
            year = 0;
        }
        MainFragment mainFragment = this.fragment;
        // Hidden only when there is no positive puzzle id and the year is 0. Any other pair shows
        // the button, for example puzzle id 0 with year 2022.
        if (puzzleId <= 0 && year == 0) {
            MainFragmentBinding mainFragmentBinding = mainFragment.binding;
            Intrinsics.checkNotNull(mainFragmentBinding);
            // Acts only when visibility would change, so repeated emissions neither restart the
            // fade nor call show again.
            if (mainFragmentBinding.gameResume.getVisibility() != View.GONE) {
                MainFragmentBinding mainFragmentBinding2 = mainFragment.binding;
                Intrinsics.checkNotNull(mainFragmentBinding2);
                MaterialButton materialButton = mainFragmentBinding2.gameResume;
                Intrinsics.checkNotNullExpressionValue(materialButton, "binding.gameResume");
                // Fades from full to zero alpha over 250 ms. setFillAfter keeps the final
                // transparent alpha after it ends.
                Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(250);
                alphaAnimation.setFillAfter(true);
                materialButton.setVisibility(View.GONE);
                materialButton.startAnimation(alphaAnimation);
            }
        } else {
            MainFragmentBinding mainFragmentBinding3 = mainFragment.binding;
            Intrinsics.checkNotNull(mainFragmentBinding3);
            if (mainFragmentBinding3.gameResume.getVisibility() != View.VISIBLE) {
                MainFragmentBinding mainFragmentBinding4 = mainFragment.binding;
                Intrinsics.checkNotNull(mainFragmentBinding4);
                MaterialButton materialButton2 = mainFragmentBinding4.gameResume;
                Intrinsics.checkNotNullExpressionValue(materialButton2, "binding.gameResume");
                AppUtils.show(materialButton2);
            }
        }
        return Unit.INSTANCE;
    }
}
