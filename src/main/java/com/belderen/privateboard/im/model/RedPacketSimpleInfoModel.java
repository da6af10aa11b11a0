/*
 * Holds one red packet's summary as a single data object. It covers the packet id, sender,
 * message, type, status, remaining count and a received flag.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.io.Serializable;

/**
 * 红包的简要信息，整体作为 Intent 参数交给拆红包页面。
 */
public class RedPacketSimpleInfoModel extends ResponseBaseModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean must be Serializable too; otherwise serializing the outer model throws
     * NotSerializableException whenever data is set.
     */
    public static class DataBean implements Serializable {

        private String redid;
        private String userId;
        private String name;
        private String portraitUri;
        private String message;
        /**
         * type and status are raw Strings, with no enum check here.
         */
        private String type;
        private String status;
        /**
         * residue and isReceived are ints, so unassigned values read as 0.
         */
        private int residue;
        private int isReceived;

        public String getRedid() {
            return redid;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getPortraitUri() {
            return portraitUri;
        }

        public String getMessage() {
            return message;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public int getResidue() {
            return residue;
        }

        public int getIsReceived() {
            return isReceived;
        }
    }
}
