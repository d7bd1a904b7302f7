// Stand-in for the Zeus SDK core: a long toast.
package com.zeus.sdk.ad.tool;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
