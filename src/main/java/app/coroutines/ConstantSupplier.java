/*
 * Zero-argument function objects, each returning a fixed value chosen by its kind, with shared
 * static instances so callers need not create one.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantSupplier extends Lambda implements Function0 {
    /**
     * These are the six shared instances; KIND_5 falls to the default branch and returns null.
     */
    public static final ConstantSupplier KIND_0 = new ConstantSupplier(0);
    public static final ConstantSupplier KIND_1 = new ConstantSupplier(1);
    public static final ConstantSupplier KIND_2 = new ConstantSupplier(2);
    public static final ConstantSupplier KIND_3 = new ConstantSupplier(3);
    public static final ConstantSupplier KIND_4 = new ConstantSupplier(4);
    public static final ConstantSupplier KIND_5 = new ConstantSupplier(5);
    /**
     * DEFAULT is the same object as KIND_0, not a separate instance.
     */
    public static final ConstantSupplier DEFAULT = KIND_0;

    public final int kind;

    public ConstantSupplier(int kind) {
        super(0);
        // kind is fixed at construction, so an instance returns the same value on every call.
        this.kind = kind;
    }

    // Kinds 0, 3 and 4 yield Unit, 1 and 2 yield false, any other kind yields null
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return unit;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return unit;
            case 4:
                return unit;
            default:
                return null;
        }
    }

}
