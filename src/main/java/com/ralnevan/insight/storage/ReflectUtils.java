/*
 * Finds and calls static methods by name through reflection, matching each argument's type against
 * the declared parameter types and climbing the superclass chain until a match is found. A Wrapper
 * lets a caller state the parameter type outright, for example int.class for an Integer value. The
 * string overload turns every failure into a null result.
 */
package com.ralnevan.insight.storage;

import strings.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectUtils {

    /**
     * Invoke Method
     */
    public static <T> T invokeStatic(Class<?> cls, String methodName, Object... args)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // toClasses and unwrapArgs produce parallel arrays from the same args, and both are null
        // when there are no arguments. The unchecked cast means a wrong T shows up as a
        // ClassCastException at the caller.
        return (T) findMethod(cls, methodName, toClasses(args)).invoke(null, unwrapArgs(args));
    }

    public static <T> T invokeStatic(String className, String method, Object... args) {
        try {
            Class<?> cls = Class.forName(className);
            return invokeStatic(cls, method, args);
        } catch (Exception e) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // Any failure, including an unknown class or method or an exception thrown by the target,
        // ends here with null.
        return null;
    }

    private static Method findMethod(Class<?> cls, String method, Class<?>... args) throws
            NoSuchMethodException {
        // getDeclaredMethods includes private methods but not inherited ones, which is why
        // setAccessible is needed and the search recurses into the superclass.
        Method m = matchMethod(cls.getDeclaredMethods(), method, args);
        if (m == null) {
            if (cls.getSuperclass() == null) {
                // Reached after Object, or directly for an interface, whose superclass is null.
                throw new NoSuchMethodException();
            }
            return findMethod(cls.getSuperclass(), method, args);
        }
        m.setAccessible(true);
        return m;
    }

    private static Method matchMethod(Method[] methods, String method, Class<?>... args) {
        if (method == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        for (Method m : methods) {
            // The first method in the returned array that fits wins, so overloads that accept the
            // same arguments are resolved by array order.
            if (m.getName().equals(method) && isParamsCompatible(m.getParameterTypes(), args)) {
                return m;
            }
        }
        return null;
    }

    // Checks whether the argument types fit the parameter types, treating boxed and primitive types alike
    private static boolean isParamsCompatible(Class<?>[] what, Class<?>[] with) {
        // A null array on either side stands for no arguments.
        if (what == null) {
            return with == null || with.length == 0;
        } else if (with == null) {
            return what.length == 0;
        }
        if (what.length != with.length) {
            return false;
        }
        for (int i = 0; i < what.length; i++) {
            if (!what[i].isAssignableFrom(with[i])) {
                // For example a parameter of type int and an Integer argument: isAssignableFrom
                // fails, but both map to int, so they match. A long parameter with an Integer
                // argument maps to long against int and is rejected, because no widening is done.
                if (!boxToPrimitive.containsKey(what[i])) {
                    return false;
                }
                // An argument type absent from the map yields null here, and the equals check then
                // rejects it.
                if (!boxToPrimitive.get(what[i]).equals(boxToPrimitive.get(with[i]))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static Class<?>[] toClasses(Object... args) {
        Class<?>[] argTypes = null;
        if (args != null && args.length > 0) {
            argTypes = new Class<?>[args.length];
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                // The wrapper's declared type replaces the runtime class, which also gives a type
                // to a null value.
                if (arg != null && arg instanceof Wrapper) {
                    argTypes[i] = ((Wrapper<?>) arg).type;
                } else {
                    argTypes[i] = arg == null ? null : arg.getClass();
                }
            }
        }
        return argTypes;
    }

    private static Object[] unwrapArgs(Object... args) {
        Object[] results = null;
        if (args != null && args.length > 0) {
            results = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg != null && arg instanceof Wrapper) {
                    // Method.invoke unboxes this value when the parameter is primitive.
                    results[i] = ((Wrapper<?>) arg).value;
                } else {
                    results[i] = arg;
                }
            }
        }
        return results;
    }

    /**
     * The caller sets both public fields; type drives matching and value is what gets passed.
     */
    public static class Wrapper<T> {
        public Class<? extends T> type;
        public T value;
    }

    /**
     * Boxed and primitive types both map to their primitive, so either side of a comparison
     * reduces to the same key.
     */
    private static final Map<Class<?>, Class<?>> boxToPrimitive = new HashMap<>();

    static {
        boxToPrimitive.put(Boolean.class, boolean.class);
        boxToPrimitive.put(Byte.class, byte.class);
        boxToPrimitive.put(Character.class, char.class);
        boxToPrimitive.put(Short.class, short.class);
        boxToPrimitive.put(Integer.class, int.class);
        boxToPrimitive.put(Float.class, float.class);
        boxToPrimitive.put(Long.class, long.class);
        boxToPrimitive.put(Double.class, double.class);
        // Primitives map to themselves so that a primitive type given through a Wrapper can still
        // be compared.
        boxToPrimitive.put(boolean.class, boolean.class);
        boxToPrimitive.put(byte.class, byte.class);
        boxToPrimitive.put(char.class, char.class);
        boxToPrimitive.put(short.class, short.class);
        boxToPrimitive.put(int.class, int.class);
        boxToPrimitive.put(float.class, float.class);
        boxToPrimitive.put(long.class, long.class);
        boxToPrimitive.put(double.class, double.class);
    }

}
