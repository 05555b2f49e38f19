package com.lorsaria;

import android.app.Application;

import com.lorsaria.chatcustomize.yo;

/** Stands in for the host app's Application: hands its Context to the mod once, at start. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        yo.init(this);
    }
}
