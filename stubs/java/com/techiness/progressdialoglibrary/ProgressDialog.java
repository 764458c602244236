// Stand-in for the ProgressDialog library (not the real library), written for this app.
// It shows a non-cancelable android.app.AlertDialog with a title and a spinning ProgressBar.
package com.techiness.progressdialoglibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

public class ProgressDialog {

    private final Context context;
    private String title;
    private AlertDialog dialog;

    public ProgressDialog(Context context) {
        this.context = context;
    }

    // Themes are not supported by this stand-in.
    public void setTheme(int theme) {
    }

    // Only the indeterminate spinner is supported by this stand-in.
    public void setMode(int mode) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void show() {
        if (dialog == null) {
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(true);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            progressBar.setPadding(padding, padding, padding, padding);
            dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(progressBar)
                    .setCancelable(false)
                    .create();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
