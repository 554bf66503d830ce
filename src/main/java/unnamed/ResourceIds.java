/*
 * Holds two fixed integer constants, set once in a static initializer.
 */
package unnamed;

/**
 * Класс с id ресурсов.
 */
public final class ResourceIds {
    public static final int resIdFirst;
    public static final int resIdSecond;

    static {
        resIdFirst = 2131099714;
        resIdSecond = 2131099715;
    }
}
