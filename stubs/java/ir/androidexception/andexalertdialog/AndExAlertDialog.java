// Stand-in for the AndExAlertDialog library (not the real library), written for this app.
// Builder.build() creates, shows and returns a plain android.app.AlertDialog with an icon and
// two buttons.
package ir.androidexception.andexalertdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AndExAlertDialog {

    private AndExAlertDialog() {
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        private String positiveText = "OK";
        private String negativeText = "Cancel";
        private int imageResId;
        private boolean cancelableOnTouchOutside = true;
        private AndExAlertDialogListener positiveListener;
        private AndExAlertDialogListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveBtnText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder setNegativeBtnText(String text) {
            this.negativeText = text;
            return this;
        }

        // The size is not used: the standard dialog sizes its title icon itself.
        public Builder setImage(int resId, int size) {
            this.imageResId = resId;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            this.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder OnPositiveClicked(AndExAlertDialogListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder OnNegativeClicked(AndExAlertDialogListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public AlertDialog build() {
            AlertDialog.Builder alert = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            if (positiveListener != null) {
                                positiveListener.onClick(positiveText);
                            }
                        }
                    })
                    .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            if (negativeListener != null) {
                                negativeListener.onClick(negativeText);
                            }
                        }
                    });
            if (imageResId != 0) {
                alert.setIcon(imageResId);
            }
            AlertDialog dialog = alert.create();
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            dialog.show();
            return dialog;
        }
    }
}
