/*
 * Adapts a ValueSource into a Kotlin FunctionAdapter, so two wrappers compare and hash by the
 * wrapped source instead of by identity.
 */
package app.coroutines;

import app.flow.ValueSource;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FlowWrapper implements FunctionAdapter {
    public final ValueSource flow;


    public FlowWrapper(ConstantSupplier constantSupplier) {
        this.flow = constantSupplier;
    }


    public Function getFunctionDelegate() {
        return this.flow;
    }

    /**
     * Equal only to another FlowWrapper whose delegate is equal to this flow, which matches
     * hashCode below.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof FlowWrapper)) {
            return false;
        }
        if (!(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(this.flow, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    public int hashCode() {
        return this.flow.hashCode();
    }
}
