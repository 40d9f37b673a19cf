package app.icons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Marker icons (create), and the callback that hears when an emoji font failed to load (w).
 */
public abstract class IconCallback {

    /** A 28 dp disc filled with the colour, the text centred on it in bold white. */
    public static Q1.b_2 create(Context context, String text, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = Math.round(28 * density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * density);
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(text, size / 2f, size / 2f - (metrics.ascent + metrics.descent) / 2, paint);
        return new Q1.b_2(bitmap);
    }

    /** The font could not be loaded. */
    public abstract void w(Throwable throwable);
}
