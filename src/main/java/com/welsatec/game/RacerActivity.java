/*
 * Creates one Racer for each activity instance, registers the activity and that Racer with
 * JniProxy, and passes each overridden lifecycle, intent, configuration, activity-result and
 * permission callback on to the Racer. Startup callbacks call super before the Racer. onPause,
 * onStop and onDestroy call the Racer before super.
 */
package com.welsatec.game;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.welsatec.util.JniProxy;

/**
 * The start: joins Racer to the native game and forwards the activity's lifecycle to it.
 */
public class RacerActivity extends Activity {

    /**
     * Set only in onCreate, so every other callback relies on onCreate having run first.
     */
    private Racer mRacer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRacer = new Racer(this);
        // JniProxy keeps the activity and the Racer in static fields, so each new activity
        // replaces the previous one there. Init comes before Racer.onCreate so that a request
        // reaching JniProxy during that onCreate already finds its listener.
        JniProxy.Init(this, mRacer);
        mRacer.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mRacer.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mRacer.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRacer.onResume();
    }

    @Override
    protected void onPause() {
        mRacer.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mRacer.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mRacer.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mRacer.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRacer.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mRacer.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mRacer.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
