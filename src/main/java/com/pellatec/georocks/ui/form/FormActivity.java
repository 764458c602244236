/*
 * First step of a survey form. It collects rig id, BH number, latitude and longitude with their
 * hemisphere directions, and altitude, then passes them as string extras to FormTwoActivity. On
 * create it requests camera, storage and fine-location permissions and fills the employee id and
 * project name from Paper storage. If location permission is already granted, it requests one
 * high-accuracy fix whose coordinates prefill the latitude and longitude fields. The two direction
 * spinners write the selected direction fields, which stay null until the user picks an item.
 */
package com.pellatec.georocks.ui.form;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pellatec.georocks.databinding.ActivityFormBinding;
import com.pellatec.georocks.ui.form_two.FormTwoActivity;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class FormActivity extends AppCompatActivity {

    ActivityFormBinding binding;
    /**
     * Null until a latitude direction is picked; the Next button refuses to continue while either
     * direction is null.
     */
    String selectedLatDirection = null;
    String selectedLonDirection = null;
    /**
     * Set by the location callback from the newest fix and shown in the editable fields.
     */
    private double latitude;
    private double longitude;
    /**
     * Request code for the four-permission batch; onRequestPermissionsResult matches it to read
     * the grant results.
     */
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    /**
     * Request code that onRequestPermissionsResult checks to show a denial toast.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        binding = ActivityFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before initViews reads from the Paper book.
        Paper.init(this);

        // The permission request is answered asynchronously, so getCurrentLocation below sees only
        // permissions that were already granted at this point.
        checkPermission();

        initViews();
        getCurrentLocation();


        // Checks run in order: rig id, BH number, latitude, longitude, latitude direction,
        // longitude direction, altitude. Only the first failure is reported; for example, with rig
        // id and BH number filled but latitude empty, only the latitude field shows an error.
        // Fields are checked for emptiness only, not parsed.
        binding.btnNext.setOnClickListener(view -> {

            if (binding.etRigId.getText().toString().isEmpty()) {
                binding.etRigId.setError("Enter RIG ID!");
                binding.etRigId.requestFocus();
            } else if (binding.etBHNumber.getText().toString().isEmpty()) {
                binding.etBHNumber.setError("Enter BH Number!");
                binding.etBHNumber.requestFocus();
            } else if (binding.etLatitude.getText().toString().isEmpty()) {
                binding.etLatitude.setError("Enter Latitude!");
                binding.etLatitude.requestFocus();
            } else if (binding.etLongitude.getText().toString().isEmpty()) {
                binding.etLongitude.setError("Enter Longitude!");
                binding.etLongitude.requestFocus();
            } else if (selectedLatDirection == null) {
                Toast.makeText(this, "Select Latitude Direction!", Toast.LENGTH_SHORT).show();
            } else if (selectedLonDirection == null) {
                Toast.makeText(this, "Select Longitude Direction!", Toast.LENGTH_SHORT).show();
            } else if (binding.etAltitude.getText().toString().isEmpty()) {
                binding.etAltitude.setError("Enter Alt!");
                binding.etAltitude.requestFocus();
            } else {

                // Every value travels as a String, and these extra keys are what the next screen
                // must read.
                Intent intent = new Intent(this, FormTwoActivity.class);
                intent.putExtra("rigId", binding.etRigId.getText().toString());
                intent.putExtra("bhNumber", binding.etBHNumber.getText().toString());
                intent.putExtra("lat", binding.etLatitude.getText().toString());
                intent.putExtra("long", binding.etLongitude.getText().toString());
                intent.putExtra("latitudeLocationType", selectedLatDirection);
                intent.putExtra("longitudeLocationType", selectedLonDirection);
                intent.putExtra("alt", binding.etAltitude.getText().toString());
                startActivity(intent);

            }

        });

        List<String> latitudeLocationType = new ArrayList<>();
        latitudeLocationType.add("NORTH");
        latitudeLocationType.add("SOUTH");

        List<String> longitudeLocationType = new ArrayList<>();
        longitudeLocationType.add("EAST");
        longitudeLocationType.add("WEST");

        // mySpinner gets the EAST/WEST longitude list and mySpinnerr gets the NORTH/SOUTH latitude
        // list.
        ArrayAdapter<String> longitudeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, longitudeLocationType);
        ArrayAdapter<String> latitudeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, latitudeLocationType);
        binding.mySpinner.setAdapter(longitudeAdapter);
        binding.mySpinnerr.setAdapter(latitudeAdapter);

        // The second argument is the selected text, stored as-is, for example "EAST".
        binding.mySpinner.setOnSpinnerItemClickListener((i, s) -> {
            Log.e("selectedLonDirection", s);
            selectedLonDirection = s;
        });

        binding.mySpinnerr.setOnSpinnerItemClickListener((i, s) -> {

            selectedLatDirection = s;
        });

        // The toolbar icon behaves like the back key.
        binding.navIcon.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    private void initViews() {
        String employeeId = Paper.book().read("regId");
        binding.etEmployeeId.setText(employeeId);
        String projectName = Paper.book().read("projectName");
        binding.textProjectName.setText(projectName);

    }

    private void getCurrentLocation() {

        LocationRequest locationRequest = new LocationRequest();
        // Updates come every 10 s, or as often as every 3 s. The callback removes itself on its
        // first result, so in practice only one delivery is used.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(3000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // If neither fine nor coarse location is granted, the method returns without requesting
        // updates, and the fields stay empty for manual entry.
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED) {

            return;
        }

        LocationServices.getFusedLocationProviderClient(this).requestLocationUpdates(
                locationRequest, new LocationCallback() {
                    @Override
                    public void onLocationResult(@NonNull LocationResult locationResult) {
                        super.onLocationResult(locationResult);
                        // a single fix is enough, so stop further updates
                        LocationServices.getFusedLocationProviderClient(getApplicationContext())
                                .removeLocationUpdates(this);
                        // A result can carry several locations; the last one is the newest. With
                        // three locations, index 2 is read.
                        if (locationResult != null && locationResult.getLocations().size() > 0) {

                            int latestLocationIndex = locationResult.getLocations().size() - 1;
                            latitude = locationResult.getLocations().get(latestLocationIndex).getLatitude();
                            longitude = locationResult.getLocations().get(latestLocationIndex).getLongitude();

                            // String.valueOf writes the full double precision into the fields, and
                            // the user can still edit them.
                            binding.etLatitude.setText(String.valueOf(latitude));
                            binding.etLongitude.setText(String.valueOf(longitude));

                        }
                    }
                }, Looper.getMainLooper());

    }

    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum of the four checks equals
     * PERMISSION_GRANTED only when all four are granted. With two denied, the sum is -2 and the
     * request path runs.
     */
    public void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                + ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // If any of the four permissions needs a rationale, an indefinite snackbar is shown
            // and its ENABLE action makes the request. Otherwise the request is made directly.
            if ((ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION))) {

                Snackbar.make(this.findViewById(android.R.id.content),
                        "Please Grant Permissions to upload photo",
                        Snackbar.LENGTH_INDEFINITE).setAction("ENABLE",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The array order here (camera, read storage, write storage, fine
                                // location) sets the indexes of grantResults.
                                requestPermissions(
                                        new String[]{
                                                android.Manifest.permission.CAMERA,
                                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                android.Manifest.permission.ACCESS_FINE_LOCATION},
                                        PERMISSIONS_MULTIPLE_REQUEST);
                            }
                        }).show();
            } else {
                requestPermissions(new String[]{
                                android.Manifest.permission.CAMERA,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.ACCESS_FINE_LOCATION},
                        PERMISSIONS_MULTIPLE_REQUEST);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSIONS_MULTIPLE_REQUEST:
                // Index 0 is camera, 1 is read storage and 2 is write storage, matching the
                // request order; index 3, fine location, is not read here.
                if (grantResults.length > 0) {
                    boolean writeExternalFile = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean readExternalFile = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                }
                break;
        }

        // Checked separately from the switch; a toast appears when the first result for this code
        // is denied.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if ((grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(this, "Permission is denied!", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
