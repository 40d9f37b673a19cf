/*
 * A CreationExtras whose lookup reads its own map directly, which starts out holding another
 * instance's entries.
 */
package viewmodel;

public final class MutableCreationExtras extends CreationExtras {

    public MutableCreationExtras(final CreationExtras creationExtras) {
        super.extras.putAll(creationExtras.extras);
    }

    /**
     * The int argument is ignored; the new instance starts with NoExtras.instance's entries.
     */
    public MutableCreationExtras(final int unused) {
        this(NoExtras.instance);
    }

    @Override
    public final Object get(final Key key) {
        return super.extras.get(key);
    }

}
