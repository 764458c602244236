// Stand-in for the EasyImage library (not the real library), written for this app.
// A picked image file.
package pl.aprilapps.easyphotopicker;

import java.io.File;

public class MediaFile {

    private final File file;

    public MediaFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
