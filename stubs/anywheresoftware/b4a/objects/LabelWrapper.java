// Stand-in for the B4A runtime (stubs/): a label.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Colour, size and typeface are write-only here, while B4A's Label can read them too.
 */
public class LabelWrapper extends ViewWrapper<TextView> {
    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }
}
