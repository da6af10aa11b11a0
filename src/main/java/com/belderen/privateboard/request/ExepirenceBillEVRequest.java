/*
 * Wraps one vipLevel String set through the constructor.
 */
package com.belderen.privateboard.request;

/**
 * 经验帐单
 */
public class ExepirenceBillEVRequest {
    String vipLevel;
    public ExepirenceBillEVRequest(String vipLevel) {
        this.vipLevel = vipLevel;
    }
}
