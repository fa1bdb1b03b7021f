package com.norvalia.tracknext.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The calculator's equation/result field. It tells its listener whenever its text size changes,
 * passing the size it had before, so the dialog can animate from the old size to the new one.
 */
public class CustomCalculatorEditText extends AppCompatEditText {

    /** Told after the field's text size changed; oldTextSize is the size in pixels before. */
    public interface OnTextSizeChangeListener {
        void onTextSizeChange(TextView textView, float oldTextSize);
    }

    private OnTextSizeChangeListener onTextSizeChangeListener;

    public CustomCalculatorEditText(Context context) {
        super(context);
    }

    public CustomCalculatorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCalculatorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        this.onTextSizeChangeListener = listener;
    }

    @Override
    public void setTextSize(int unit, float size) {
        float oldTextSize = getTextSize();
        super.setTextSize(unit, size);
        if (onTextSizeChangeListener != null && getTextSize() != oldTextSize) {
            onTextSizeChangeListener.onTextSizeChange(this, oldTextSize);
        }
    }
}
