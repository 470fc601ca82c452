/*
 * Gate and fallback helpers keyed by SDK package. startMeasureIfSDKEnabled splits a package|method
 * key and starts a timing only when the SDK's "sdk" check passes. generateEmptyObject turns a JVM
 * object type descriptor into an instance. It tries a few special types, then enums, then
 * interfaces (a string or a proxy), then a one-Context constructor, and last the constructor with
 * the fewest parameters. Any failure along the way yields null.
 */
package com.safedk.android.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.EnumSet;
import java.util.concurrent.TimeUnit;

/**
 * Decides whether an SDK's code runs, and gives placeholders for what its disabled code would have
 * returned.
 */
public class DexBridge {

    public static boolean isSDKEnabled(String sdkPackage) {
        return SafeDK.getInstance().isEnabled(sdkPackage, "sdk");
    }

    /**
     * @param key "sdkPackage|method descriptor"; the method is timed while its SDK is enabled
     */
    public static boolean startMeasureIfSDKEnabled(String key) {
        // The key must contain '|'. With none, indexOf gives -1 and substring(0, -1) throws. For
        // "com.facebook.ads|load()V" the package is "com.facebook.ads" and the measured name is
        // "load()V".
        int bar = key.indexOf('|');
        String sdkPackage = key.substring(0, bar);
        boolean enabled = isSDKEnabled(sdkPackage);
        if (enabled) {
            StartTimeStats.getInstance().startMeasure(sdkPackage, key.substring(bar + 1));
        }
        return enabled;
    }

    /**
     * @param typeDescriptor a JVM type descriptor, "Ljava/lang/String;"
     * @return a new, empty object of that type, or null when none can be made
     */
    public static Object generateEmptyObject(String typeDescriptor) {
        // This drops the leading 'L' and trailing ';' and turns slashes into dots, so
        // "Ljava/lang/String;" becomes "java.lang.String". An unknown name makes Class.forName
        // throw, which ends in null.
        String name = typeDescriptor.substring(1, typeDescriptor.length() - 1).replace('/', '.');
        try {
            Class<?> type = Class.forName(name);
            if (type == EnumSet.class) {
                // EnumSet is abstract, so the constructor path below could not build one; the
                // empty set returned is typed on TimeUnit.
                return EnumSet.noneOf(TimeUnit.class);
            }
            if (type == Drawable.class) {
                return new ColorDrawable(Color.TRANSPARENT);
            }
            if (type == Handler.class) {
                return new Handler(Looper.getMainLooper());
            }
            if (type.isEnum()) {
                return type.getEnumConstants()[0];
            }
            if (type.isInterface()) {
                if (type.isAssignableFrom(String.class)) {
                    return "";
                }
                // Every call on the proxy, hashCode, equals and toString included, returns
                // defaultValue of its return type: 0, false or null.
                return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                        (proxy, method, args) -> defaultValue(method.getReturnType()));
            }
            Context context = SafeDK.getInstance().getApplicationContext();
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                Class<?>[] parameters = constructor.getParameterTypes();
                if (parameters.length == 1 && parameters[0] == Context.class) {
                    constructor.setAccessible(true);
                    return constructor.newInstance(context);
                }
            }
            Constructor<?> fewest = null;
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                // The strict less-than keeps the earlier constructor when two have the same
                // parameter count.
                if (fewest == null || constructor.getParameterTypes().length < fewest.getParameterTypes().length) {
                    fewest = constructor;
                }
            }
            Class<?>[] parameters = fewest.getParameterTypes();
            Object[] args = new Object[parameters.length];
            for (int i = 0; i < parameters.length; i++) {
                // For a constructor (Context, int, String), the arguments become the application
                // context, 0 and null.
                args[i] = parameters[i] == Context.class ? context : defaultValue(parameters[i]);
            }
            fewest.setAccessible(true);
            // newInstance throws for an abstract class or a failing constructor, and the catch
            // then returns null.
            return fewest.newInstance(args);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * void is excluded because Array.newInstance rejects void.class; it and every reference type
     * map to null.
     */
    private static Object defaultValue(Class<?> type) {
        // An array of a primitive type starts with that type's own zero.
        return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
    }
}
