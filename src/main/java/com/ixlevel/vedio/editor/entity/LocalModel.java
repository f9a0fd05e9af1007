/*
 * Defines a LitePal-stored row for one saved video, holding its title, category and path.
 */
package com.ixlevel.vedio.editor.entity;

import org.litepal.crud.LitePalSupport;

public class LocalModel extends LitePalSupport {
    public long id;
    public String title;   // 保存标题
    public String type;   // 保存分类
    public String url;    // 保存url
}
