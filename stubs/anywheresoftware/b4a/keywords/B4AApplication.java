// Stand-in for the B4A runtime (stubs/): facts about the application.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * B4A's Application object also has VersionCode and VersionName; they are absent here.
 */
public class B4AApplication {
    public static String getLabelName() {
        return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
    }

    public static String getPackageName() {
        return BA.applicationContext.getPackageName();
    }

    public static CanvasWrapper.BitmapWrapper getIcon() {
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                BitmapFactory.decodeResource(BA.applicationContext.getResources(), BA.applicationContext.getApplicationInfo().icon));
    }
}
