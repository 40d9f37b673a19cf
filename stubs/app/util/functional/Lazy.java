// Stand-in for the Kotlin stdlib Lazy.
package app.util.functional;

public interface Lazy {
    Object getValue();
}
