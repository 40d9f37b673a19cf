// Stand-in for androidx DialogFragment: its dialog and the dismiss listener DispatchRunnable 11 tells.
package fragment;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogHost {

    public DialogInterface.OnDismissListener dismissListener;
    public Dialog dialog;
}
