// Stand-in for the kotlinx.coroutines internal Symbol: a named marker compared by identity.
package symbol;

public final class Symbol {
    public final String name;

    public Symbol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
