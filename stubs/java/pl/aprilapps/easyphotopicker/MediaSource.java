// Stand-in for the EasyImage library (not the real library), written for this app.
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    CAMERA_IMAGE
}
