// Stand-in for androidx emoji2 FontRequestMetadataLoader (obfuscated Y.r): fetches the emoji font from
// its provider on the executor it is given.
package Y;

import android.content.Context;
import android.provider.FontsContract;
import android.provider.FontRequest;

import app.icons.IconCallback;

import java.util.concurrent.Executor;

public class r_2 implements i {
    /** Lock for m. */
    public final Object k = new Object();
    public Executor m;
    private final Context context;
    private final FontRequest request;

    public r_2(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    /** A provider or font that cannot be fetched is reported to the callback. */
    @Override
    public void a(IconCallback callback) {
        Executor executor;
        synchronized (k) {
            executor = m;
        }
        executor.execute(() -> {
            try {
                FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
                if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
                    throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
                }
                FontsContract.FontInfo[] fonts = result.getFonts();
                if (fonts.length == 0 || fonts[0].getResultCode() != FontsContract.Columns.RESULT_CODE_OK) {
                    throw new RuntimeException("fetchFonts result is not OK");
                }
            } catch (Throwable throwable) {
                callback.w(throwable);
            }
        });
    }
}
