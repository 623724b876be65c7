/*
 * Extends an auto-complete text field so it works inside a TextInputLayout ancestor. It can drop
 * its key listener through a styled attribute, takes the layout's hint, and widens itself to fit
 * the dropdown items. A second dropdown object held in e gets the same adapter and its own
 * item-click handler, and showDropDown uses it in place of the inherited dropdown when touch
 * exploration is on. The click handler turns the chosen item into text, passes the click on to any
 * registered listener, then dismisses e. The ancestor is looked up through c() on every call, so
 * nothing about the layout is cached.
 */
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.R;
import com.google.android.material.internal.ManufacturerUtils;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class g_2 extends AppCompatAutoCompleteTextView {
    private final AccessibilityManager f;
    private final ListPopupWindow e;
    /**
     * Scratch rect reused to read the background padding in d(), so no new Rect is allocated on
     * each measure.
     */
    private final Rect g;

    public g_2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.autoCompleteTextViewStyle);
    }

    public g_2(Context context, AttributeSet attributeSet, int i) {
        // The context is wrapped by s5.a_2.c before it reaches the superclass, so getContext()
        // below returns the wrapped context, not the argument.
        super(MaterialThemeOverlay.wrap(context, attributeSet, i, 0), attributeSet, i);
        this.g = new Rect();
        Context context2 = getContext();
        TypedArray obtainStyledAttributes = ThemeEnforcement.obtainStyledAttributes(context2, attributeSet, R.styleable.MaterialAutoCompleteTextView, i, R.style.Widget_AppCompat_AutoCompleteTextView);
        int i2 = R.styleable.MaterialAutoCompleteTextView_android_inputType;
        // When the attribute is present with value 0, the key listener is cleared and the field
        // cannot be typed into. When the attribute is absent, normal editing stays.
        if (obtainStyledAttributes.hasValue(i2) && obtainStyledAttributes.getInt(i2, 0) == 0) {
            setKeyListener(null);
        }
        this.f = (AccessibilityManager) context2.getSystemService("accessibility");
        this.e = new ListPopupWindow(context2);
        this.e.setModal(true);
        this.e.setAnchorView(this);
        this.e.setInputMethodMode(2);
        // e gets the adapter as it is at construction time. setAdapter repeats this call so both
        // keep the same adapter.
        this.e.setAdapter(getAdapter());
        this.e.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Object item;
                // A negative position means the click has no valid row, so the item comes from
                // e.u() instead of the adapter.
                if (position < 0) {
                    item = g_2.this.e.getSelectedItem();
                } else {
                    item = g_2.this.getAdapter().getItem(position);
                }
                g_2.this.e(item);
                AdapterView.OnItemClickListener onItemClickListener = g_2.this.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // If the view or position is missing, both are filled from e. The external
                    // listener then gets e's view, position and id in that case.
                    if (view == null || position < 0) {
                        view = g_2.this.e.getSelectedView();
                        position = g_2.this.e.getSelectedItemPosition();
                        id = g_2.this.e.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(g_2.this.e.getListView(), view, position, id);
                }
                g_2.this.e.dismiss();
            }
        });
        obtainStyledAttributes.recycle();
    }

    private TextInputLayout c() {
        // Walks up through every ancestor, not only the direct parent, so a wrapper view between
        // this field and the layout does not hide it. Returns null when there is no such ancestor.
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
        }
        return null;
    }

    // Widest of up to 15 items around the selection, plus popup padding and the end icon width.
    private int d() {
        View view;
        Adapter adapter = getAdapter();
        TextInputLayout findTextInputLayoutAncestor = c();
        int i = 0;
        int i2 = 0;
        View view2 = null;
        // With no adapter or no layout ancestor there is nothing to measure. Returning 0 leaves
        // onMeasure's width unchanged, because it takes the max.
        if (adapter == null || findTextInputLayoutAncestor == null) {
            return 0;
        }
        // Unspecified mode lets each item report its natural width without a limit.
        int makeMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), 0);
        int makeMeasureSpec2 = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), 0);
        // The window is at most 15 rows and ends before selection+15. With 40 items and selection
        // 30: min=40 and the start is 25, so rows 25 to 39 are scanned. With no selection (-1) the
        // start is 0, so rows 0 to 14 are scanned, or every row if there are fewer.
        int max = Math.max(0, this.e.getSelectedItemPosition());
        int min = Math.min(adapter.getCount(), max + 15);
        int max2 = Math.max(0, min - 15);
        while (max2 < min) {
            int itemViewType = adapter.getItemViewType(max2);
            // A previous view is passed back to getView only when its item type matches this
            // row's. A type change passes null, so the adapter never gets a view of the wrong type
            // to reuse.
            if (itemViewType != i) {
                view = null;
                i = itemViewType;
            } else {
                view = view2;
            }
            view2 = adapter.getView(max2, view, findTextInputLayoutAncestor);
            // Measuring needs layout params, so wrap-content on both axes is supplied when the
            // adapter's view has none.
            if (view2.getLayoutParams() == null) {
                view2.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            }
            view2.measure(makeMeasureSpec, makeMeasureSpec2);
            i2 = Math.max(i2, view2.getMeasuredWidth());
            max2++;
        }
        Drawable background = this.e.getBackground();
        if (background != null) {
            background.getPadding(this.g);
            Rect rect = this.g;
            i2 += rect.left + rect.right;
        }
        // The end icon's measured width is added so the icon does not cover item text.
        return i2 + findTextInputLayoutAncestor.getEndIconView().getMeasuredWidth();
    }

    private <T extends ListAdapter & Filterable> void e(Object item) {
        // The false argument sets the text without filtering, so picking an item does not start a
        // new filter pass.
        setText(convertSelectionToString(item), false);
    }

    public CharSequence getHint() {
        TextInputLayout findTextInputLayoutAncestor = c();
        // Uses the layout's hint only when the layout's O() is true; otherwise it falls back to
        // the field's own hint.
        if (findTextInputLayoutAncestor == null || !findTextInputLayoutAncestor.isProvidingHint()) {
            return super.getHint();
        }
        return findTextInputLayoutAncestor.getHint();
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout findTextInputLayoutAncestor = c();
        // An empty hint is set only when all of these hold: the layout's O() is true, the field
        // has no hint of its own, and f_2.a() returns true. This is checked on every attach.
        if (findTextInputLayoutAncestor != null && findTextInputLayoutAncestor.isProvidingHint() && super.getHint() == null && ManufacturerUtils.isMeizuDevice()) {
            setHint("");
        }
    }

    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST. Only in that mode is the width raised toward
        // d(), capped at the limit. Example: measured 200, d() 320, limit 300 gives 300.
        if (MeasureSpec.getMode(i) == Integer.MIN_VALUE) {
            setMeasuredDimension(Math.min(Math.max(getMeasuredWidth(), d()), MeasureSpec.getSize(i)), getMeasuredHeight());
        }
    }

    public <T extends ListAdapter & Filterable> void setAdapter(T t) {
        super.setAdapter(t);
        this.e.setAdapter(getAdapter());
    }

    public void showDropDown() {
        AccessibilityManager accessibilityManager = this.f;
        // With touch exploration on, e.E0() is used instead of the inherited dropdown. A null
        // manager takes the normal path.
        if (accessibilityManager == null || !accessibilityManager.isTouchExplorationEnabled()) {
            super.showDropDown();
        } else {
            this.e.show();
        }
    }
}
