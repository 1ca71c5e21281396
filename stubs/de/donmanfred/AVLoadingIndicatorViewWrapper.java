// Stand-in for the AVLoadingIndicatorView wrapper (stubs/): the layout gives it an indeterminate ProgressBar.
package de.donmanfred;

import android.view.View;

import anywheresoftware.b4a.objects.ViewWrapper;

public class AVLoadingIndicatorViewWrapper extends ViewWrapper<View> {
}
