// Stand-in for androidx core ContentInfoCompat.BuilderCompat: builds a ContentInfoCompat (N.f).
package app.view;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
    N.f build();

    void setUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
