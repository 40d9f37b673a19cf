/*
 * Base for fragment strict-mode violations: an unchecked exception carrying the offending
 * fragment, which is passed to Checks.checkNotNull before it is stored.
 */
package strictmode;

import runtime.Checks;

import base.BaseFragment;

public abstract class Violation extends RuntimeException {
    public final BaseFragment fragment;

    public Violation(BaseFragment fragment, String message) {
        super(message);
        Checks.checkNotNull(fragment, "fragment");
        this.fragment = fragment;
    }
}
