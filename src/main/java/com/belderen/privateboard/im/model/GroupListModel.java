package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 群列表请求的结果；ImManager 只转交 Response，不读其中的数据。
 */
public class GroupListModel extends ResponseBaseModel {
}
