/*
 * Keeps an amount EditText's clear button in sync with its content, and each constructor sets up
 * different behaviour. The two-argument form wires the clear button and shows or hides it on
 * focus. The Activity form adds the same focus rule plus an inner watcher that asks the known form
 * screens to re-check their submit button after each edit. The RadioGroup form only wires the
 * clear button and stores the group. This class's own afterTextChanged, which toggles the button
 * and syncs the preset radio buttons, runs only if the caller registers this object on the
 * EditText, because no constructor does so.
 */
package fall.out.app.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import fall.out.app.util.EditTextUtil;
import fall.out.app.util.EmptyChecks;
import fall.out.bbb.activity.BindCGPayWalletActivity;
import fall.out.bbb.activity.BindGoPayWalletActivity;
import fall.out.bbb.activity.BindWalletActivity;
import fall.out.bbb.activity.UserRegistActivity;
import fall.out.bbb.activity.UserRegistAgentActivity;
import fall.out.bbb.activity.WithdrawSubmitActivity;

/**
 * EditText helper that shows a clear button while the field has text and
 * checks the matching preset amount radio button.
 */
public class AmountInputWatcher implements TextWatcher, View.OnClickListener {
    private EditText editText;
    private View clearButton;
    /**
     * Written by the focus listener and read only inside it.
     */
    private boolean focused;

    /**
     * @param editText   The EditText to observe
     * @param clearButton The View that clears the content of the EditText
     */
    public AmountInputWatcher(EditText editText, View clearButton) {
        this.editText = editText;
        this.clearButton = clearButton;

        clearButton.setOnClickListener(this);
        // Losing focus always hides the button. Gaining focus shows it only when the field has
        // text, and with empty text the visibility is left as it was.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                focused = hasFocus;

                if(!focused){
                    clearButton.setVisibility(View.INVISIBLE);
                }else {
                    if(!EmptyChecks.isEmptyString(editText.getText().toString())){
                        clearButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {


    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Unlike the focus listener, this ignores focus and shows the button whenever EditTextUtil
        // reports content.
        if (EditTextUtil.getEditableOrNull(editable) == null) {
            clearButton.setVisibility(View.INVISIBLE);

        } else {
            clearButton.setVisibility(View.VISIBLE);

        }
        // radioGroup is set only by the RadioGroup constructor, so the other forms skip this
        // block.
        if(radioGroup != null) {
            String money = EditTextUtil.getEditableOrEmpty(editable);
            if(money != null) {
                // Matching is on the exact string, and each child must be a RadioButton. Typing
                // "1000" passes through "1" (clear), "10" (clear), "100" (child 0 checked) and
                // "1000" (child 2 checked). Text such as "150" or "0100" clears the check. The
                // child-count guards leave the selection unchanged when the group has fewer
                // buttons.
                switch (money) {
                    case "100":
                        if (radioGroup.getChildCount() >= 1)
                            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
                        break;
                    case "500":
                        if (radioGroup.getChildCount() >= 2)
                            ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
                        break;
                    case "1000":
                        if (radioGroup.getChildCount() >= 3)
                            ((RadioButton) radioGroup.getChildAt(2)).setChecked(true);
                        break;
                    case "5000":
                        if (radioGroup.getChildCount() >= 4)
                            ((RadioButton) radioGroup.getChildAt(3)).setChecked(true);
                        break;
                    case "10000":
                        if (radioGroup.getChildCount() >= 5)
                            ((RadioButton) radioGroup.getChildAt(4)).setChecked(true);
                        break;
                    default:
                        radioGroup.clearCheck();
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // When this object is registered as the field's watcher, clearing the text re-enters
        // afterTextChanged, which hides the button and clears the radio selection.
        editText.setText("");
    }

    public AmountInputWatcher(EditText editText, View clearButton,final Activity activity) {
        this.editText = editText;
        this.clearButton = clearButton;

        clearButton.setOnClickListener(this);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                focused = hasFocus;

                if(!focused){
                    clearButton.setVisibility(View.INVISIBLE);
                }else {
                    if(!EmptyChecks.isEmptyString(editText.getText().toString())){
                        clearButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                //开始编辑的时候触发
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            // The watcher calls the matching refresh method for the activity types listed. For any
            // other activity, edits trigger nothing here.
            @Override
            public void afterTextChanged(Editable s) {
                //编辑完成后触发
                if(activity instanceof UserRegistActivity){
                    ((UserRegistActivity) activity).updateCommitButton();
                }else if(activity instanceof UserRegistAgentActivity){
                    ((UserRegistAgentActivity) activity).updateCommitState();
                }else if(activity instanceof BindWalletActivity){
                    ((BindWalletActivity) activity).updateCommitState();
                }else if(activity instanceof WithdrawSubmitActivity) {
                    ((WithdrawSubmitActivity) activity).updateCommitButton();
                }else if(activity instanceof BindCGPayWalletActivity){
                    ((BindCGPayWalletActivity) activity).updateCommitState();
                }else if(activity instanceof BindGoPayWalletActivity){
                    ((BindGoPayWalletActivity) activity).updateCommitState();
                }
            }
        });

    }
    private RadioGroup radioGroup;
    /**
     * No focus listener is installed here, so the clear button's visibility depends only on
     * afterTextChanged.
     */
    public AmountInputWatcher(EditText editText, View clearButton, RadioGroup radioGroup) {
        this.editText = editText;
        this.clearButton = clearButton;

        clearButton.setOnClickListener(this);
        this.radioGroup = radioGroup;
    }
}
