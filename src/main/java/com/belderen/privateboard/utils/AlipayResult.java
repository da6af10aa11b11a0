/*
 * Pulls resultStatus out of the raw payment result string. parseResult must run before
 * getResultStatus, which returns null until then, or when raw is empty or lacks the key.
 */
package com.belderen.privateboard.utils;

import android.text.TextUtils;

/**
 * 支付宝支付结果，原文形如 resultStatus={9000};memo={...};result={...}
 * resultStatus：9000 成功，8000 处理中，其他为失败或取消
 */
public class AlipayResult {
    private final String raw;
    private String resultStatus;

    public AlipayResult(String raw) {
        this.raw = raw;
    }

    public void parseResult() {
        if (TextUtils.isEmpty(raw)) {
            return;
        }
        // For example, the part resultStatus={9000} gives the key resultStatus and, after one
        // outer pair of braces is stripped, the value 9000. Parts without '=' are skipped, and a
        // repeated key keeps its last value.
        for (String part : raw.split(";")) {
            int eq = part.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = part.substring(0, eq).trim();
            String value = part.substring(eq + 1).trim();
            if (value.startsWith("{") && value.endsWith("}")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
