// Stand-in for the AestheticDialogs library (not the real library), written for this app.
// It shows a plain android.app.AlertDialog with the title, the message and one "OK" button.
package com.thecode.aestheticdialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public class AestheticDialog {

    public static class Builder {

        private final Activity activity;
        private String title;
        private String message;
        private boolean cancelable = true;
        private Integer gravity;
        private OnDialogClickListener listener;
        private AlertDialog dialog;

        public Builder(Activity activity, DialogStyle style, DialogType type) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDarkMode(boolean darkMode) {
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setAnimation(DialogAnimation animation) {
            return this;
        }

        public Builder setOnClickListener(OnDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder show() {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    // A null click listener still closes the dialog when the button is pressed.
                    .setPositiveButton("OK", null);
            dialog = alert.create();
            dialog.show();
            if (gravity != null && dialog.getWindow() != null) {
                dialog.getWindow().setGravity(gravity);
            }
            if (listener != null) {
                // Replace the button's default close action so the listener decides when to
                // dismiss, by calling dismiss() on this builder.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onClick(Builder.this);
                            }
                        });
            }
            return this;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
