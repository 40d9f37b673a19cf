// Stand-in for androidx WindowDecorActionBar: the action bar a window decor supplies; the stand-ins never make one.
package compat;

import support.RangeKt;

public abstract class DecorActionBar extends RangeKt {
}
