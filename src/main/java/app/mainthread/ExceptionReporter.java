/*
 * A coroutine exception handler that, only on Android API levels 26 and 27, passes each uncaught
 * coroutine exception to the pre-handler returned by Thread.getUncaughtExceptionPreHandler, found
 * through reflection. The lookup happens on first use, and its result, a Method or null, is cached
 * in _preHandler for later calls. On other API levels, or when no pre-handler is available,
 * handleException does nothing. Failures from invoking the method or the pre-handler are rethrown
 * as they are.
 */
package app.mainthread;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 协程未捕获异常的预处理器
 *
 */
public final class ExceptionReporter extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // 尚未查找时为 this，查找后为找到的方法或 null
    @Nullable
    private volatile Object _preHandler = this;

    /**
     * Registering under CoroutineExceptionHandler.Key lets a coroutine context find this element
     * as its exception handler.
     */
    public ExceptionReporter() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        try {
            // 仅在 Android 8.0~8.1 上把异常交给线程的异常预处理器
            if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                Method preHandlerMethod;
                if (_preHandler != this) {
                    preHandlerMethod = (Method) _preHandler;
                } else {
                    try {
                        // getDeclaredMethod also finds non-public methods, so the modifiers are
                        // checked: invoke(null) below needs a public static method.
                        preHandlerMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                        if (!Modifier.isPublic(preHandlerMethod.getModifiers()) || !Modifier.isStatic(preHandlerMethod.getModifiers())) {
                            preHandlerMethod = null;
                        }
                    } catch (Throwable ignored) {
                        // A missing method, or any error during lookup, is treated like an
                        // unusable one: null is cached and no pre-handler is called.
                        preHandlerMethod = null;
                    }
                    // Null is cached too, so a failed lookup is not repeated. With concurrent
                    // first calls, each thread may look up once, but all store the same result in
                    // the volatile field.
                    _preHandler = preHandlerMethod;
                }
                Object preHandlerObject = preHandlerMethod != null ? preHandlerMethod.invoke(null) : null;
                // A null or non-handler return value is ignored rather than cast.
                Thread.UncaughtExceptionHandler preHandler = preHandlerObject instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) preHandlerObject : null;
                if (preHandler != null) {
                    // The exception is reported against the current thread, the one running
                    // handleException.
                    preHandler.uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable throwable) {
            // Writing throw with rethrow's RuntimeException return type tells the compiler this
            // path ends. rethrow itself throws the original throwable, so callers see it
            // unwrapped.
            throw rethrow(throwable);
        }
    }

    // 不经包装地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time and any throwable passes through
        // unchanged.
        throw (T) thrown;
    }
}
