package com.welsatec.util;

/**
 * The Java side of the native game: calls into its C++ engine.
 */
public class g {

    public static native void OnConsole(String key, String value);

    public static native void OnInputText(String text, int length);

    public static native void f(int iapName, int result);

    public static native int i(int state);
}
