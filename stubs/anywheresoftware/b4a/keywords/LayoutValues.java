// Stand-in for the B4A runtime (stubs/): the screen variant handed to designer scripts.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
