/*
 * One lambda class serves several callbacks, chosen by index, and casts the constructor's
 * receiver, value and owner to different types in each branch. transform dispatches on index: case
 * 1 maps a back-stack entry to a navigated entry, and case 2 reacts to a non-null argument for a
 * fragment. The other indices treat the argument as a Throwable and pass it to handleError, which
 * dispatches on index again. Every branch except case 1 returns Completion.INSTANCE.
 */
package app.coroutines2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import app.db.ChallengeDao;
import app.flow.BiCombiner;
import app.flow.Mapper;
import channels.CallbackHolder;
import channels.ChannelMarkers;
import channels.ClosedResult;
import channels.MessageChannel;
import checks.Guards;
import collections.CollectionUtils;
import coroutine.ExecContext;
import functions.BaseLambda;
import navfragment.FragmentHost;
import navigation.BackStackEntry;
import navigation.Destination;
import navigation.DestinationNavigator;
import navigation.NavigationOptions;
import results.Completion;
import support.CursorUtils;
import util.CommonUtils;

public final class ResultCallback extends BaseLambda implements Mapper {
    public final Object receiver;
    public final Object value;
    public final Object owner;
    /**
     * Selects the branch in both transform and handleError; the three object fields mean different
     * things for each index.
     */
    public final int index;

    public ResultCallback(Object receiver, Object value, Object owner, int index) {
        super(1);
        this.index = index;
        this.receiver = receiver;
        this.value = value;
        this.owner = owner;
    }

    public final void handleError(Throwable e) {
        switch (this.index) {
            // Index 0: the receiver mapper sees the error first, then the DAO's deleteStatement
            // channel is closed with that error and drained.
            case 0: {
                ((Mapper) this.receiver).transform(e);
                ChallengeDao dao = (ChallengeDao) this.value;
                ((MessageChannel) dao.deleteStatement).close(e);
                // Hand every element still queued to the combiner together with the error.
                Completion done;
                // Each pass polls one element; null or a ClosedResult ends the loop, and any other
                // element goes to the owner combiner with the error. E.g. two queued elements give
                // two combine calls and a third poll that stops the loop.
                do {
                    Object element = ((MessageChannel) dao.deleteStatement).poll();
                    if (element instanceof ClosedResult) {
                        element = null;
                    }
                    if (element == null) {
                        done = null;
                    } else {
                        ((BiCombiner) this.owner).combine(element, e);
                        done = Completion.INSTANCE;
                    }
                } while (done != null);
                return;
            }
            // Index 3 returns at once when the receiver is the NO_VALUE marker; any other receiver
            // is an undelivered element, which goes to the holder's callback as in the default branch.
            case 3:
                if (this.receiver != ChannelMarkers.NO_VALUE) {
                    Mapper callback = ((CallbackHolder) this.value).callback;
                    Guards.check(this.owner);
                    androidx.fragment.app.z_2 result = CommonUtils.invokeCatching(callback, this.receiver, null);
                    if (result != null) {
                        CursorUtils.handleException((ExecContext) this.owner, result);
                    }
                }
                return;
            // Other indices run the receiver mapper on value through invokeCatching, and a
            // non-null result goes to CursorUtils.handleException with the owner context.
            default: {
                Mapper mapper = (Mapper) this.receiver;
                ExecContext context = (ExecContext) this.owner;
                androidx.fragment.app.z_2 result = CommonUtils.invokeCatching(mapper, this.value, null);
                if (result != null) {
                    CursorUtils.handleException(context, result);
                }
                return;
            }
        }
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.index) {
            case 0:
                handleError((Throwable) obj);
                return Completion.INSTANCE;
            case 1: {
                // Index 1: the receiver is the navigator and value holds the navigation options.
                BackStackEntry childEntry = (BackStackEntry) obj;
                Destination destination = childEntry.destination;
                BackStackEntry resultEntry = null;
                // Only a null destination fails this instanceof test, and in that case the result
                // is null.
                if (!(destination instanceof Destination)) {
                    destination = null;
                }
                if (destination != null) {
                    DestinationNavigator navigator = (DestinationNavigator) this.receiver;
                    Bundle arguments = childEntry.arguments();
                    NavigationOptions navOptions = (NavigationOptions) this.value;
                    Guards.check(this.owner);
                    Destination destinationCopy = navigator.navigate(destination, arguments, navOptions);
                    // If navigate returns null, the result is null. A different destination gets a
                    // fresh entry from the navigator state with merged arguments, and an equal one
                    // keeps the original entry.
                    if (destinationCopy == null) {
                        childEntry = null;
                    } else if (!CommonUtils.areEqual(destinationCopy, destination)) {
                        childEntry = navigator.getState().createEntry(destinationCopy,
                                destinationCopy.mergeArguments(childEntry.arguments()));
                    }
                    resultEntry = childEntry;
                }
                return resultEntry;
            }
            case 2:
                // Index 2: a null argument does nothing. Otherwise, for the fragment in value, the
                // lifecycle's a method receives what the host's observerFactory builds from the
                // owner entry, when the compared value is at least CREATED.
                androidx.lifecycle.v_2 owner = (androidx.lifecycle.v_2) obj;
                if (owner != null) {
                    FragmentHost host = (FragmentHost) this.receiver;
                    Iterable tags = (Iterable) host.entries();
                    Fragment fragment = (Fragment) this.value;
                    // Fragments whose tag the host's entries already contain are skipped.
                    if (!CollectionUtils.containsElement(tags, fragment.getTag())) {
                        Lifecycle lifeCycle = fragment.getViewLifecycleOwner().getLifecycle();
                        if (((androidx.lifecycle.x_2) lifeCycle).d.compareTo(androidx.lifecycle.o_2.CREATED) >= 0) {
                            lifeCycle.a((androidx.lifecycle.u_2) host.observerFactory.transform((BackStackEntry) this.owner));
                        }
                    }
                }
                return Completion.INSTANCE;
            case 3:
                handleError((Throwable) obj);
                return Completion.INSTANCE;
            default:
                handleError((Throwable) obj);
                return Completion.INSTANCE;
        }
    }
}
