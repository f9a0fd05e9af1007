/*
 * Holds one policy record: an id, a uid, the policy text, channel id, name and type, a page URL
 * and a creation date string. Every string field starts as an empty string, so getters return
 * non-null values unless a setter is given null. Access is through final getters and setters only.
 */
package com.ixlevel.vedio.editor.entity;

public final class PolicyInfoObjModel {
    private int id;

    /**
     * Empty until set; no format is checked here.
     */
    private String privUid = "";

    private String privContent = ""; //隐私政策文本信息

    /**
     * The channel id, name and type are all kept as strings, including the id.
     */
    private String channelId = "";

    private String channelName = "";

    private String channelType = "";

    private String pageUrl = ""; //隐私政策网址

    /**
     * Kept as plain text; nothing here parses it as a date.
     */
    private String createDate = "";

    public final String getChannelId() {
        return channelId;
    }

    public final String getChannelName() {
        return channelName;
    }

    public final String getChannelType() {
        return channelType;
    }

    public final String getCreateDate() {
        return createDate;
    }

    public final int getId() {
        return id;
    }

    public final String getPageUrl() {
        return pageUrl;
    }

    public final String getPrivContent() {
        return privContent;
    }

    public final String getPrivUid() {
        return privUid;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public final void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public final void setPrivContent(String privContent) {
        this.privContent = privContent;
    }

    public final void setPrivUid(String privUid) {
        this.privUid = privUid;
    }

    @Override
    public String toString() {
        // Prints only pageUrl; the policy text and the other fields are left out.
        return "PolicyInfoObjModel(pageUrl='" + pageUrl + "')";
    }
}
