/*
 * Reads text from Editable and TextView values with null and empty input normalized, and attaches
 * a TextWatcher that keeps an amount field to a whole number or at most two decimal places. The
 * readers differ only in what they return for empty input and whether they strip the fullwidth
 * yuan sign.
 */
package fall.out.app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import fall.out.app.dialog.NoticeHelper;

public final class EditTextUtil {

    /**
     * 返回 editable.toString()
     * </br>
     * 如果 editable 为 null，返回 null
     * </br>
     * 如果 editable 为空，返回 null
     *
     * @param editable 传入的 editable
     * @return editable.toString() or null
     */
    public static final String getEditableOrNull(Editable editable) {
        if (editable == null) {
            return null;
        } else if (editable.length() == 0) {
            return null;
        } else {
            return editable.toString();
        }
    }

    /**
     * 返回 textview.getText().toString()
     * </br>
     * 如果 textview 为 null，返回 null
     * </br>
     * 如果 textview.getText() 为 null，返回 null
     * </br>
     * 如果 textview.getText().toString() 为 null，返回 null
     * </br>
     * 如果 textview.getText().toString() 为空，返回 null
     *
     * @param textView 传入的 textview
     * @return textview.getText().toString() or null
     */
    public static final String getTextOrNull(TextView textView) {
        if (textView == null) {
            return null;
        } else if (textView.getText() == null) {
            return null;
        } else {
            String str = textView.getText().toString();
            if (str == null) {
                return null;
            } else if (str.length() == 0) {
                return null;
            } else {
                return str;
            }
        }
    }

    /**
     * Works like getTextOrNull but then removes every U+FFE5 fullwidth yuan sign; the empty check
     * runs before the removal, so text made only of such signs returns "" rather than null.
     */
    public static final String getTextWithoutYuan(TextView textView) {
        if (textView == null) {
            return null;
        } else if (textView.getText() == null) {
            return null;
        } else {
            String str = textView.getText().toString();
            if (str == null) {
                return null;
            } else if (str.length() == 0) {
                return null;
            } else {
                str = str.replaceAll("\uffe5", "");
                return str;
            }
        }
    }

    /**
     * Only an empty editable gives ""; a null editable still gives null.
     */
    public static final String getEditableOrEmpty(Editable editable) {
        if (editable == null) {
            return null;
        } else if (editable.length() == 0) {
            return "";
        } else {
            return editable.toString();
        }
    }

    public static final void limitDecimalInput(EditText editText) {
        // Each setText below fires this watcher again; the rewritten text passes every check, so
        // the nesting stops after one extra pass.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // More than two digits after the first '.' are cut off, e.g. "12.345" becomes
                // "12.34" with the cursor at the end and a toast shown; s is reassigned so the
                // later checks see the shortened text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                        NoticeHelper.showToast(editText.getContext(), "出入款金额为整数或二位小数");
                    }
                }
                // substring(0) is the whole trimmed string, so this fires only when the text is
                // exactly "."; it becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero followed by anything other than '.' is cut back to "0", e.g. "05"
                // becomes "0", while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
