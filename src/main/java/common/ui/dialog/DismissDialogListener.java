package common.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

/**
 * A dialog button that only closes its dialog. The host activity is held weakly, and a dialog of
 * a host that is already finishing is left to close with its window.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {

    private final WeakReference<Activity> host;

    public DismissDialogListener(Activity host) {
        this.host = new WeakReference<>(host);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = host.get();
        if (activity != null && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
