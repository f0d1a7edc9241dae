/*
 * Stand-in for the hidden Android framework interface com.android.internal.util.Predicate (this is
 * not the framework's own file): Fresco 0.12's image pipeline calls it, and the Android 15 classes
 * that Robolectric runs no longer hold it.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
