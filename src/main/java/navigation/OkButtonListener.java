package navigation;

import android.content.DialogInterface;

/**
 * OK button of the main screen's dialogs: closes the dialog.
 */
public final class OkButtonListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
