// Stand-in for the AestheticDialogs library (not the real library), written for this app.
package com.thecode.aestheticdialogs;

import androidx.annotation.NonNull;

public interface OnDialogClickListener {
    void onClick(@NonNull AestheticDialog.Builder builder);
}
