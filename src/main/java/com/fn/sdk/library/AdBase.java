package com.fn.sdk.library;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Base of the channel loaders: reflective lookups in the channel SDK, and the run of
 * ChannelManager that hears whether this channel failed or won (reporter and loadTracker are the
 * same object).
 */
public abstract class AdBase<T extends AdBase<T>> {
    protected ChannelManager.Run reporter;
    protected ChannelManager.Run loadTracker;

    @SuppressWarnings("unchecked")
    public T run(ChannelManager.Run run) {
        reporter = run;
        loadTracker = run;
        return (T) this;
    }

    public void reset() {
    }

    protected Method findMethod(String className, String name, Class<?>... parameterTypes)
            throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).getMethod(name, parameterTypes);
    }

    protected Constructor<?> findConstructor(String className, Class<?>... parameterTypes)
            throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).getConstructor(parameterTypes);
    }
}
