/*
 * Robolectric tests for fields placed in a TextInputLayout: the fields made by the dropdown
 * helper, the inputType none case, and the password end icon. createLayout runs before each test
 * and builds an activity whose content is a TextInputLayout hinted "Team", so each added field
 * sits under that hint. The dropdown helper adds a g_2 to that layout and gives it an ArrayAdapter
 * of the given strings. widthWithin reads the width the field asks for under a cap.
 */
package com.google.android.material.textfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;
import android.view.accessibility.AccessibilityManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TextFieldsTest {

    private AppCompatActivity activity;
    private TextInputLayout layout;

    @Before
    public void createLayout() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        layout = new TextInputLayout(activity);
        layout.setHint("Team");
        activity.setContentView(layout);
    }

    private g_2 dropdown(String... items) {
        g_2 field = new g_2(activity, null);
        layout.addView(field);
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        return field;
    }

    private static int widthWithin(g_2 field, int limit) {
        // AT_MOST lets the field pick any width up to limit, and the UNSPECIFIED height leaves
        // height free, so the measured width is what the field wants within the cap.
        field.measure(MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return field.getMeasuredWidth();
    }

    @Test
    public void dropdownTakesTheHintWidensAndSetsTheChosenItem() {
        g_2 field = dropdown("A", "A team name much longer than the field itself");
        assertEquals("Team", field.getHint().toString());
        // With the long second item the field asks for a large width, but under a 40-pixel cap the
        // measured width must come out at exactly 40.
        int wide = widthWithin(field, 2000);
        assertEquals(40, widthWithin(field, 40));
        // After a one-item adapter with short text replaces the long list, the test expects a
        // smaller wanted width, so the width follows the current adapter.
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"A"}));
        assertTrue(wide > widthWithin(field, 2000));

        // The one-element array lets the anonymous listener write back the clicked position; -1
        // marks that no click has arrived yet.
        final int[] clicked = {-1};
        field.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                clicked[0] = position;
            }
        });
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"Red", "Blue"}));
        // With touch exploration on, showDropDown uses the field's own popup.
        shadowOf((AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE)).setTouchExplorationEnabled(true);
        field.showDropDown();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        // Clicking row 1 of the popup list must put "Blue" in the field, report position 1 to the
        // listener and close the popup.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("Blue", field.getText().toString());
        assertEquals(1, clicked[0]);
        assertFalse(popup.isShowing());
    }

    @Test
    public void dropdownWithInputTypeNoneIsReadOnly() {
        // An attribute set with inputType none is expected to leave the field without a key
        // listener, so it cannot be typed in. A field built with no attributes keeps one.
        AttributeSet none = Robolectric.buildAttributeSet().addAttribute(android.R.attr.inputType, "none").build();
        assertNull(new g_2(activity, none).getKeyListener());
        assertTrue(dropdown("A").getKeyListener() != null);
    }

    @Test
    public void passwordStartsHiddenAndTheIconTogglesKeepingTheCursor() {
        TextInputEditText editText = new TextInputEditText(layout.getContext());
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(editText);
        new i_2(layout).initialize();
        assertTrue(editText.getTransformationMethod() instanceof PasswordTransformationMethod);

        editText.setText("secret");
        // The cursor is set to 3 before toggling so each click can be checked to leave it where it
        // was, both when unmasking (null transformation) and when masking again.
        editText.setSelection(3);
        layout.getEndIconView().performClick();
        assertNull(editText.getTransformationMethod());
        assertEquals(3, editText.getSelectionEnd());
        layout.getEndIconView().performClick();
        assertTrue(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, editText.getSelectionEnd());
    }
}
