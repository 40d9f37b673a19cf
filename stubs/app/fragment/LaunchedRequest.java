// Stand-in for androidx FragmentManager.LaunchedFragmentInfo: which fragment launched which request.
package app.fragment;

public class LaunchedRequest {
    public final String who;
    public final int requestCode;

    public LaunchedRequest(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
