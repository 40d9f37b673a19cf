// Stand-in for androidx emoji2 FontRequestEmojiCompatConfig (obfuscated Y.g): holds its metadata loader.
package Y;

public class g_2 {
    /** The metadata loader (a Y.i). */
    public final Object b;

    public g_2(Object loader) {
        this.b = loader;
    }
}
