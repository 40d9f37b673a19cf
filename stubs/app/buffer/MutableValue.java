// Stand-in for the kotlinx.coroutines MutableStateFlow interface.
package app.buffer;

public interface MutableValue {
    Object getValue();

    void setValue(Object value);
}
