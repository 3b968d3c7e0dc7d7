// Replacement for the HTTP library's cache modes (not served).
package j.f.b;

public enum b_2 {
    ONLY_NETWORK,
    /**
     * Ask the network first; when that fails, answer from the cache.
     */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
