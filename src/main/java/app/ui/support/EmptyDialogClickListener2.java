/*
 * Dialog button listener with an empty body; neither argument is read.
 */
package app.ui.support;

import android.content.DialogInterface;

public final class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
