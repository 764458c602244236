// Stand-in for the AwesomeSpinner library (not the real library), written for this app.
// A text view that shows "Select" until an item is picked from a list dialog built from an
// ArrayAdapter<String>.
package com.isapanah.awesomespinner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

public class AwesomeSpinner extends AppCompatTextView {

    public interface OnSpinnerItemClickListener<T> {
        void onItemSelected(int position, T itemAtPosition);
    }

    private ArrayAdapter<String> adapter;
    private OnSpinnerItemClickListener<String> listener;

    public AwesomeSpinner(Context context) {
        super(context);
        init();
    }

    public AwesomeSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setHint("Select");
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    public void setAdapter(ArrayAdapter<String> adapter) {
        this.adapter = adapter;
    }

    public void setOnSpinnerItemClickListener(OnSpinnerItemClickListener<String> listener) {
        this.listener = listener;
    }

    public void setSelection(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        String item = adapter.getItem(position);
        setText(item);
        if (listener != null) {
            listener.onItemSelected(position, item);
        }
    }

    private void showList() {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        String[] items = new String[adapter.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(adapter.getItem(i));
        }
        new AlertDialog.Builder(getContext())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setSelection(which);
                    }
                })
                .show();
    }
}
