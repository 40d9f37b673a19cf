// Stand-in for androidx core Preconditions: a null reference throws NullPointerException with the given message.
package guard;

public final class Guard {

    private Guard() {
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
