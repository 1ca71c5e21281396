// Stand-in for the B4A runtime (stubs/): runtime permissions (the app creates one, asks nothing through it).
package anywheresoftware.b4a.objects;

public class RuntimePermissions {
}
