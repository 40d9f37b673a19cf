// Stand-in for androidx core ContentInfoCompat: content offered to a view, holding a framework ContentInfo.
package app.view;

import android.view.ContentInfo;

import app.collection.MapCollection;

public class ContentInfo2 extends N.f {

    public ContentInfo2(MapCollection holder) {
        super((ContentInfo) holder.value);
    }
}
