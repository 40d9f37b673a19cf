// Stand-in for androidx ResourcesCompat.FontCallback: told why a font could not be fetched (BackgroundTask 0).
package callback;

public interface Callback {

    void onComplete(int reason);
}
