// Stand-in for androidx activity ActivityResultCallback: receives a launched request's result.
package app.result;

public interface ResultCallback {
    void onIntentSenderResult(Object result);
}
