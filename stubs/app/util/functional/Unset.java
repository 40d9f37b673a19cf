// Stand-in for the Kotlin stdlib UNINITIALIZED_VALUE marker of lazy values.
package app.util.functional;

public final class Unset {
    public static final Unset UNSET = new Unset();

    private Unset() {
    }
}
