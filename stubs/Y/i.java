// Stand-in for androidx emoji2 EmojiCompat.MetadataRepoLoader (obfuscated Y.i).
package Y;

import app.icons.IconCallback;

public interface i {
    void a(IconCallback callback);
}
