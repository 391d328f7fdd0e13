/*
 * Carries the fields of a request to post an invitation, each as a String with a getter and a
 * setter that store and return the value as given, with no parsing, validation or defaults.
 * Coordinates, dates, amounts and counts are all text here, so callers convert them before setting
 * and after getting. Any field that is never set reads back as null.
 */
package com.dalrolor.zhaoyu.invitation.bean;

public class PostInvitationRequestBean {
    /**
     * Field names start with a capital letter and setter parameters with a lowercase one, so each
     * setter can assign without this. If a field were renamed to match its parameter, the
     * assignment would write the parameter to itself.
     */
    private String ProjectId;
    private String ProjectDetail;
    private String Address;
    private String DetailAddress;
    /**
     * Longitude and Latitude are separate text fields, and nothing here checks that they are set
     * together or that they hold numbers.
     */
    private String Longitude;
    private String Latitude;
    /**
     * StartDate and LatestConfirmDate are plain strings with no enforced format, and no order
     * between them is checked.
     */
    private String StartDate;
    private String LatestConfirmDate;
    private String LaunchType;
    private String Type;
    private String MoneyReward;
    private String ConsumptionForm;
    private String OpenToWhom;
    /**
     * This count is kept as text, so a caller must parse it; an empty or non-numeric value is
     * stored unchanged.
     */
    private String NumberOfFinalInvitations;
    private String Declaration;
    private String DestUserId;
    /**
     * Albums is held as a single String value, whatever the caller encodes in it.
     */
    private String Albums;

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public String getProjectDetail() {
        return ProjectDetail;
    }

    public void setProjectDetail(String projectDetail) {
        ProjectDetail = projectDetail;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getDetailAddress() {
        return DetailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        DetailAddress = detailAddress;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getLatestConfirmDate() {
        return LatestConfirmDate;
    }

    public void setLatestConfirmDate(String latestConfirmDate) {
        LatestConfirmDate = latestConfirmDate;
    }

    public String getLaunchType() {
        return LaunchType;
    }

    public void setLaunchType(String launchType) {
        LaunchType = launchType;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getMoneyReward() {
        return MoneyReward;
    }

    public void setMoneyReward(String moneyReward) {
        MoneyReward = moneyReward;
    }

    public String getConsumptionForm() {
        return ConsumptionForm;
    }

    public void setConsumptionForm(String consumptionForm) {
        ConsumptionForm = consumptionForm;
    }

    public String getOpenToWhom() {
        return OpenToWhom;
    }

    public void setOpenToWhom(String openToWhom) {
        OpenToWhom = openToWhom;
    }

    public String getNumberOfFinalInvitations() {
        return NumberOfFinalInvitations;
    }

    public void setNumberOfFinalInvitations(String numberOfFinalInvitations) {
        NumberOfFinalInvitations = numberOfFinalInvitations;
    }

    public String getDeclaration() {
        return Declaration;
    }

    public void setDeclaration(String declaration) {
        Declaration = declaration;
    }

    public String getDestUserId() {
        return DestUserId;
    }

    public void setDestUserId(String destUserId) {
        DestUserId = destUserId;
    }

    public String getAlbums() {
        return Albums;
    }

    public void setAlbums(String albums) {
        Albums = albums;
    }
}
