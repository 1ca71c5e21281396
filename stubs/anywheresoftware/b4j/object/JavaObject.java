// Stand-in for the JavaObject library (stubs/): calls methods and reads fields by name.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

public class JavaObject extends AbsObjectWrapper<Object> {
    private boolean isStatic;

    public JavaObject InitializeContext(BA ba) {
        setObject(ba.uiContext());
        return this;
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        isStatic = true;
        return this;
    }

    private Class<?> type() {
        return isStatic ? (Class<?>) getObject() : getObject().getClass();
    }

    public Object RunMethod(String method, Object[] params) throws Exception {
        return method(type(), method, params == null ? new Object[0] : params).invoke(isStatic ? null : getObject(), params);
    }

    public JavaObject RunMethodJO(String method, Object[] params) throws Exception {
        return (JavaObject) ConvertToWrapper(new JavaObject(), RunMethod(method, params));
    }

    public Object GetField(String field) throws Exception {
        return field(type(), field).get(isStatic ? null : getObject());
    }

    public JavaObject GetFieldJO(String field) throws Exception {
        return (JavaObject) ConvertToWrapper(new JavaObject(), GetField(field));
    }

    /** An object of the interface whose calls raise <eventName>_Event(method name, arguments). */
    public Object CreateEvent(final BA ba, final String interfaceName, String eventName, final Object defaultReturn) throws ClassNotFoundException {
        final String event = eventName + "_event";
        return Proxy.newProxyInstance(JavaObject.class.getClassLoader(), new Class<?>[] {Class.forName(interfaceName)}, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) {
                if (m.getDeclaringClass() == Object.class)
                    return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? System.identityHashCode(proxy) : interfaceName;
                Object r = ba.raiseEvent(proxy, event, m.getName(), args);
                return r != null ? r : defaultReturn;
            }
        });
    }

    /** A public method of a public type (the class, its superclasses or interfaces) that takes params. */
    private static Method method(Class<?> c, String name, Object[] params) throws NoSuchMethodException {
        ArrayList<Class<?>> types = new ArrayList<Class<?>>();
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            types.add(k);
            types.addAll(Arrays.asList(k.getInterfaces()));
        }
        for (Class<?> t : types) {
            if (!Modifier.isPublic(t.getModifiers()))
                continue;
            for (Method m : t.getMethods())
                if (m.getName().equals(name) && fits(m.getParameterTypes(), params))
                    return m;
        }
        throw new NoSuchMethodException(c.getName() + "." + name);
    }

    private static boolean fits(Class<?>[] types, Object[] params) {
        if (types.length != params.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            // a primitive type takes its boxed value
            Class<?> t = types[i].isPrimitive() ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(types[i], 1), 0).getClass() : types[i];
            if (params[i] == null ? types[i].isPrimitive() : !t.isInstance(params[i]))
                return false;
        }
        return true;
    }

    /** A field of the class or a superclass, non-public ones too. */
    public static Field field(Class<?> c, String name) throws NoSuchFieldException {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(c.getName() + "." + name);
    }
}
