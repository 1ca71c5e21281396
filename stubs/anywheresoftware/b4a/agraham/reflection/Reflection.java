// Stand-in for the Reflection library (stubs/): reads fields of Target, non-public ones too.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4j.object.JavaObject;

public class Reflection {
    public Object Target;

    public Object GetField(String field) throws Exception {
        return JavaObject.field(Target.getClass(), field).get(Target);
    }
}
