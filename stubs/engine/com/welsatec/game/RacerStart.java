// Stand-in for the native game's part in a start: launches RacerActivity under Robolectric and
// sends it the request codes of -Drequests=..., typing -Dinput into any input dialog.
package com.welsatec.game;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import com.welsatec.util.JniProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RacerStart {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(RacerActivity.class).setup();
        ShadowLooper.idleMainLooper();
        for (String request : System.getProperty("requests", "").split(",")) {
            if (request.trim().isEmpty()) {
                continue;
            }
            int code = Integer.parseInt(request.trim());
            System.out.println("[request] " + code + " -> " + JniProxy.OnGameRequest(code));
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText input = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.editText_prompt);
            if (input != null) {
                input.setText(System.getProperty("input", ""));
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                ShadowLooper.idleMainLooper();
            }
        }
    }
}
