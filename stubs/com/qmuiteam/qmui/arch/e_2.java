// Replacement for QMUI's arch module (not served): its swipe-back manager's start-up call. No screen here
// uses swipe-back, and App itself keeps the open activities, so there is nothing for it to track.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class e_2 {
    private e_2() {
    }

    public static void d(Application application) {
    }
}
