package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 功能描述：答主接受问题
 */

public class AnswerAcceptModel extends ResponseBaseModel {

}
