/*
 * Collects one depth interval of a borehole log and passes it on. initViews copies the location
 * and borehole values from the launching intent into fields. onCreate pre-fills today's date and
 * keeps Run equal to To minus From while either field is edited. The Next button checks five
 * required fields in turn. When all are filled, it forwards the carried-over values and the form's
 * text as string extras to FormThreeActivity, which reads them by the same keys.
 */
package com.pellatec.georocks.ui.form_two;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.pellatec.georocks.databinding.ActivityFormTwoBinding;
import com.pellatec.georocks.ui.form_three.FormThreeActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FormTwoActivity extends AppCompatActivity {

    ActivityFormTwoBinding binding;
    /**
     * Set from the incoming intent by initViews and only passed on unchanged; selectedColor alone
     * is written by the spinner listener.
     */
    String lat, longitude, alt, selectedColor = null, latitudeLocationType,
            longitudeLocationType,rigId,bhNumber;
    /**
     * One watcher instance is shared by etFrom and etTo, so an edit to either field recomputes Run
     * from both.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Runs only when both fields have text; if either is empty, Run keeps whatever it last
            // showed.
            if (!binding.etFrom.getText().toString().isEmpty() && !binding.etTo.getText().toString().isEmpty()){
                String fromString = binding.etFrom.getText().toString();
                String toString = binding.etTo.getText().toString();
                try {
                    double from = Double.parseDouble(fromString);
                    double to = Double.parseDouble(toString);
                    // Run is To minus From, formatted as a Java double string, e.g. From "10" and
                    // To "12.5" give "2.5", and From "12" with To "10" gives "-2.0".
                    String run = String.valueOf(to-from);
                    binding.etRun.setText(run);
                } catch (NumberFormatException e) {
                    // Partial input such as "." or "-" is not a number yet
                }
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFormTwoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Reads the extras before any listener exists, so every Next click forwards values that
        // are already loaded.
        initViews();

        // These labels fill the spinner in this order, so a position maps to the same list index.
        List<String> spinnerArray = new ArrayList<String>();
        spinnerArray.add("Red");
        spinnerArray.add("Black");
        spinnerArray.add("White");
        spinnerArray.add("Blue");
        spinnerArray.add("Purple");
        spinnerArray.add("Yellow");
        spinnerArray.add("Green");


        // Get the current date
        Calendar currentDate = Calendar.getInstance();
        int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH);
        int day = currentDate.get(Calendar.DAY_OF_MONTH);

        // Format the date as "day-month-year"
        String formattedDate = day + "-" + (month + 1) + "-" + year;
        // Calendar.MONTH counts from 0, hence the +1: day 5 with MONTH 2 gives "5-3-" followed by
        // the year, with no zero padding.
        binding.etDate.setText(formattedDate);

        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, spinnerArray);

        binding.mySpinner.setAdapter(adapter);
        // Keeps the picked label in selectedColor; the intent below sends the etColor text under
        // the "selectedColor" key instead.
        binding.mySpinner.setOnSpinnerItemClickListener((position, itemAtPosition) -> {
            selectedColor = itemAtPosition;
        });
        binding.navIcon.setOnClickListener(view -> onBackPressed());
        // Checks From, To, Weight, Litho Code and Color in that order and stops at the first empty
        // one, setting its error and focus; Date and Run are not checked.
        binding.btnNext.setOnClickListener(view -> {
            if (binding.etFrom.getText().toString().isEmpty()){
                binding.etFrom.setError("Enter From!");
                binding.etFrom.requestFocus();
            }
            else if (binding.etTo.getText().toString().isEmpty()){
                binding.etTo.setError("Enter To!");
                binding.etTo.requestFocus();
            }
            else if (binding.etWeight.getText().toString().isEmpty()){
                binding.etWeight.setError("Enter Weight!");
                binding.etWeight.requestFocus();
            }
            else if (binding.etLithoCode.getText().toString().isEmpty()){
                binding.etLithoCode.setError("Enter Litho Code!");
                binding.etLithoCode.requestFocus();
            }
            else if (binding.etColor.getText().toString().isEmpty()){
                binding.etColor.setError("Enter Color!");
                binding.etColor.requestFocus();

            }
            else {
                // Longitude goes under the key "long", not "longitude"; extras that were absent
                // from the incoming intent are forwarded as null.
                Intent intent = new Intent(FormTwoActivity.this, FormThreeActivity.class);
                intent.putExtra("rigId",rigId);
                intent.putExtra("bhNumber",bhNumber);
                intent.putExtra("lat",lat);
                intent.putExtra("long",longitude);
                intent.putExtra("latitudeLocationType",latitudeLocationType);
                intent.putExtra("longitudeLocationType",longitudeLocationType);
                intent.putExtra("alt",alt);
                intent.putExtra("date",binding.etDate.getText().toString());
                intent.putExtra("from",binding.etFrom.getText().toString());
                intent.putExtra("to",binding.etTo.getText().toString());
                intent.putExtra("run",binding.etRun.getText().toString());
                intent.putExtra("weight",binding.etWeight.getText().toString());
                intent.putExtra("lithoCode",binding.etLithoCode.getText().toString());
                intent.putExtra("selectedColor",binding.etColor.getText().toString());
                startActivity(intent);
            }

        });
        // Attached after the date is set; only From and To are watched, so typing in Run directly
        // is not recomputed until From or To changes.
        binding.etFrom.addTextChangedListener(textWatcher);
        binding.etTo.addTextChangedListener(textWatcher);


    }

    /**
     * getStringExtra returns null for any key the launching intent did not carry.
     */
    private void initViews() {
        if (getIntent() != null) {
            lat = getIntent().getStringExtra("lat");
            longitude = getIntent().getStringExtra("long");
            latitudeLocationType = getIntent().getStringExtra("latitudeLocationType");
            longitudeLocationType = getIntent().getStringExtra("longitudeLocationType");
            alt = getIntent().getStringExtra("alt");
            rigId = getIntent().getStringExtra("rigId");
            bhNumber = getIntent().getStringExtra("bhNumber");
        }
    }
}
