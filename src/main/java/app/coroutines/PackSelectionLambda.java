/*
 * One two-argument lambda class serves two callers, chosen by caseIndex. Case 0 handles a tap on a
 * pack in PackFragment: it builds the action to that pack's puzzle list, launches PackOpenedJob
 * and navigates. Any other index checks that a flow emission comes from the collector's own
 * context. It folds over the emitter's context elements, counting those that match the collector's
 * context.
 */
package app.coroutines;

import androidx.lifecycle.LifecycleOwner;

import com.selrabex.sudokuchamp.PackFragment;
import com.selrabex.sudokuchamp.R;

import app.flow.BiCombiner;
import concurrent.Task;
import concurrent.TaskLink;
import concurrent.TaskNode;
import contexts.ContextElement;
import contexts.ContextKey;
import entities.PuzzleProgress;
import flows.CheckedCollector;
import keys.ContextKeys;
import androidx.navigation.NavDestination;
import scopes.ScopedTask;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PackSelectionLambda extends Lambda implements BiCombiner {
    public final int caseIndex;
    public final Object receiver;

    /**
     * super(2) gives the lambda an arity of two. receiver is a PackFragment for case 0 and a
     * CheckedCollector otherwise.
     */
    public PackSelectionLambda(Object obj, int i) {
        super(2);
        this.caseIndex = i;
        this.receiver = obj;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        Task found = null;
        switch (this.caseIndex) {
            case 0: {
                PuzzleProgress pack = (PuzzleProgress) obj;
                int pos = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(pack, "pack");
                PackFragment this$0 = (PackFragment) this.receiver;
                NavDestination currentDestination = NavHostFragment.findNavController(this$0).getCurrentDestination();
                // Proceeds only while the pack screen is still current, since the action is
                // defined from that destination; a tap after navigating away does nothing.
                if (currentDestination != null && currentDestination.getId() == R.id.packFragment) {
                    Number packId = pack.id;
                    PackToPuzzleListAction packToPuzzleListAction = null;
                    if (packId != null) {
                        // The title is the pack string resource followed by the one-based
                        // position, so pos 0 gives the suffix 1. A pack without an id gets no
                        // action and no navigation.
                        packToPuzzleListAction = new PackToPuzzleListAction(this$0.getString(R.string.pack) + " " + (pos + 1), packId.intValue());
                    }
                    if (packToPuzzleListAction != null) {
                        LifecycleOwner viewLifecycleOwner = this$0.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                        // PackOpenedJob is launched on the view lifecycle scope before navigating.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PackOpenedJob(this$0, pos, null));
                        NavHostFragment.findNavController(this$0).navigate(packToPuzzleListAction);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                int count = ((Number) obj).intValue();
                ContextElement emitter = (ContextElement) obj2;
                ContextKey emitterKey = emitter.getKey();
                // This is the element stored under the same key in the collector's context, or
                // null if there is none.
                ContextElement seenElement = ((CheckedCollector) this.receiver).collectContext.get(emitterKey);
                if (emitterKey == ContextKeys.TASK) {
                    Task expected = (Task) seenElement;
                    Task result = (Task) emitter;
                    // Walk up to the nearest ancestor that is not a scoped task.
                    while (result != null) {
                        // Stops at the expected task or at the first ancestor that is not a
                        // ScopedTask; if the parent chain ends first, found stays null.
                        if (result == expected || !(result instanceof ScopedTask)) {
                            found = result;
                            break;
                        }
                        TaskLink parent = (TaskLink) TaskNode.PARENT.get((TaskNode) result);
                        if (parent != null) {
                            result = parent.getParent();
                        } else {
                            result = null;
                        }
                    }
                    // Any other ancestor means the emission came from a different coroutine, which
                    // is rejected.
                    if (found != expected) {
                        throw new IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + found + ", expected child of " + expected + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                    }
                    // The task key counts only when the collector's context holds a task.
                    return expected != null ? count + 1 : count;
                }
                // For other keys, a differing element yields Integer.MIN_VALUE as a mismatch
                // marker, and an identical one adds 1.
                return emitter != seenElement ? Integer.MIN_VALUE : count + 1;
            }
        }
    }
}
