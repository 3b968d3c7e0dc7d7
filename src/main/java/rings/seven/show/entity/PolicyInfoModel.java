/*
 * Wrapper for a policy response: status code, message and a nested PolicyInfoObjModel.
 */
package rings.seven.show.entity;

public final class PolicyInfoModel {
    private int code;
    private String msg;
    private PolicyInfoObjModel obj;

    /**
     * Starts msg as an empty string and obj as an empty object, so getObj().getPageUrl() on a new
     * instance returns an empty string instead of throwing.
     */
    public PolicyInfoModel() {
        msg = "";
        obj = new PolicyInfoObjModel();
    }

    public final int getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final PolicyInfoObjModel getObj() {
        return obj;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        return "PolicyInfoModel(code=" + code + ", msg='" + msg + "', obj=" + obj + ')';
    }
}
