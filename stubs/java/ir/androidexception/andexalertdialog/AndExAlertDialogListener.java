// Stand-in for the AndExAlertDialog library (not the real library), written for this app.
package ir.androidexception.andexalertdialog;

public interface AndExAlertDialogListener {
    // Called with the text of the button that was pressed.
    void onClick(String buttonText);
}
