/*
 * Models a three-level tree. Each DataBean has a name and a list of ChildrenBeanX; each
 * ChildrenBeanX has a name and a list of ChildrenBean leaves that carry only a name. Every level
 * implements Serializable, so a branch can be put into an Intent or Bundle. The outer class is not
 * Serializable and does not extend ResponseBaseModel.
 */
package com.belderen.privateboard.model;

import java.io.Serializable;
import java.util.List;

/**
 * 国家、省、市三级地区表；下一级列表整体作为 Intent 参数交给下一个选择页面。
 */
public class CityListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private List<ChildrenBeanX> children;

        public String getName() {
            return name;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public static class ChildrenBeanX implements Serializable {

            private String name;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public static class ChildrenBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
