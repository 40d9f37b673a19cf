/*
 * Passes an exception to the static pre-handler that Thread exposes through the hidden
 * getUncaughtExceptionPreHandler method. The looked-up Method is cached in _preHandler, which
 * starts as this to mean the lookup has not run yet. A failed lookup, or a method that is not both
 * public and static, caches null, so later calls skip reflection and do nothing. The superclass
 * constructor registers the element under ExceptionHandlerKey.INSTANCE.
 */
package app.exception;

import android.os.Build;

import context.ContextElement;
import context.ExceptionHandler;

import handler.ExceptionHandlerKey;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * 仅在 Android 8.0~8.1（API 26~27）上，通过反射取得 Thread 的未捕获异常 pre-handler，并把异常转交给它。
 * */

public final class UncaughtPreHandlerForwarder extends ContextElement implements ExceptionHandler {
    // 值为 this 表示尚未查找过 pre-handler 方法
    private volatile Object _preHandler = this;

     /**
      * Reflection errors from invoke are declared rather than caught, so a pre-handler getter that
      * throws reaches the caller.
      */
     public final void dispatchUncaught(Throwable exception) throws IllegalAccessException, InvocationTargetException {
        if(Build.VERSION_CODES.O <= Build.VERSION.SDK_INT){
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P){
                Method preHandlerMethod = null;
                Object preHandler = this._preHandler;
                if(preHandler != this){
                    preHandlerMethod = (Method)preHandler;
                }else{
                    try{
                        preHandlerMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                        if (!Modifier.isPublic(preHandlerMethod.getModifiers()) || !Modifier.isStatic(preHandlerMethod.getModifiers())) {
                            preHandlerMethod = null;
                        }
                    }catch (Throwable ignored){
                        preHandlerMethod = null;
                    }
                    // The volatile write makes the cached result visible to other threads. Two
                    // racing first calls may both run the lookup, and both store the same result.
                    this._preHandler = preHandlerMethod;
                }
                Object obj;
                if(preHandlerMethod != null){
                    obj = preHandlerMethod.invoke(null);
                }else{
                    obj = null;
                }
                Thread.UncaughtExceptionHandler handler;
                // A null return, or one that is not an UncaughtExceptionHandler, counts as having
                // no pre-handler, and the exception is not passed on.
                if (!(obj instanceof Thread.UncaughtExceptionHandler)) {
                    handler = null;
                } else {
                    handler = (Thread.UncaughtExceptionHandler)obj;
                }
                if(handler != null){
                    // The pre-handler receives the calling thread, which is the thread that runs
                    // dispatchUncaught.
                    handler.uncaughtException(Thread.currentThread(), exception);
                }
            }
        }
    }
    public UncaughtPreHandlerForwarder() {
        super(ExceptionHandlerKey.INSTANCE);
    }
}
