/*
 * Serializable IntSource that ignores its constructor argument and draws every value from DEFAULT.
 */
package random;

import java.io.Serializable;

public final class SerializableRandomSource extends IntSource
        implements Serializable {
    public SerializableRandomSource(int i) {}

    @Override
    public final int nextInt2() {
        return DEFAULT.nextInt2();
    }
}
