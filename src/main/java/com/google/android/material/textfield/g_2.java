/*
 * Extends an auto-complete text field so it works inside a TextInputLayout ancestor. It can drop
 * its key listener through a styled attribute, takes the layout's hint, and widens itself to fit
 * the dropdown items. A second dropdown object held in modalListPopup gets the same adapter and its
 * own item-click handler, and showDropDown uses it in place of the inherited dropdown when touch
 * exploration is on. The click handler turns the chosen item into text, passes the click on to any
 * registered listener, then dismisses modalListPopup. The ancestor is looked up through
 * findTextInputLayoutAncestor() on every call, so nothing about the layout is cached.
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
    private final AccessibilityManager accessibilityManager;
    private final ListPopupWindow modalListPopup;
    /**
     * Scratch rect reused to read the background padding in measureContentWidth(), so no new Rect is allocated on
     * each measure.
     */
    private final Rect tempRect;

    public g_2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.autoCompleteTextViewStyle);
    }

    public g_2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // The context is wrapped by MaterialThemeOverlay.wrap before it reaches the superclass, so getContext()
        // below returns the wrapped context, not the argument.
        super(MaterialThemeOverlay.wrap(context, attributeSet, defStyleAttr, 0), attributeSet, defStyleAttr);
        this.tempRect = new Rect();
        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, R.styleable.MaterialAutoCompleteTextView, defStyleAttr, R.style.Widget_AppCompat_AutoCompleteTextView);
        int inputTypeIndex = R.styleable.MaterialAutoCompleteTextView_android_inputType;
        // When the attribute is present with value 0, the key listener is cleared and the field
        // cannot be typed into. When the attribute is absent, normal editing stays.
        if (attributes.hasValue(inputTypeIndex) && attributes.getInt(inputTypeIndex, 0) == 0) {
            setKeyListener(null);
        }
        this.accessibilityManager = (AccessibilityManager) themedContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        this.modalListPopup = new ListPopupWindow(themedContext);
        this.modalListPopup.setModal(true);
        this.modalListPopup.setAnchorView(this);
        this.modalListPopup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        // modalListPopup gets the adapter as it is at construction time. setAdapter repeats this call so both
        // keep the same adapter.
        this.modalListPopup.setAdapter(getAdapter());
        this.modalListPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Object item;
                // A negative position means the click has no valid row, so the item comes from
                // the popup's selection instead of the adapter.
                if (position < 0) {
                    item = g_2.this.modalListPopup.getSelectedItem();
                } else {
                    item = g_2.this.getAdapter().getItem(position);
                }
                g_2.this.updateText(item);
                AdapterView.OnItemClickListener onItemClickListener = g_2.this.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // If the view or position is missing, both are filled from the popup. The
                    // external listener then gets the popup's view, position and id in that case.
                    if (view == null || position < 0) {
                        view = g_2.this.modalListPopup.getSelectedView();
                        position = g_2.this.modalListPopup.getSelectedItemPosition();
                        id = g_2.this.modalListPopup.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(g_2.this.modalListPopup.getListView(), view, position, id);
                }
                g_2.this.modalListPopup.dismiss();
            }
        });
        attributes.recycle();
    }

    private TextInputLayout findTextInputLayoutAncestor() {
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
    private int measureContentWidth() {
        View convertView;
        Adapter adapter = getAdapter();
        TextInputLayout textInputLayout = findTextInputLayoutAncestor();
        int lastItemType = 0;
        int width = 0;
        View itemView = null;
        // With no adapter or no layout ancestor there is nothing to measure. Returning 0 leaves
        // onMeasure's width unchanged, because it takes the max.
        if (adapter == null || textInputLayout == null) {
            return 0;
        }
        // Unspecified mode lets each item report its natural width without a limit.
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED);
        // The window is at most 15 rows and ends before selection+15. With 40 items and selection
        // 30: the end is 40 and the start is 25, so rows 25 to 39 are scanned. With no selection (-1) the
        // start is 0, so rows 0 to 14 are scanned, or every row if there are fewer.
        int selectedPosition = Math.max(0, this.modalListPopup.getSelectedItemPosition());
        int end = Math.min(adapter.getCount(), selectedPosition + 15);
        int position = Math.max(0, end - 15);
        while (position < end) {
            int itemViewType = adapter.getItemViewType(position);
            // A previous view is passed back to getView only when its item type matches this
            // row's. A type change passes null, so the adapter never gets a view of the wrong type
            // to reuse.
            if (itemViewType != lastItemType) {
                convertView = null;
                lastItemType = itemViewType;
            } else {
                convertView = itemView;
            }
            itemView = adapter.getView(position, convertView, textInputLayout);
            // Measuring needs layout params, so wrap-content on both axes is supplied when the
            // adapter's view has none.
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, itemView.getMeasuredWidth());
            position++;
        }
        Drawable background = this.modalListPopup.getBackground();
        if (background != null) {
            background.getPadding(this.tempRect);
            width += tempRect.left + tempRect.right;
        }
        // The end icon's measured width is added so the icon does not cover item text.
        return width + textInputLayout.getEndIconView().getMeasuredWidth();
    }

    private void updateText(Object item) {
        // The false argument sets the text without filtering, so picking an item does not start a
        // new filter pass.
        setText(convertSelectionToString(item), false);
    }

    public CharSequence getHint() {
        TextInputLayout textInputLayout = findTextInputLayoutAncestor();
        // Uses the layout's hint only when the layout's isProvidingHint() is true; otherwise it
        // falls back to the field's own hint.
        if (textInputLayout == null || !textInputLayout.isProvidingHint()) {
            return super.getHint();
        }
        return textInputLayout.getHint();
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout textInputLayout = findTextInputLayoutAncestor();
        // An empty hint is set only when all of these hold: the layout's isProvidingHint() is
        // true, the field has no hint of its own, and ManufacturerUtils.isMeizuDevice() returns
        // true. This is checked on every attach.
        if (textInputLayout != null && textInputLayout.isProvidingHint() && super.getHint() == null && ManufacturerUtils.isMeizuDevice()) {
            setHint("");
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only in MeasureSpec.AT_MOST mode is the width raised toward measureContentWidth(),
        // capped at the limit. Example: measured 200, content 320, limit 300 gives 300.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            setMeasuredDimension(Math.min(Math.max(getMeasuredWidth(), measureContentWidth()), MeasureSpec.getSize(widthMeasureSpec)), getMeasuredHeight());
        }
    }

    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        this.modalListPopup.setAdapter(getAdapter());
    }

    public void showDropDown() {
        // With touch exploration on, the modal popup is shown instead of the inherited dropdown. A
        // null manager takes the normal path.
        if (accessibilityManager == null || !accessibilityManager.isTouchExplorationEnabled()) {
            super.showDropDown();
        } else {
            this.modalListPopup.show();
        }
    }
}
