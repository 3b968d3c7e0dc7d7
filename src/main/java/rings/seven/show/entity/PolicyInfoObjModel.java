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
     * All strings start empty rather than null, and id starts at 0. Reads need no null check
     * unless a setter has stored null.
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

    public final void setId(int i) {
        id = i;
    }

    public final String getPrivUid() {
        return privUid;
    }

    public final void setPrivUid(String string) {
        privUid = string;
    }

    public final String getPrivContent() {
        return privContent;
    }

    public final void setPrivContent(String string) {
        privContent = string;
    }

    public final String getChannelId() {
        return channelId;
    }

    public final void setChannelId(String string) {
        channelId = string;
    }

    public final String getChannelName() {
        return channelName;
    }

    public final void setChannelName(String string) {
        channelName = string;
    }

    public final String getChannelType() {
        return channelType;
    }

    public final void setChannelType(String string) {
        channelType = string;
    }

    public final String getPageUrl() {
        return pageUrl;
    }

    public final void setPageUrl(String string) {
        pageUrl = string;
    }

    public final String getCreateDate() {
        return createDate;
    }

    public final void setCreateDate(String string) {
        createDate = string;
    }

    @Override
    public String toString() {
        // Shows only pageUrl, so privContent and the other fields stay out of any printed text.
        return "PolicyInfoObjModel(pageUrl='" + pageUrl + "')";
    }
}
