package com.fenvovia.ycxsx.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

/**
 * TextView that can show one part of its text at another size, for example the unit after an
 * amount ("12 壹贝" with "壹贝" smaller or larger than the number).
 */
public class SpanTextView extends AppCompatTextView {

    public SpanTextView(Context context) {
        super(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Gives the last occurrence of spanText in the current text the size sizePx (pixels). Call
     * it after setText, since setText replaces the spans. Text without spanText stays as it is.
     */
    public void setSpanTextSize(String spanText, float sizePx) {
        CharSequence text = getText();
        if (text == null || spanText == null || spanText.length() == 0) {
            return;
        }
        int start = text.toString().lastIndexOf(spanText);
        if (start < 0) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new AbsoluteSizeSpan(Math.round(sizePx)), start, start + spanText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);
    }
}
