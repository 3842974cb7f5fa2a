/*
 * create here returns a framework android.app.AlertDialog built by the framework builder. The
 * app-compat library's Builder.create returns its own androidx AlertDialog instead.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the app-compat library's alert dialog: its Builder hands every call on to the
 * framework's android.app.AlertDialog.Builder and creates a framework AlertDialog.
 */
public class AlertDialog {

    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setIcon(int iconId) {
            builder.setIcon(iconId);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(text, listener);
            return this;
        }

        public android.app.AlertDialog create() {
            return builder.create();
        }
    }
}
