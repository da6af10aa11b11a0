/*
 * Wraps one DataBean beside the shared response fields. That DataBean holds nine separate result
 * lists, each with its own nested bean type. The lists are independent: any of them can be null or
 * empty while others hold results, and nothing here ties them together. Several beans repeat the
 * same shape but share no type. MasterBean and ExpertBean have the same four fields, and
 * AudioListBean matches SearchAudioSeriesModel.DataBean.AudioListBean field for field, so a value
 * of one cannot be passed where the other is expected.
 */
package com.belderen.privateboard.model;

import java.util.List;

/**
 * 全局搜索的结果：名师、专家、分答、听书系列和音频、求助、在线课、直播、线下活动各一组。
 */
public class SearchAllModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each list starts as null and has no setter, so a missing group reads as null, not as an
         * empty list.
         */
        private List<MasterBean> master;
        private List<ExpertBean> expert;
        private List<FendaBean> fenda;
        private List<AudioListBean> audioList;
        /**
         * audio holds AudioBean entries, which declare no fields, so only the size of this list
         * carries information.
         */
        private List<AudioBean> audio;
        private List<KnowBean> know;
        private List<OnlineBean> online;
        private List<LiveBean> live;
        private List<ActivityBean> activity;

        /**
         * Each getter returns the stored list itself, not a copy, so changes a caller makes to it
         * show up in this bean.
         */
        public List<MasterBean> getMaster() {
            return master;
        }

        public List<ExpertBean> getExpert() {
            return expert;
        }

        public List<FendaBean> getFenda() {
            return fenda;
        }

        public List<AudioListBean> getAudioList() {
            return audioList;
        }

        public List<AudioBean> getAudio() {
            return audio;
        }

        public List<KnowBean> getKnow() {
            return know;
        }

        public List<OnlineBean> getOnline() {
            return online;
        }

        public List<LiveBean> getLive() {
            return live;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        /**
         * MasterBean and ExpertBean are two distinct classes with identical fields, so converting
         * one into the other means copying each field.
         */
        public static class MasterBean {

            private String userId;
            private String nickname;
            private String avatar;
            private String introduction;

            public String getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getIntroduction() {
                return introduction;
            }
        }

        public static class ExpertBean {

            private String userId;
            private String nickname;
            private String avatar;
            private String introduction;

            public String getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getIntroduction() {
                return introduction;
            }
        }

        /**
         * FendaBean identifies a result by the String answerId, unlike AudioListBean, KnowBean and
         * OnlineBean, which use int ids.
         */
        public static class FendaBean {

            private String answerId;
            private String masterNickname;
            private String masterAvatar;
            private String question;

            public String getAnswerId() {
                return answerId;
            }

            public String getMasterNickname() {
                return masterNickname;
            }

            public String getMasterAvatar() {
                return masterAvatar;
            }

            public String getQuestion() {
                return question;
            }
        }

        /**
         * Duplicates SearchAudioSeriesModel.DataBean.AudioListBean as a separate type, so a list
         * of one cannot be assigned to a list of the other.
         */
        public static class AudioListBean {

            private int audioListId;
            private String audioListTitle;
            private String audioListBanner;
            private String masterName;

            public int getAudioListId() {
                return audioListId;
            }

            public String getAudioListTitle() {
                return audioListTitle;
            }

            public String getAudioListBanner() {
                return audioListBanner;
            }

            public String getMasterName() {
                return masterName;
            }
        }

        /**
         * 一条音频结果；搜索页只用来判断是否有结果。
         */
        public static class AudioBean {
        }

        /**
         * KnowBean carries only id, masterName, questionAvatar and content, far fewer fields than
         * KnowDetailModel.DataBean.
         */
        public static class KnowBean {

            private int id;
            private String masterName;
            private String questionAvatar;
            private String content;

            public int getId() {
                return id;
            }

            public String getMasterName() {
                return masterName;
            }

            public String getQuestionAvatar() {
                return questionAvatar;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * OnlineBean has the same id, title, description and cover as
         * OnlineCoursesModel.DataBean.ItemsBean, but no insertTime and no Parcelable support.
         */
        public static class OnlineBean {

            private int id;
            private String title;
            private String description;
            private String cover;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getCover() {
                return cover;
            }
        }

        /**
         * LiveBean uses a String liveId, not an int.
         */
        public static class LiveBean {

            private String liveId;
            private String realname;
            private String liveTitle;
            private String livePicture;

            public String getLiveId() {
                return liveId;
            }

            public String getRealname() {
                return realname;
            }

            public String getLiveTitle() {
                return liveTitle;
            }

            public String getLivePicture() {
                return livePicture;
            }
        }

        /**
         * ActivityBean matches most of OffLineListModel.DataBean but lacks id, enrollCount and
         * status. It is not Serializable and has no setters, so it cannot itself be put into an
         * Intent as a Serializable.
         */
        public static class ActivityBean {

            private String activityId;
            private String title;
            private String cover;
            private String insertTime;
            private String shareTitle;
            private String shareContent;
            private String shareCover;
            private String shareUrl;

            /**
             * activityId is a String here, while OffLineListModel.DataBean has both an int id and
             * a String activityId.
             */
            public String getActivityId() {
                return activityId;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareContent() {
                return shareContent;
            }

            public String getShareCover() {
                return shareCover;
            }

            public String getShareUrl() {
                return shareUrl;
            }
        }
    }
}
