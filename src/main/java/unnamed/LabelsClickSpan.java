package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable run of text (such as a "more" label) drawn in the link colour, underlined only when
 * asked. Subclasses say what a click does.
 */
public class LabelsClickSpan extends ClickableSpan {

    private final boolean underline;
    protected final Context context;

    public LabelsClickSpan(boolean underline, Context context) {
        this.underline = underline;
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(underline);
    }

    @Override
    public void onClick(View widget) {
    }
}
