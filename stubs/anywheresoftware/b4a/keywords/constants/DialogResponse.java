// Stand-in for the B4A runtime (stubs/): the buttons of a dialog, as Android numbers them.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = -1, NEGATIVE = -2, CANCEL = -3;
}
