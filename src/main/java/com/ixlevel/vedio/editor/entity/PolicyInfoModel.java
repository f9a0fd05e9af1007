/*
 * Holds the policy-info response: a status code, a message and a nested object with the policy
 * details. msg and obj start non-null, so reading them right after construction needs no null
 * check.
 */
package com.ixlevel.vedio.editor.entity;

/**
 * 隐私政策信息
 */

public final class PolicyInfoModel {

    private int code;
    private String msg = "";
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    @Override
    public String toString() {
        // Includes the nested object's own toString, which shows only its page URL.
        return "PolicyInfoModel(code=" + code + ", msg='" + msg + "', obj=" + obj + ")";
    }

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final PolicyInfoObjModel getObj() {
        return obj;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        this.obj = obj;
    }
}
