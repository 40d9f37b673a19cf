package strictmode;

import android.view.ViewGroup;

import base.BaseFragment;

public final class FragmentContainerException extends Violation {
    /**
     * Kept apart from the message, so a handler can inspect the offending container directly.
     */
    public final ViewGroup container;

    public FragmentContainerException(BaseFragment fragment, ViewGroup container, int mode) {
        // Mode 1: the container is not a FragmentContainerView; otherwise the fragment came from a <fragment> tag
        super(fragment, mode == 1
                ? "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView"
                : "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
        this.container = container;
    }
}
