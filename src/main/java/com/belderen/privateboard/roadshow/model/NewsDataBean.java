/*
 * Holds one news entry as seven strings, each null until its setter runs. PublishTime, Url and
 * ImageUrl are raw text: no time parsing, link validation or encoding happens here, so callers
 * must handle empty or malformed values.
 */
package com.belderen.privateboard.roadshow.model;

public class NewsDataBean {

    /**
     * Upper-case field names pair with bean-style accessors, so introspection sees keyNo, title
     * and so on, while field-based binding uses the names as written.
     */
    private String KeyNo;
    private String Title;
    private String Source;
    private String PublishTime;
    private String Description;
    private String Url;
    private String ImageUrl;

    public String getKeyNo() {
        return KeyNo;
    }

    public void setKeyNo(String KeyNo) {
        this.KeyNo = KeyNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String PublishTime) {
        this.PublishTime = PublishTime;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }
}
