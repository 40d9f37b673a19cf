/*
 * Base for a key-to-value map of extras: subclasses supply lookup by key, while equality, hash
 * code and text form all come from the LinkedHashMap's contents.
 */
package viewmodel;

import java.util.LinkedHashMap;

import runtime.Checks;

public abstract class CreationExtras {

    public final LinkedHashMap extras = new LinkedHashMap<>();

    public abstract Object get(final Key key);

    @Override
    public final boolean equals(final Object other) {
        return other instanceof CreationExtras && Checks.areEqual(extras, ((CreationExtras) other).extras);
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + extras + ')';
    }

    @Override
    public final int hashCode() {
        return extras.hashCode();
    }

}
