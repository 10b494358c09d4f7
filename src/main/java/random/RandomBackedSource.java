/*
 * Adapts a java.util.Random, supplied by subclasses, to IntSource's nextInt2.
 */
package random;

import java.util.Random;

public abstract class RandomBackedSource extends IntSource {

    public abstract Random random();

    @Override
    public final int nextInt2() {
        return random().nextInt();
    }
}
