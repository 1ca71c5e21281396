// Stand-in for the B4A runtime (stubs/): a button; raises <name>_Click.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ButtonWrapper extends ViewWrapper<View> {
    @Override
    protected void innerInitialize() {
        getObject().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ba.raiseEvent(v, eventName + "_click");
            }
        });
    }
}
