// Stand-in for the ad network SDK's error: a code and a description.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getCode() {
        return code;
    }

    /** Code and description in one line. */
    public String getFullErrorInfo() {
        return "code[" + code + "], desc[" + desc + "]";
    }

    /** The error for a placement that has no ad to give (an empty placement id). */
    public static AdError noFill() {
        return new AdError("4001", "no fill");
    }
}
