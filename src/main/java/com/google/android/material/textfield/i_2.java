/*
 * Turns a TextInputLayout's end icon into a password visibility toggle. initialize() installs the
 * icon, its click handler and two layout callbacks, and hides the text at once for password input
 * types. The end icon is checked exactly when hasPasswordTransformation() is false, so checked
 * means the text is visible. The textWatcher refreshes that state before each text change. The
 * edit-text callback re-adds the watcher, and the end-icon callback removes it when the password
 * toggle is replaced.
 */
package com.google.android.material.textfield;

import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.R;
import com.google.android.material.internal.TextWatcherAdapter;

class i_2 extends EndIconDelegate {
    private final TextInputLayout.OnEndIconChangedListener endIconChangedListener = new TextInputLayout.OnEndIconChangedListener() {
        @Override
        public void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon) {
            final EditText editText = textInputLayout.getEditText();
            // When the password toggle is replaced, the text is hidden again. Removing the watcher is posted to the view's
            // queue, so it happens after this callback returns.
            if (editText != null && previousIcon == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editText.post(new Runnable() {
                    @Override
                    public void run() {
                        editText.removeTextChangedListener(i_2.this.textWatcher);
                    }
                });
            }
        }
    };
    private final TextInputLayout.OnEditTextAttachedListener editTextAttachedListener = new TextInputLayout.OnEditTextAttachedListener() {
        @Override
        public void onEditTextAttached(TextInputLayout textInputLayout) {
            EditText editText = textInputLayout.getEditText();
            textInputLayout.setEndIconVisible(true);
            textInputLayout.setEndIconCheckable(true);
            i_2.this.endIconView.setChecked(!i_2.this.hasPasswordTransformation());
            // Removing before adding keeps exactly one copy of the watcher, even when this
            // callback runs again for the same edit text.
            editText.removeTextChangedListener(i_2.this.textWatcher);
            editText.addTextChangedListener(i_2.this.textWatcher);
        }
    };
    private final TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            i_2.this.endIconView.setChecked(!i_2.this.hasPasswordTransformation());
        }
    };

    i_2(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    private boolean hasPasswordTransformation() {
        EditText editText = this.textInputLayout.getEditText();
        // Returns false when the edit text is missing, or when its transformation is anything
        // other than a PasswordTransformationMethod, including none.
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    // Whether the input type is one of the password variations.
    private static boolean isInputTypePassword(EditText editText) {
        return editText != null && (editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
    }

    @Override
    void initialize() {
        this.textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(this.context, R.drawable.design_password_eye));
        this.textInputLayout.setEndIconContentDescription(this.textInputLayout.getResources().getText(R.string.password_toggle_content_description));
        this.textInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText = i_2.this.textInputLayout.getEditText();
                if (editText != null) {
                    // The cursor end is saved before the transformation swap and restored
                    // afterwards. A negative value (no selection) is not restored.
                    int selectionEnd = editText.getSelectionEnd();
                    boolean isPasswordTransformed = i_2.this.hasPasswordTransformation();
                    TransformationMethod transformationMethod = null;
                    // Acts as a toggle: hidden text gets null, which shows plain text, and visible
                    // text gets the password method.
                    if (!isPasswordTransformed) {
                        transformationMethod = PasswordTransformationMethod.getInstance();
                    }
                    editText.setTransformationMethod(transformationMethod);
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                    i_2.this.textInputLayout.refreshEndIconDrawableState();
                }
            }
        });
        this.textInputLayout.addOnEditTextAttachedListener(this.editTextAttachedListener);
        this.textInputLayout.addOnEndIconChangedListener(this.endIconChangedListener);
        EditText editText = this.textInputLayout.getEditText();
        // Only password input types start hidden. Other types keep their current transformation
        // until the icon is clicked.
        if (isInputTypePassword(editText)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
