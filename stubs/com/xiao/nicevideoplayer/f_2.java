// Replacement for the video player library's manager (not served): one player plays at a time.
package com.xiao.nicevideoplayer;

public final class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private NiceVideoPlayer current;

    public static f_2 a() {
        return INSTANCE;
    }

    /**
     * Releases the player that was playing before this one.
     */
    void c(NiceVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    /**
     * Releases the current player.
     */
    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
