// Stand-in for the EasyImage library (not the real library), written for this app.
// It only takes one photo with the camera app into a file under cacheDir/EasyImage, shared
// through the androidx FileProvider declared in the manifest.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class EasyImage {

    private static final int REQUEST_CODE = 34961;
    private static final String FOLDER = "EasyImage";

    private final Context context;
    // The file the camera app was asked to write; lost if the activity is recreated.
    private File cameraFile;

    private EasyImage(Context context) {
        this.context = context.getApplicationContext();
    }

    public interface Callbacks {
        void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

        void onImagePickerError(Throwable error, MediaSource source);

        void onCanceled(MediaSource source);
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        // Only single images are supported, so the value is not kept.
        public Builder allowMultiple(boolean allowMultiple) {
            return this;
        }

        public EasyImage build() {
            return new EasyImage(context);
        }
    }

    public void openCameraForImage(Activity activity) {
        try {
            File folder = new File(context.getCacheDir(), FOLDER);
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
            File file = File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", folder);
            Uri uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".easyphotopicker.fileprovider", file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cameraFile = file;
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (IOException e) {
            Log.e("EasyImage", "Cannot prepare a file for the camera", e);
        } catch (ActivityNotFoundException e) {
            Log.e("EasyImage", "No camera app found", e);
            cameraFile.delete();
            cameraFile = null;
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data,
                                     Activity activity, Callbacks callbacks) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        File file = cameraFile;
        cameraFile = null;
        if (resultCode != Activity.RESULT_OK) {
            if (file != null) {
                file.delete();
            }
            callbacks.onCanceled(MediaSource.CAMERA_IMAGE);
        } else if (file != null && file.length() > 0) {
            callbacks.onMediaFilesPicked(new MediaFile[]{new MediaFile(file)},
                    MediaSource.CAMERA_IMAGE);
        } else {
            if (file != null) {
                file.delete();
            }
            callbacks.onImagePickerError(new IOException("The camera did not write a photo"),
                    MediaSource.CAMERA_IMAGE);
        }
    }
}
