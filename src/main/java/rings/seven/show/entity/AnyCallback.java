/*
 * Single no-argument callback; MediaRepository.applyShowPath fires it after it saves a chosen
 * path.
 */
package rings.seven.show.entity;

public interface AnyCallback {
    public void onBack();
}
