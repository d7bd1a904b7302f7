// Stand-in for the native game (its C++ engine is not rebuilt): a Robolectric shadow of g that
// keeps and prints each call the game is sent, and gives back the state it is asked for.
package com.welsatec.util;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

@Implements(g.class)
public class ShadowG {

    public static final List<String> CALLS = new ArrayList<>();

    private static void keep(String call) {
        CALLS.add(call);
        System.out.println("[game] " + call);
    }

    @Implementation
    public static void OnConsole(String key, String value) {
        keep("OnConsole " + key + "=" + value);
    }

    @Implementation
    public static void OnInputText(String text, int length) {
        keep("OnInputText " + text + " " + length);
    }

    @Implementation
    public static void f(int iapName, int result) {
        keep("f " + iapName + " " + result);
    }

    @Implementation
    public static int i(int state) {
        return state;
    }

    @Resetter
    public static void reset() {
        CALLS.clear();
    }
}
