/*
 * Holds a class reference paired with a function, exposed as the fields first and second.
 */
package viewmodel;

import functions.Function;
import runtime.ClassRef;

public final class ExtrasPair {

    public final ClassRef first;
    public final Function second;

    public ExtrasPair(final ClassRef clazz, final Function initializer) {
        this.first = clazz;
        this.second = initializer;
    }

}
