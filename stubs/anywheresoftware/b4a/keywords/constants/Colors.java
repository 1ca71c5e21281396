// Stand-in for the B4A runtime (stubs/): colour constants.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = 0xFF000000, Cyan = 0xFF00FFFF, Magenta = 0xFFFF00FF;
}
