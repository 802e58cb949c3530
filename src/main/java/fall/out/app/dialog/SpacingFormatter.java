/*
 * Adds a space after each digit group as the user types. Phone style appends one when the length
 * reaches 3 or 8, so "138" becomes "138 " and later "138 1234" becomes "138 1234 ", giving 3-4-4
 * grouping. The other style appends one whenever the count of non-space characters is a multiple
 * of 4.
 */
package fall.out.app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class SpacingFormatter {

    private boolean formatEnabled = true;

    public SpacingFormatter(final EditText editText, final boolean phoneStyle) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (phoneStyle) {
                    if (formatEnabled) {
                        String string = s.toString();
                        if (string.length() == 3 || string.length() == 8) {
                            editText.setText(string + " ");
                            editText.setSelection(editText.getText().toString().length());
                        }
                    }
                } else {
                    if (formatEnabled) {
                        String string = s.toString();
                        if (string.replace(" ","").length() % 4 == 0) {
                            editText.setText(string + " ");
                            editText.setSelection(editText.getText().toString().length());
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits that replace characters set before to above zero and turn formatting off,
                // so deleting never re-adds a space. The setText call in afterTextChanged also
                // replaces the old text, and this keeps it from triggering another space.
                if (before == 0) {
                    formatEnabled = true;
                } else {
                    formatEnabled = false;
                }
            }
        });
    }
}
