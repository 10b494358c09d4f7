/*
 * Abstract int generator with two shared instances; DEFAULT comes from the platform support
 * singleton.
 */
package random;

import platform.PlatformSupport;

public abstract class IntSource {
    public static final SerializableRandomSource SERIALIZED =
            new SerializableRandomSource(0);

    public static final IntSource DEFAULT = PlatformSupport.INSTANCE.defaultRandom();

    public abstract int nextInt2();
}
