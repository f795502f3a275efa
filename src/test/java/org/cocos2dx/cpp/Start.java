// The app's start, not a test: builds AppActivity in Robolectric with the engine stand-in and prints what the app does.
// Run: mvn -B -o -q test -Dtest=Start
package org.cocos2dx.cpp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Robolectric.buildActivity(AppActivity.class).create().start().resume();
        System.out.println("started " + AppActivity.mContext + " in " + NativeUtils.getPackageName());
    }
}
