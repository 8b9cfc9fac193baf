/*
 * init takes the layout's right compound drawable as the clear button and adds one internal
 * TextWatcher, which passes every change on to the registered listeners. updateClearButton decides
 * whether the button shows, and it runs at construction, after each text change and after each
 * focus change. onTouchEvent treats an ACTION_UP inside the button's area as a clear only while
 * the button is actually shown.
 */
package com.fenvovia.ycxsx.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * EditText with a clear button and text listeners. The drawable the layout puts at the right
 * (drawableRight) is the clear button: it shows only while the field has focus and
 * text, and a tap on it empties the field. Listeners added with addTextListener hear every text
 * change.
 */
public class PowerfulEditText extends AppCompatEditText {

    /**
     * Holds no duplicates. Each callback loops over a copy, so a listener may add others while it
     * is being called.
     */
    private final List<TextListener> textListeners = new ArrayList<>();
    /**
     * Kept even while hidden, because hiding removes it from the compound drawables and
     * getCompoundDrawables could no longer return it.
     */
    private Drawable clearDrawable;

    public PowerfulEditText(Context context) {
        super(context);
        init();
    }

    public PowerfulEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PowerfulEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 of the compound drawables is the right-hand one; the order is left, top, right,
        // bottom.
        clearDrawable = getCompoundDrawables()[2];
        // setCompoundDrawables draws a drawable at its own bounds, so empty bounds get the
        // intrinsic size; otherwise the button would draw at zero size.
        if (clearDrawable != null && clearDrawable.getBounds().isEmpty()) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        super.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                for (TextListener listener : new ArrayList<>(textListeners)) {
                    listener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is updated before the listeners run, so they already see it matching
                // the new text.
                updateClearButton();
                for (TextListener listener : new ArrayList<>(textListeners)) {
                    listener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (TextListener listener : new ArrayList<>(textListeners)) {
                    listener.afterTextChanged(s);
                }
            }
        });
        // The field starts unfocused, so this normally hides the button at first.
        updateClearButton();
    }

    public void addTextListener(TextListener listener) {
        if (listener != null && !textListeners.contains(listener)) {
            textListeners.add(listener);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The check against the current right drawable means taps on that spot do nothing special
        // while the button is hidden.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && clearDrawable != null
                && getCompoundDrawables()[2] == clearDrawable) {
            // The button's left edge in view coordinates. For example, with width 600, padding
            // right 20 and a 48px drawable, it is 532, so any x of 532 or more clears the field.
            int left = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() >= left) {
                // Ends the press the field saw on ACTION_DOWN without placing the cursor.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                // setText runs the TextWatcher, so the listeners hear the emptying and the button
                // hides.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Shows the clear button while focused with text, hides it otherwise; the other compound
     * drawables stay.
     */
    private void updateClearButton() {
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && getText() != null && getText().length() > 0;
        Drawable right = show ? clearDrawable : null;
        // Calls setCompoundDrawables only when the right drawable really changes, which avoids a
        // relayout on every keystroke.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    public interface TextListener {
        void onTextChanged(CharSequence s, int start, int before, int count);

        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void afterTextChanged(Editable s);
    }
}
