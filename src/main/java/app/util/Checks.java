package app.util;

/**
 * Argument checks.
 */
public final class Checks {

    private Checks() {
    }

    /** Throws NullPointerException when value is null. */
    public static void notNull(final Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
