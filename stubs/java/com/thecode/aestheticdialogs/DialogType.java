// Stand-in for the AestheticDialogs library (not the real library), written for this app.
package com.thecode.aestheticdialogs;

public enum DialogType {
    SUCCESS,
    ERROR
}
