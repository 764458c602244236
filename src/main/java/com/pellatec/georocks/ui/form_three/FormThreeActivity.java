/*
 * Third step of a field form: the screen collects fine, medium and coarse percentages, a
 * description, a sample status with optional sample id and weight, and one camera photo, then
 * stores a FormTable row as a draft. initViews builds formTable from the previous step's intent
 * extras and Paper-stored ids. The three text watchers keep a running percentage total that gates
 * the submit button. The photo path reaches formTable through the permission checks, EasyImage and
 * compressImage. Submit validates fields in a fixed order, asks for confirmation, copies the
 * inputs into formTable and hands it to saveToDB, which inserts it off the main thread and then
 * opens the dashboard.
 */
package com.pellatec.georocks.ui.form_three;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.bumptech.glide.Glide;
import com.pellatec.georocks.R;
import com.pellatec.georocks.common.Constants;
import com.pellatec.georocks.database.AppDatabase;
import com.pellatec.georocks.database.AppExecutors;
import com.pellatec.georocks.database.entity.FormTable;
import com.pellatec.georocks.databinding.ActivityFormThreeBinding;
import com.pellatec.georocks.ui.dashboard.ActivityDashboard;
import com.pellatec.georocks.ui.form.FormActivity;
import com.pellatec.georocks.utils.UploadTask;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogAnimation;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;
import com.thecode.aestheticdialogs.OnDialogClickListener;

import io.paperdb.Paper;

import ir.androidexception.andexalertdialog.AndExAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

/**
 * Holds one FormTable for the whole screen: initViews fills its header fields, onActivityResult
 * adds the photo path, and the submit dialog adds the remaining inputs just before saving. The two
 * UploadTask callbacks are required by the interface and do nothing here.
 */
public class FormThreeActivity extends AppCompatActivity implements UploadTask.UploadCallback {
    ActivityFormThreeBinding binding;
    FormTable formTable;
    /**
     * Set by either status button; submit refuses to go on while it is false.
     */
    boolean isSelected = false;
    /**
     * Both are false until a status button is tapped; after that exactly one is true, since each
     * handler sets its own flag and clears the other.
     */
    boolean isYesSelected = false;
    boolean isNoSelected = false;
    /**
     * Turned on only in onMediaFilesPicked and never turned off, so a later capture that is
     * cancelled or fails keeps the earlier photo counted.
     */
    boolean isPhotoCaptured = false;
    /**
     * Header values read from intent extras in initViews; each is copied into formTable there and
     * not read again.
     */
    String rigId, bhNumber, lat, longitude, latitudeLocationType, longitudeLocationType, alt, date, from, to, run, weight, lithoCode, selectedColor, selectedSampleStatus;
    static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Built in onCreate; takePhoto opens the camera through it, and onActivityResult hands the
     * camera's result back to it.
     */
    EasyImage easyImage;
    private static final String[] LEGACY_WRITE_PERMISSIONS =
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code for the write-storage request that requestLegacyWriteExternalStoragePermission
     * makes below Q.
     */
    private static final int LEGACY_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 456;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated first because every listener below reaches its views through it.
        binding = ActivityFormThreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initViews runs before any listener is attached, so formTable exists and already carries
        // the header fields when submit or the photo callback writes to it.
        initViews();

        // With single selection onMediaFilesPicked receives one file, which is why it reads only
        // imageFiles[0].
        easyImage = new EasyImage.Builder(this)
                .allowMultiple(false)
                .build();


        // requestPermissions returns without waiting for the user, so when checkPermission asks,
        // the photo is taken from onRequestPermissionsResult once the camera is granted.
        binding.imageSmartTV.setOnClickListener(view -> {
            if (!checkPermission()) {
                takePhoto();
            }
        });

        // The toolbar's back icon behaves like the system back button.
        binding.navIcon.setOnClickListener(view -> onBackPressed());

        // Choosing yes reveals the sample id and weight fields, which submit then requires;
        // choosing no hides them and submit skips them.
        binding.btnYes.setOnClickListener(view -> {
            isSelected = true;
            isYesSelected = true;
            isNoSelected = false;
            selectedSampleStatus = "yes";
            binding.cardSampleDetails.setVisibility(View.VISIBLE);
        });

        binding.btnNo.setOnClickListener(view -> {
            isSelected = true;
            isNoSelected = true;
            isYesSelected = false;
            selectedSampleStatus = "no";
            binding.cardSampleDetails.setVisibility(View.GONE);
        });

        // Checks run in a fixed order, and only the first failure is reported per tap.
        // getLoadingProgress enables this button only when the total is exactly 100, but it counts
        // an empty field as 0. So with fine at 100 and medium empty, the tap still stops at Enter
        // Medium! and the user must type 0.
        binding.btnSubmit.setOnClickListener(view -> {
            if (binding.etFine.getText().toString().isEmpty()) {
                binding.etFine.setError("Enter Fine!");
                binding.etFine.requestFocus();
            } else if (binding.etMedium.getText().toString().isEmpty()) {
                binding.etMedium.setError("Enter Medium!");
                binding.etMedium.requestFocus();
            } else if (binding.etCoarse.getText().toString().isEmpty()) {
                binding.etCoarse.setError("Enter Coarse!");
                binding.etCoarse.requestFocus();
            } else if (binding.etDescription.getText().toString().isEmpty()) {
                binding.etDescription.setError("Enter Description!");
                binding.etDescription.requestFocus();
            } else if (!isSelected) {
                Toast.makeText(FormThreeActivity.this, "Please select Sample Status!", Toast.LENGTH_SHORT).show();
            } else {
                // The yes path needs sample id, sample weight and a photo, checked in that order,
                // before the confirmation dialog appears.
                if (isYesSelected) {
                    if (binding.etSampleId.getText().toString().isEmpty()) {
                        binding.etSampleId.setError("Enter Sample Id!");
                        binding.etSampleId.requestFocus();
                    } else if (binding.etSampleWeight.getText().toString().isEmpty()) {
                        binding.etSampleWeight.setError("Enter Sample Weight!");
                        binding.etSampleWeight.requestFocus();
                    } else {
                        if (!isPhotoCaptured) {
                            Toast.makeText(this, "Please capture photo!", Toast.LENGTH_SHORT).show();
                        } else {
                            // The dialog cannot be dismissed by tapping outside it. Only its Yes
                            // button copies the inputs and saves; No leaves formTable untouched,
                            // so the user can edit and submit again.
                            new AndExAlertDialog.Builder(this)
                                    .setTitle("Are you sure?")
                                    .setMessage("Do you want to save the data into the draft?")
                                    .setPositiveBtnText("Yes")
                                    .setNegativeBtnText("No")
                                    .setImage(R.drawable.georocks, 24)
                                    .setCancelableOnTouchOutside(false)
                                    .OnPositiveClicked(s -> {
                                        // The inputs are read at the moment Yes is tapped, not
                                        // when submit was pressed.
                                        formTable.setFine(binding.etFine.getText().toString());
                                        formTable.setMedium(binding.etMedium.getText().toString());
                                        formTable.setCoarse(binding.etCoarse.getText().toString());
                                        formTable.setDescription(binding.etDescription.getText().toString());
                                        formTable.setSampleStatus(selectedSampleStatus);
                                        formTable.setSampleId(binding.etSampleId.getText().toString());
                                        formTable.setSampleWeight(binding.etSampleWeight.getText().toString());
                                        saveToDB(formTable);
                                    })
                                    .OnNegativeClicked(s -> {
                                    })
                                    .build();
                        }
                    }
                } else {
                    // Once isSelected is true and isYesSelected is false, the no button was the
                    // last one tapped, so this branch needs only the photo.
                    if (isNoSelected) {
                        if (!isPhotoCaptured) {
                            Toast.makeText(this, "Please capture photo!", Toast.LENGTH_SHORT).show();
                        } else {
                            new AndExAlertDialog.Builder(this)
                                    .setTitle("Are you sure?")
                                    .setMessage("Do you want to submit the data to draft?")
                                    .setPositiveBtnText("Yes")
                                    .setNegativeBtnText("No")
                                    .setImage(R.drawable.georocks, 24)
                                    .setCancelableOnTouchOutside(false)
                                    .OnPositiveClicked(s -> {
                                        formTable.setFine(binding.etFine.getText().toString());
                                        formTable.setMedium(binding.etMedium.getText().toString());
                                        formTable.setCoarse(binding.etCoarse.getText().toString());
                                        formTable.setDescription(binding.etDescription.getText().toString());
                                        formTable.setSampleStatus(selectedSampleStatus);
                                        // The sample fields are hidden for "no", so their text is
                                        // not saved.
                                        formTable.setSampleId("");
                                        formTable.setSampleWeight("");
                                        saveToDB(formTable);
                                    })
                                    .OnNegativeClicked(s -> {

                                    })
                                    .build();
                        }
                    }

                }
            }
        });

        binding.etFine.addTextChangedListener(textWatcherFine);
        binding.etMedium.addTextChangedListener(textWatcherMedium);
        binding.etCoarse.addTextChangedListener(textWatcherCoarse);

    }

    /**
     * Each change in the fine field recomputes the total through getLoadingProgress, which also
     * refreshes the percentage label and the submit button. If the total passes 100, an error
     * dialog opens; this watcher clears the fine field only when the dialog's button is tapped.
     * Example: with medium 60 and coarse 30, typing 2 into fine gives 92 and moves the indicator,
     * and typing 0 after it gives 110 and opens the dialog.
     */
    private TextWatcher textWatcherFine = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int progress = getLoadingProgress();
            if (progress > 100) {
                new AestheticDialog.Builder(FormThreeActivity.this, DialogStyle.FLAT, DialogType.ERROR)
                        .setTitle("Invalid")
                        .setMessage("The sum of the percentage of FINE, MEDIUM and COARSE should not exceed 100%")
                        .setCancelable(false)
                        .setDarkMode(true)
                        .setGravity(Gravity.CENTER)
                        .setDarkMode(false)
                        .setAnimation(DialogAnimation.SHRINK)
                        .setOnClickListener(new OnDialogClickListener() {
                            @Override
                            public void onClick(AestheticDialog.Builder builder) {
                                // Clearing the text fires this watcher again, so the total is
                                // recomputed without the fine value and the indicator catches up.
                                binding.etFine.setText("");
                                builder.dismiss();
                            }
                        })
                        .show();
            } else {
                // Only totals of at most 100 reach the indicator, which animates to the new value.
                binding.indicator.setProgressCompat(progress, true);
            }
        }

        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Same check for the medium field, but the offending value is cleared before the dialog is
     * built. That setText re-enters this watcher with the medium value gone, so label, button and
     * indicator already show the reduced total while the dialog is up.
     */
    private TextWatcher textWatcherMedium = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int progress = getLoadingProgress();
            if (progress > 100) {
                binding.etMedium.setText("");
                new AestheticDialog.Builder(FormThreeActivity.this, DialogStyle.FLAT, DialogType.ERROR)
                        .setTitle("Invalid")
                        .setMessage("The sum of the percentage of FINE, MEDIUM and COARSE should not exceed 100%")
                        .setCancelable(false)
                        .setDarkMode(true)
                        .setGravity(Gravity.CENTER)
                        .setDarkMode(false)
                        .setAnimation(DialogAnimation.SHRINK)
                        .setOnClickListener(new OnDialogClickListener() {
                            @Override
                            public void onClick(AestheticDialog.Builder builder) {
                                builder.dismiss();
                            }
                        })
                        .show();
            } else {
                binding.indicator.setProgressCompat(progress, true);
            }
        }

        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Coarse counterpart of the medium watcher: clear first, then report. Example: with fine 50
     * and medium 40, entering 15 gives 105, the field empties at once and the total falls back to
     * 90.
     */
    private TextWatcher textWatcherCoarse = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int progress = getLoadingProgress();
            if (progress > 100) {
                binding.etCoarse.setText("");
                new AestheticDialog.Builder(FormThreeActivity.this, DialogStyle.FLAT, DialogType.ERROR)
                        .setTitle("Invalid")
                        .setMessage("The sum of the percentage of FINE, MEDIUM and COARSE should not exceed 100%")
                        .setCancelable(false)
                        .setDarkMode(true)
                        .setGravity(Gravity.CENTER)
                        .setDarkMode(false)
                        .setAnimation(DialogAnimation.SHRINK)
                        .setOnClickListener(new OnDialogClickListener() {
                            @Override
                            public void onClick(AestheticDialog.Builder builder) {
                                builder.dismiss();
                            }
                        })
                        .show();
            } else {
                binding.indicator.setProgressCompat(progress, true);
            }
        }

        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Below Q without the write grant, this only asks for that grant and returns without opening
     * the camera. Otherwise the camera opens, and the picture comes back through onActivityResult.
     */
    private void takePhoto() {
        if (isLegacyExternalStoragePermissionRequired()) {
            requestLegacyWriteExternalStoragePermission();
        } else
            easyImage.openCameraForImage(FormThreeActivity.this);
    }

    /**
     * From Q on it returns false whatever the grant state, so takePhoto goes straight to the
     * camera.
     */
    private boolean isLegacyExternalStoragePermissionRequired() {
        // Below API 29 writing to external storage needs an explicit grant.
        int permissionCheckResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && permissionCheckResult
                != PermissionChecker.PERMISSION_GRANTED;
    }

    private void requestLegacyWriteExternalStoragePermission() {
        ActivityCompat.requestPermissions(
                this,
                LEGACY_WRITE_PERMISSIONS,
                LEGACY_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
    }

    /**
     * EasyImage matches the result to its own camera request. For a picked photo, the tile shows
     * the image in place of the placeholder layout, the file is shrunk and rewritten in place, and
     * its path becomes formTable's photo. Errors and cancellations do nothing, leaving any earlier
     * photo and isPhotoCaptured as they were.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        easyImage.handleActivityResult(requestCode, resultCode, data, this, new EasyImage.Callbacks() {
            @Override
            public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                binding.imageSmartTV.setVisibility(View.VISIBLE);
                binding.llSmartTvImage.setVisibility(View.GONE);
                Log.e("media", "" + (imageFiles[0].getFile().getAbsolutePath()));

                File compressedImage = compressImage(imageFiles[0].getFile().getAbsolutePath());
                // Glide loads the file only once compressImage has finished rewriting it.
                Glide.with(FormThreeActivity.this).load(compressedImage.getAbsolutePath()).into(binding.imageSmartTV);
                String photoUrl = compressedImage.getAbsolutePath();
                // compressImage returns a File on the same path it was given, so the stored path
                // is the camera file itself, now holding the compressed JPEG when the picture was
                // large.
                formTable.setPhoto(photoUrl);
                isPhotoCaptured = true;

            }

            @Override
            public void onImagePickerError(Throwable error, MediaSource source) {
            }

            @Override
            public void onCanceled(MediaSource source) {
            }
        });

        // The superclass sees the result after EasyImage has handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Required by UploadTask.UploadCallback; both callbacks are empty, so an upload result changes
     * nothing on this screen.
     */
    @Override
    public void onPreExecute() {

    }

    @Override
    public void onPostExecute(int responseCode, String response) {

    }

    /** Returns true when it has asked for permissions, whose answer comes to onRequestPermissionsResult. */
    public boolean checkPermission() {
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int readExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int accessFineLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        // PERMISSION_GRANTED is 0 and a denial is -1, so the sum differs from 0 as soon as any of
        // the four is missing. When a rationale is due for any of them it is shown before asking
        // again.
        if (camera + readExternalStorage + writeExternalStorage + accessFineLocation != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // The toast is only a notice: the request below is made straight away without
                // waiting for it.
                Toast.makeText(this, "Camera, storage and location permissions are needed to capture the photo!", Toast.LENGTH_LONG).show();
            }
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
            // This request code is the one matched in onRequestPermissionsResult.
            requestPermissions(permissions, FormActivity.PERMISSIONS_MULTIPLE_REQUEST);
            // True tells the tile's click handler not to open the camera now;
            // onRequestPermissionsResult does that once the camera is granted.
            return true;
        }
        // All four are already granted, so the caller opens the camera directly.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A request interrupted before the user answers comes back with empty result arrays, which
        // the length check skips.
        if (requestCode == FormActivity.PERMISSIONS_MULTIPLE_REQUEST && grantResults.length > 0) {
            // Indices follow the order of the array passed with this request code: camera, read,
            // write, location.
            int camera = grantResults[0];
            // The photo tile's tap waits for this answer: the camera opens once it is granted.
            if (camera == PackageManager.PERMISSION_GRANTED) {
                // Only the camera grant is checked here; takePhoto still applies its own
                // write-storage check below Q.
                takePhoto();
            }
        }
    }

    /**
     * Adds the three percentage fields, counting an empty field as 0, and both returns the total
     * and applies it to the screen. The label shows the total, and the submit button is enabled
     * and coloured only at exactly 100; otherwise it is disabled and grey. Example: 40, 35 and 25
     * give 100 and enable submit, while 40 and 35 with coarse empty give 75 and disable it. Totals
     * over 100 also disable it, and the watchers then reject the value.
     */
    int getLoadingProgress() {
        int progress = 0;
        if (!binding.etFine.getText().toString().isEmpty()) {
            progress += Integer.parseInt(binding.etFine.getText().toString());
        }
        if (!binding.etMedium.getText().toString().isEmpty()) {
            progress += Integer.parseInt(binding.etMedium.getText().toString());
        }
        if (!binding.etCoarse.getText().toString().isEmpty()) {
            progress += Integer.parseInt(binding.etCoarse.getText().toString());
        }
        binding.textPercentage.setText(progress + "%");
        if (progress == 100) {
            binding.btnSubmit.setEnabled(true);
            binding.btnSubmit.setBackgroundColor(getResources().getColor(R.color.btnFormColor));
        } else {
            binding.btnSubmit.setEnabled(false);
            binding.btnSubmit.setBackgroundColor(getResources().getColor(R.color.grey));
        }
        return progress;
    }

    private void initViews() {
        // Paper must be initialised before the Paper.book reads below.
        Paper.init(this);
        formTable = new FormTable();

        // Extras missing from the intent leave their fields null, and those nulls are copied into
        // formTable as they are.
        if (getIntent() != null) {
            rigId = getIntent().getStringExtra("rigId");
            bhNumber = getIntent().getStringExtra("bhNumber");
            lat = getIntent().getStringExtra("lat");
            longitude = getIntent().getStringExtra("long");
            latitudeLocationType = getIntent().getStringExtra("latitudeLocationType");
            longitudeLocationType = getIntent().getStringExtra("longitudeLocationType");
            alt = getIntent().getStringExtra("alt");
            date = getIntent().getStringExtra("date");
            from = getIntent().getStringExtra("from");
            to = getIntent().getStringExtra("to");
            run = getIntent().getStringExtra("run");
            weight = getIntent().getStringExtra("weight");
            lithoCode = getIntent().getStringExtra("lithoCode");
            selectedColor = getIntent().getStringExtra("selectedColor");

            // The stored regId is saved on the row as its employee code.
            String empCode = Paper.book().read("regId");
            String projectId = Paper.book().read("projectId");

            Log.e("empCode", empCode);
            formTable.setProjectId(projectId);
            formTable.setRigId(rigId);
            formTable.setEmpCode(empCode);
            formTable.setBhNo(bhNumber);
            formTable.setLat(lat);
            formTable.setLongitude(longitude);
            formTable.setLatitudeLocationType(latitudeLocationType);
            formTable.setLongitudeLocationType(longitudeLocationType);
            formTable.setAlt(alt);
            formTable.setDate(date);
            formTable.setFrom(from);
            formTable.setTo(to);
            formTable.setRun(run);
            formTable.setWeightRecovered(weight);
            formTable.setLithoCode(lithoCode);
            formTable.setColor(selectedColor);
            formTable.setAlt(alt);
            // The timestamp is taken when the screen opens, not when the draft is saved.
            formTable.setTime(Constants.getCurrentTimeStamp());
            Log.e("getCurrentTimeStamp", Constants.getCurrentTimeStamp());

        }
    }

    /**
     * The insert runs on the disk-IO executor so database work stays off the main thread. The
     * dialog is then built back on the UI thread through runOnUiThread, since views may only be
     * touched there. The dialog cannot be cancelled, so its button, which opens the dashboard, is
     * the way on from here.
     */
    void saveToDB(FormTable formTable) {
        AppExecutors.getInstance().diskIO().execute(() -> {
            AppDatabase.getInstance(FormThreeActivity.this).formDao().insert(formTable);
            runOnUiThread(() -> {
                new AestheticDialog.Builder(FormThreeActivity.this, DialogStyle.FLAT, DialogType.SUCCESS)
                        .setTitle("Success")
                        .setMessage("Data has been saved to Draft!")
                        .setCancelable(false)
                        .setDarkMode(true)
                        .setGravity(Gravity.CENTER)
                        .setDarkMode(false)
                        .setAnimation(DialogAnimation.SHRINK)
                        .setOnClickListener(new OnDialogClickListener() {
                            @Override
                            public void onClick(AestheticDialog.Builder builder) {
                                FormThreeActivity.this.startActivity(new Intent(FormThreeActivity.this, ActivityDashboard.class));
                                builder.dismiss();
                            }
                        })
                        .show();
            });
        });
    }

    /**
     * Shrinks a large photo to about a third of its size per side, turns it upright according to
     * its EXIF orientation, and writes it back over the same file as JPEG at quality 80. Photos no
     * larger than 1000px on both sides are returned unchanged, and every path returns a File for
     * the original path. Example: a 4000x3000 photo targets 1333x1000.
     */
    public static File compressImage(String filePath) {
        Bitmap scaledBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read into options and no pixels are
        // decoded, so bmp is null here; the null check after the second decode relies on that.
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

        // Only images larger than 1000px on a side are scaled down to a third and rewritten
        if (actualHeight > 1000 || actualWidth > 1000) {
            // The integer division happens before the float conversion, and imgRatio is an int
            // quotient too. Example 4000x3000: maxHeight 1000, maxWidth 1333, imgRatio 1 against
            // maxRatio 1.333, so the first branch sets the width to 0.333 times 4000, which is
            // 1333, and the height to 1000.
            float maxHeight = actualHeight / 3;
            float maxWidth = actualWidth / 3;
            float imgRatio = actualWidth / actualHeight;
            float maxRatio = maxWidth / maxHeight;

            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (imgRatio < maxRatio) {
                    imgRatio = maxHeight / actualHeight;
                    actualWidth = (int) (imgRatio * actualWidth);
                    actualHeight = (int) maxHeight;
                } else if (imgRatio > maxRatio) {
                    imgRatio = maxWidth / actualWidth;
                    actualHeight = (int) (imgRatio * actualHeight);
                    actualWidth = (int) maxWidth;
                } else {
                    actualHeight = (int) maxHeight;
                    actualWidth = (int) maxWidth;

                }
            }
            // The target size picks a subsampling factor, so the decode below loads a reduced
            // bitmap rather than the full photo.
            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            // A 16 KB scratch buffer for the decoder.
            options.inTempStorage = new byte[16 * 1024];

            try {
                // Out-of-memory errors are caught here and below, leaving the bitmap null so the
                // check after them falls back to the untouched file.
                bmp = BitmapFactory.decodeFile(filePath, options);
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();

            }
            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
            }
            // Without memory for either bitmap the photo is kept as it was taken.
            if (bmp == null || scaledBitmap == null) {
                return new File(filePath);
            }

            // After a real decode, options.outWidth and outHeight hold the decoded bitmap's size,
            // so these ratios map that bitmap exactly onto the target size.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;
            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            // The bitmap is drawn centred on the target's middle, and the matrix scales it about
            // that same point, so it fills the target bitmap edge to edge.
            canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
            ExifInterface exif;
            try {
                exif = new ExifInterface(filePath);
                // Orientation values 6, 3 and 8 are the EXIF codes for a picture rotated 90, 180
                // and 270 degrees. Any other value, including the default 0 when the tag is
                // absent, leaves the matrix as identity.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Log.d("EXIF", "Exif: " + orientation);
                Matrix matrix = new Matrix();
                if (orientation == 6) {
                    matrix.postRotate(90);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                    Log.d("EXIF", "Exif: " + orientation);
                }
                // The rotated copy replaces scaledBitmap, so the pixels themselves are upright
                // when written out. If reading the EXIF data fails, the unrotated scaled bitmap is
                // still written.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileOutputStream out = null;
            try {
                // Writing over filePath keeps the same path that the caller stores on formTable.
                out = new FileOutputStream(filePath);
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.close();
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
        return new File(filePath);
    }

    /**
     * Starts from the smaller of the two rounded ratios of actual to requested size, then raises
     * it until the decoded pixel count is at most twice the requested area. Example 4000x3000 to
     * 1333x1000: both ratios round to 3, and 12,000,000 / 9 is about 1,333,333, under the cap of
     * 2,666,000, so 3 is returned.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // When the photo is no larger than the request on either side, the factor stays 1 unless
        // the pixel-cap loop raises it.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        final float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }
}
