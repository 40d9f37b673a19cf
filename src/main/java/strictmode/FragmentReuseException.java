/*
 * Strict-mode violation raised for a given fragment with a message supplied by the caller.
 */
package strictmode;

import base.BaseFragment;

public final class FragmentReuseException extends Violation {
    public FragmentReuseException(BaseFragment fragment, String message) {
        super(fragment, message);
    }
}
