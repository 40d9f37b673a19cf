// Stand-in for the Kotlin stdlib Sequence.
package sequences;

import java.util.Iterator;

public interface Sequence {
    Iterator iterator();
}
