/*
 * Simpler policy response with public fields; its nested Obj holds only privContent, and its
 * constants match AdConfigModel's.
 */
package rings.seven.show.entity;

public class PolicyModel {

    public static final int USEREXISTCODE = 1;
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;

    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {

    public String privContent;

    }
}
