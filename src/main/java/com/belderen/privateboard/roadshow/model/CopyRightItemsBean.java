package com.belderen.privateboard.roadshow.model;

public class CopyRightItemsBean {

    private String Category;
    private String FinishDate;
    private String Name;
    private String Owner;
    private String PublishDate;
    private String RegisterDate;
    private String RegisterNo;
    /**
     * Defaults to 0 and changes only through setItemHeight; it is separate from the registration
     * fields.
     */
    private int itemHeight;
    /**
     * Explicit no-arg constructor that does nothing. If another constructor is added, it keeps
     * no-argument creation available for reflection-based instantiation.
     */
    public CopyRightItemsBean() {
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public String getFinishDate() {
        return FinishDate;
    }

    public void setFinishDate(String FinishDate) {
        this.FinishDate = FinishDate;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getOwner() {
        return Owner;
    }

    public void setOwner(String Owner) {
        this.Owner = Owner;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public void setPublishDate(String PublishDate) {
        this.PublishDate = PublishDate;
    }

    public String getRegisterDate() {
        return RegisterDate;
    }

    public void setRegisterDate(String RegisterDate) {
        this.RegisterDate = RegisterDate;
    }

    public String getRegisterNo() {
        return RegisterNo;
    }

    public void setRegisterNo(String RegisterNo) {
        this.RegisterNo = RegisterNo;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

}
