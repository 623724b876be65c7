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

import com.google.android.material.internal.o_2;

class i_2 extends e_2 {
    private final TextInputLayout.g_2 f_4 = new TextInputLayout.g_2() {
        @Override
        public void a(TextInputLayout textInputLayout, int i) {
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
    private final TextInputLayout.f_2 e = new TextInputLayout.f_2() {
        @Override
        public void a(TextInputLayout textInputLayout) {
            EditText editText = textInputLayout.getEditText();
            textInputLayout.setEndIconVisible(true);
            textInputLayout.setEndIconCheckable(true);
            i_2.this.c.setChecked(true ^ i_2.this.g());
            // Removing before adding keeps exactly one copy of the watcher, even when this
            // callback runs again for the same edit text.
            editText.removeTextChangedListener(i_2.this.d);
            editText.addTextChangedListener(i_2.this.d);
        }
    };
    private final TextWatcher d = new o_2() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            i_2.this.c.setChecked(true ^ i_2.this.g());
        }
    };

    i_2(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    private boolean g() {
        EditText editText = this.a.getEditText();
        // Returns false when the edit text is missing, or when its transformation is anything
        // other than a PasswordTransformationMethod, including none.
        return (editText == null || !(editText.getTransformationMethod() instanceof PasswordTransformationMethod)) ? false : true;
    }

    // Whether the input type is one of the password variations.
    private static boolean h(EditText editText) {
        return editText != null && (editText.getInputType() == 16 || editText.getInputType() == 128 || editText.getInputType() == 144 || editText.getInputType() == 224);
    }

    @Override
    void a() {
        this.a.setEndIconDrawable(f.b_2.d(this.b, a5.e_2.a));
        TextInputLayout textInputLayout = this.a;
        textInputLayout.setEndIconContentDescription(textInputLayout.getResources().getText(a5.i_2.p));
        this.a.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText = i_2.this.a.getEditText();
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
                    i_2.this.a.V();
                }
            }
        });
        this.a.e(this.e);
        this.a.f(this.f_4);
        EditText editText = this.a.getEditText();
        // Only password input types start hidden. Other types keep their current transformation
        // until the icon is clicked.
        if (h(editText)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
