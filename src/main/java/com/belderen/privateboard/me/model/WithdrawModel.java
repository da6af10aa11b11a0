/*
 * Withdrawal response type that adds nothing to ResponseBaseModel, so callers see only the
 * inherited fields.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

public class WithdrawModel extends ResponseBaseModel {
}
