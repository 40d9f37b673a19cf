// Stand-in for androidx core ContentInfoCompat.BuilderCompat: builds a ContentInfo2.
package app.view;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
    ContentInfo2 build();

    void setUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
