// Stand-in for androidx core ContentInfoCompat.BuilderCompatImpl (obfuscated N.d): the builder used
// before API 31, filled field by field.
package N;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public class d_2 implements c_2 {
    public ClipData i;
    /** The source. */
    public int j;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void j(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public f build() {
        return new f(new ContentInfo.Builder(i, j).setLinkUri(linkUri).setExtras(extras).build());
    }
}
