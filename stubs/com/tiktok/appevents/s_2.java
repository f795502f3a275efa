// Stand-in for the repackaged helper that gives the app's context when handed none.
package com.tiktok.appevents;

public class s_2 { public static android.content.Context d(android.content.Context c) { return c != null ? c : android.app.ActivityThread.currentApplication(); } }
