/*
 * Turns a TextInputLayout's end icon into a password visibility toggle. a() installs the icon, its
 * click handler and two layout callbacks, and hides the text at once for password input types. The
 * end icon c is checked exactly when g() finds no PasswordTransformationMethod, so checked means
 * the text is visible. The watcher d refreshes that state before each text change. Callback e
 * re-adds d, and callback f_4 removes it when it receives value 1.
 */
package com.google.android.material.textfield;

import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.R;
import com.google.android.material.internal.TextWatcherAdapter;

class i_2 extends EndIconDelegate {
    private final TextInputLayout.OnEndIconChangedListener f_4 = new TextInputLayout.OnEndIconChangedListener() {
        @Override
        public void onEndIconChanged(TextInputLayout textInputLayout, int i) {
            final EditText editText = textInputLayout.getEditText();
            // For value 1 the text is hidden again. Removing the watcher is posted to the view's
            // queue, so it happens after this callback returns.
            if (editText != null && i == 1) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editText.post(new Runnable() {
                    @Override
                    public void run() {
                        editText.removeTextChangedListener(i_2.this.d);
                    }
                });
            }
        }
    };
    private final TextInputLayout.OnEditTextAttachedListener e = new TextInputLayout.OnEditTextAttachedListener() {
        @Override
        public void onEditTextAttached(TextInputLayout textInputLayout) {
            EditText editText = textInputLayout.getEditText();
            textInputLayout.setEndIconVisible(true);
            textInputLayout.setEndIconCheckable(true);
            i_2.this.endIconView.setChecked(true ^ i_2.this.g());
            // Removing before adding keeps exactly one copy of the watcher, even when this
            // callback runs again for the same edit text.
            editText.removeTextChangedListener(i_2.this.d);
            editText.addTextChangedListener(i_2.this.d);
        }
    };
    private final TextWatcher d = new TextWatcherAdapter() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            i_2.this.endIconView.setChecked(true ^ i_2.this.g());
        }
    };

    i_2(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    private boolean g() {
        EditText editText = this.textInputLayout.getEditText();
        // Returns false when the edit text is missing, or when its transformation is anything
        // other than a PasswordTransformationMethod, including none.
        return (editText == null || !(editText.getTransformationMethod() instanceof PasswordTransformationMethod)) ? false : true;
    }

    // Whether the input type is one of the password variations.
    private static boolean h(EditText editText) {
        return editText != null && (editText.getInputType() == 16 || editText.getInputType() == 128 || editText.getInputType() == 144 || editText.getInputType() == 224);
    }

    @Override
    void initialize() {
        this.textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(this.context, R.drawable.design_password_eye));
        TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.setEndIconContentDescription(textInputLayout.getResources().getText(R.string.password_toggle_content_description));
        this.textInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText = i_2.this.textInputLayout.getEditText();
                if (editText != null) {
                    // The cursor end is saved before the transformation swap and restored
                    // afterwards. A negative value (no selection) is not restored.
                    int selectionEnd = editText.getSelectionEnd();
                    boolean isPasswordTransformed = i_2.this.g();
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
        this.textInputLayout.addOnEditTextAttachedListener(this.e);
        this.textInputLayout.addOnEndIconChangedListener(this.f_4);
        EditText editText = this.textInputLayout.getEditText();
        // Only password input types start hidden. Other types keep their current transformation
        // until the icon is clicked.
        if (h(editText)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
