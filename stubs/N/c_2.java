// Stand-in for androidx core ContentInfoCompat.BuilderCompat (obfuscated N.c): link URI, extras, build.
package N;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    void j(Uri linkUri);

    void setExtras(Bundle extras);

    f build();
}
