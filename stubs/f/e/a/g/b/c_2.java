// Stand-in for the camera library's holder of the screen it works for (not served).
package f.e.a.g.b;

import android.content.Context;

public final class c_2 {
    public static Context a;

    private c_2() {
    }
}
