package obdavo;

import runtime.Checks;

import base.BaseFragment;

public abstract class ObdaVo extends RuntimeException {
    public final BaseFragment fragment;

    public ObdaVo(BaseFragment fragment, String message) {
        super(message);
        // Every violation must name a fragment; subclasses rely on this check.
        Checks.checkNotNull(fragment, "fragment");
        this.fragment = fragment;
    }
}
