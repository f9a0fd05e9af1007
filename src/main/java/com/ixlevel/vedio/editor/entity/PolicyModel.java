/*
 * Holds a policy response with public fields: a status code, a message, and a nested Obj whose
 * only field is the policy text.
 */
package com.ixlevel.vedio.editor.entity;

/**
 * 隐私政策信息
 */

public class PolicyModel {
    public static final int SUCCESSCODE=200;
    public static final int USEREXISTCODE=1;
    public static final int ERRORCODE=0;

    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {

    /** 隐私政策信息 */
    public String privContent;

}

}
