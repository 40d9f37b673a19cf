// Stand-in for the kotlinx.coroutines flow base of shared state (AbstractSharedFlow), with its NULL marker.
package shared;

import symbol.Symbol;

public class SharedBase {
    /** Stored in place of a null value. */
    public static final Symbol NULL = new Symbol("NULL");
}
