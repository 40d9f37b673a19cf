// Stand-in for androidx FragmentManager (obfuscated c0.K): the same handle as fragments.FragmentRegistry.
package c0;

import android.app.FragmentManager;

import fragments.FragmentRegistry;

public class K_2 extends FragmentRegistry {

    public K_2(FragmentManager manager) {
        super(manager);
    }
}
