package fall.out.bbb.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 输入框有内容时显示清除按钮，点击清空
 */
public class ClearButtonWatcher implements TextWatcher {
    private final EditText editText;
    private final View clearButton;

    public ClearButtonWatcher(final EditText editText, View clearButton) {
        this.editText = editText;
        this.clearButton = clearButton;
        if (clearButton != null) {
            clearButton.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.setText("");
                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (clearButton != null) {
            clearButton.setVisibility(s.length() > 0 && editText.isEnabled() ? View.VISIBLE : View.GONE);
        }
    }
}
