/*
 * Reflection call handler with two behaviours chosen by mode a. Mode 0 records each invoked method
 * other than toString into field a of its h_2 target and returns null. Any other mode finds the
 * method with the same name and parameter types in the class loaded through ValueHolder's class
 * loader, then calls it on the ValueHolder target.
 */
package com.facebook.ads.internal.dynamicloading;

import core.ValueHolder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class g_2 implements InvocationHandler {
    public final int a;
    public final Object b;

    public g_2(int mode, Object target) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch (this.a) {
            case 0:
                if (!"toString".equals(method.getName())) {
                    h_2 callback = (h_2) this.b;
                    callback.a = method;
                }
                return null;
            default:
                // Forwards the call to the same method resolved through ValueHolder's class loader
                ValueHolder delegate = (ValueHolder) this.b;
                ClassLoader pluginLoader = ValueHolder.class.getClassLoader();
                try {
                    Class declaringClass = Class.forName(method.getDeclaringClass().getName(), true, pluginLoader);
                    Class[] parameterTypes = method.getParameterTypes();
                    return declaringClass.getDeclaredMethod(method.getName(), parameterTypes).invoke(delegate, args);
                } catch (InvocationTargetException e) {
                    // Unwraps the exception, so callers see the target method's own exception
                    // rather than the reflective wrapper.
                    throw e.getTargetException();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Reflection failed for method " + method, e);
                }
        }
    }
}
