/*
 * Callback that receives the position of a tapped item as an int.
 */
package rings.seven.show.entity;

public interface HomeImageClickUseListener {
    public void click(int pos);
}
