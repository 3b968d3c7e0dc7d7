// Replacement for the video encoding library's listener (not served).
package b;

public interface b_2 {
    void onSuccess();

    /**
     * progress from 0 to 1.
     */
    void a(float progress);

    /**
     * The encoding failed.
     */
    void b();
}
