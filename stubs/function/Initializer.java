// Stand-in for the Kotlin Function0: the initializer of a lazy value.
package function;

public interface Initializer {
    Object invoke();
}
