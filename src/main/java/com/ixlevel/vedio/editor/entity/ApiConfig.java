/*
 * Base URL, which the api.baseUrl system property can replace, and the relative endpoint paths.
 */
package com.ixlevel.vedio.editor.entity;

public class ApiConfig {

   public static final String baseUrl=System.getProperty("api.baseUrl", "http://203.0.113.10/m/");

   public static final String queryConfigByKey="api/queryConfigByKey";

   //隐私政策信息
   public static final String getPolicyInfo="api/getPolicyInfo";
}
