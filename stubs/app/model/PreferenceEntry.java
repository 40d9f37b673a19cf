// Stand-in for androidx work Preference: a long value stored under a key.
package app.model;

public class PreferenceEntry {
    public final String key;
    public final long value;

    public PreferenceEntry(long value, String key) {
        this.value = value;
        this.key = key;
    }
}
