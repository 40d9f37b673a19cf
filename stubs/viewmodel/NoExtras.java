// Stand-in for the androidx lifecycle CreationExtras.Empty: extras with no entries.
package viewmodel;

public final class NoExtras extends CreationExtras {
    public static final NoExtras instance = new NoExtras();

    private NoExtras() {
    }

    @Override
    public Object get(Key key) {
        return null;
    }
}
