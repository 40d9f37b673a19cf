// Stand-in for androidx AlertDialog.Builder: builds a framework AlertDialog from its params.
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import compat.AlertParams;

/**
 * Carries only title, message, positive button and cancelable into the dialog, unlike the full
 * androidx builder.
 */
public class DialogBuilder {

    public final Context context;
    public final AlertParams params = new AlertParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        return new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setCancelable(params.cancelable)
                .create();
    }
}
