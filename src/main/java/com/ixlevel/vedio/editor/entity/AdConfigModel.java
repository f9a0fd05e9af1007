/*
 * Holds a configuration response: an int status code, a message, vacation and closeAd integers,
 * and a map of string keys to string values. Its fields are private and reached only through
 * getters and setters.
 */
package com.ixlevel.vedio.editor.entity;

import java.util.Map;

public class AdConfigModel {
    /**
     * Named values for comparison with the code field; nothing in this class checks them.
     */
    public static final int SUCCESSCODE=200;
    public static final int USEREXISTCODE=1;
    public static final int ERRORCODE=0;

    private int code;
    private String msg;
    private int vacation;

    private int closeAd;
    /**
     * Key-to-value pairs of the configuration; null until set.
     */
    private Map<String,String> obj;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
