package com.lorsaria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.lorsaria.youbasha.ui.activity.SwipeBackController;
import com.whatsapp.jid.UserJid;

import static com.lorsaria.chatcustomize.Conversation.*;

/**
 * Stands in for the host app's chat screen: it calls the mod's hooks where the host does. Its chat
 * jid comes from the Intent's EXTRA_JID. A hook that throws is printed, as the host's own guard does.
 */
public class Conversation extends Activity {
    public static final String EXTRA_JID = "jid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }

    public UserJid getJIDVC() {
        return new UserJid(getIntent().getStringExtra(EXTRA_JID));
    }

    // the host's attach picker; its listeners open pickers from this screen
    public Activity getPickT() {
        return this;
    }

    static void hook(String name, Runnable hook) {
        try {
            hook.run();
        } catch (RuntimeException e) {
            System.out.println("hook " + name + " stopped: " + e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        hook("after_onStart", () -> after_onStart(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        hook("after_onResume", () -> after_onResume(this));
    }

    @Override
    protected void onDestroy() {
        hook("after_onDestroy", () -> after_onDestroy(this));
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hook("after_onActivityResult", () -> after_onActivityResult(requestCode, resultCode, data));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        hook("after_onCreateOptionsMenu", () -> after_onCreateOptionsMenu(menu));
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        SwipeBackController swipe = getswp();
        return swipe != null && swipe.onTouch(ev) || super.dispatchTouchEvent(ev);
    }
}
