// Stand-in for androidx AlertController.AlertParams: what an alert dialog is built from.
package compat;

import android.content.DialogInterface;

public class AlertParams {

    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public boolean cancelable = true;
}
