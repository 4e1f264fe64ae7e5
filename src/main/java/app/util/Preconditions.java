package app.util;

/**
 * Static convenience methods that help a method or constructor check whether it
 * was invoked correctly (whether its <i>preconditions</i> have been met).
 *
 */
public final class Preconditions {

    /**
     * Always throws, so the class is used only through its static methods.
     */
    public Preconditions() {
        throw new AssertionError("No instances.");
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling
     * method is not null.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(T reference, String msgWhenNull) {
        // Returning the reference lets the check sit inline in an assignment or an argument.
        if (reference == null) {
            throw new NullPointerException(msgWhenNull);
        }
        return reference;
    }
}
