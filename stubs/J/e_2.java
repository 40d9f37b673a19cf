// Stand-in for androidx core CancellationSignal.OnCancelListener (obfuscated J.e).
package J;

public interface e_2 {
    void onCancel();
}
