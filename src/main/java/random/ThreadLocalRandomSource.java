/*
 * Supplies random ints from a per-thread Random, so threads never share one generator.
 */
package random;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomBackedSource {
    public final RandomThreadLocal implStorage = new RandomThreadLocal();

    @Override
    public final Random random() {
        return implStorage.get();
    }
}
