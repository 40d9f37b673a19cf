// Stand-in for the kotlin coroutines AbstractCoroutineContextElement: an element under its key.
package context;

public class ContextElement {
    public final Object key;

    public ContextElement(Object key) {
        this.key = key;
    }
}
