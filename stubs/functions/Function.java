// Stand-in for the Kotlin Function1.
package functions;

public interface Function {
    Object invoke(Object argument);
}
