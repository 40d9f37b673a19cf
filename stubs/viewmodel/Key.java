// Stand-in for the androidx lifecycle CreationExtras.Key.
package viewmodel;

public interface Key {
}
