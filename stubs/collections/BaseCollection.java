// Stand-in for the Kotlin stdlib AbstractCollection: a read-only collection sized by getSize().
package collections;

import java.util.AbstractCollection;

public abstract class BaseCollection extends AbstractCollection {

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
