package message;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows a message: mode 0 as a short toast, mode 1 in the progress overlay 0x7f080128 (the view
 * UiUpdateRunnable mode 0 hides), written into the overlay's first TextView.
 */
public final class MessageRunnable implements Runnable {
    public final Activity activity;
    public final String message;
    public final int mode;

    public MessageRunnable(Activity activity, String message, int mode) {
        this.activity = activity;
        this.message = message;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (this.mode == 0) {
            Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT).show();
            return;
        }
        ViewGroup overlay = this.activity.findViewById(2131231016);
        overlay.setVisibility(View.VISIBLE);
        for (int i = 0; i < overlay.getChildCount(); i++) {
            View child = overlay.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setText(this.message);
                return;
            }
        }
    }
}
