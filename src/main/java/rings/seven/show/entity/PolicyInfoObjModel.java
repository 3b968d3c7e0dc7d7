/*
 * Policy detail record with an int id and seven string fields, each reached only through a final
 * getter and setter.
 */
package rings.seven.show.entity;

public final class PolicyInfoObjModel {
    private int id;
    private String privUid;
    private String privContent;
    private String channelId;
    private String channelName;
    private String channelType;
    private String pageUrl;
    private String createDate;

    /**
     * Every string starts as an empty string rather than null, so callers can call isEmpty()
     * directly on a new object; only a setter given null, or whatever fills the object, can bring
     * null back. The id keeps its default of 0.
     */
    public PolicyInfoObjModel() {
        privUid = "";
        privContent = "";
        channelId = "";
        channelName = "";
        channelType = "";
        pageUrl = "";
        createDate = "";
    }

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getPrivUid() {
        return privUid;
    }

    public final void setPrivUid(String privUid) {
        this.privUid = privUid;
    }

    public final String getPrivContent() {
        return privContent;
    }

    public final void setPrivContent(String privContent) {
        this.privContent = privContent;
    }

    public final String getChannelId() {
        return channelId;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final String getChannelName() {
        return channelName;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final String getChannelType() {
        return channelType;
    }

    public final void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public final String getPageUrl() {
        return pageUrl;
    }

    public final void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public final String getCreateDate() {
        return createDate;
    }

    public final void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @Override
    public String toString() {
        // Prints only pageUrl, so logging this object, or a PolicyInfoModel that contains it,
        // leaves out privContent, the channel fields and the date.
        return "PolicyInfoObjModel(pageUrl='" + pageUrl + "')";
    }
}
