// Replacement for the runtime-permission library's callback (not served).
package f.c.a;

import java.util.List;

public interface c_2 {
    /**
     * Some permissions were granted; all is true when every one asked for was.
     */
    void a(List<String> granted, boolean all);

    /**
     * Some permissions were denied; never is true when the user chose not to be asked again.
     */
    void b(List<String> denied, boolean never);
}
