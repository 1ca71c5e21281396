// Stand-in for the B4A runtime (stubs/): the base of the view wrappers. Sizes and positions are the
// view's layout params, as views sit at their left/top margins.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /** Takes the view from a layout; its events go to ba as eventName_... */
    @SuppressWarnings("unchecked")
    public void bind(BA ba, String eventName, View view) {
        setObject((T) view);
        this.ba = ba;
        this.eventName = eventName;
        innerInitialize();
    }

    protected void innerInitialize() {
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setLeft(int left) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getObject().getLayoutParams();
        lp.leftMargin = left;
        getObject().setLayoutParams(lp);
    }

    public int getTop() {
        return getObject().getTop();
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        lp.width = width;
        getObject().setLayoutParams(lp);
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
    }
}
