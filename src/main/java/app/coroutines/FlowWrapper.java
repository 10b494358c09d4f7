package app.coroutines;

import app.flow.ValueSource;

import g5.a_2;

import r5.e_2;

/**
 * Wraps one value source. Equality compares the wrapped sources, and the hash is the source's
 * hash, so equals and hashCode agree.
 */
public final class FlowWrapper implements e_2 {
    public final ValueSource flow;


    public FlowWrapper(ConstantSupplier constantSupplier) {
        this.flow = constantSupplier;
    }


    public a_2 a() {
        return this.flow;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof FlowWrapper)) {
            return false;
        }
        if (!(obj instanceof e_2)) {
            return false;
        }
        return y3.a_2.d(this.flow, ((e_2) obj).a());
    }

    public int hashCode() {
        return this.flow.hashCode();
    }
}
