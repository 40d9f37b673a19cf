// Stand-in for androidx FragmentHostCallback: the host that owns a fragment controller.
package app.fragment;

public class FragmentHost {
    public FragmentController controller;
}
