// Stand-in for the B4A runtime (stubs/): loads a layout (res/layout/<name>.xml, each view's B4A
// name in android:tag), binds the views to the module's fields and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales the views' fixed sizes, margins and text by the screen's size against the 320x480 designer variant. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = android.content.res.Resources.getSystem().getDisplayMetrics();
        double s = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 480) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            View view = v.vw.getObject();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp.width > 0)
                lp.width = (int) (lp.width * s);
            if (lp.height > 0)
                lp.height = (int) (lp.height * s);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                m.setMargins((int) (m.leftMargin * s), (int) (m.topMargin * s), (int) (m.rightMargin * s), (int) (m.bottomMargin * s));
            }
            if (view instanceof TextView)
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) view).getTextSize() * s));
            view.setLayoutParams(lp);
        }
    }

    public static View loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        Context c = parent.getContext();
        View root = LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), parent, false);
        parent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int w = ba.vg.getWidth(), h = ba.vg.getHeight();
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        bind(root, ba, views);
        // The layout values argument is null in this stub, whereas B4A passes the device's layout
        // values to the designer script.
        Class.forName(c.getPackageName() + ".designerscripts.LS_" + name)
                .getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
                .invoke(null, ba, parent, null, new HashMap<Object, Object>(), views, w, h, Common.Density);
        return root;
    }

    /** The views named by a tag go to the module's field _<name>, children first. */
    private static void bind(View v, BA ba, Map<String, ViewWrapperAndAnchor> views) throws Exception {
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--)
                bind(((ViewGroup) v).getChildAt(i), ba, views);
        if (!(v.getTag() instanceof String))
            return;
        String name = ((String) v.getTag()).toLowerCase(BA.cul);
        Object w = null;
        try {
            w = ba.activity.getClass().getField("_" + name).get(ba.activity);
        } catch (NoSuchFieldException e) {
            // a view that only the designer script names
        }
        ViewWrapper<?> vw = w instanceof ViewWrapper ? (ViewWrapper<?>) w : new ConcreteViewWrapper();
        vw.bind(ba, name, v);
        views.put(name, new ViewWrapperAndAnchor(vw));
    }
}
