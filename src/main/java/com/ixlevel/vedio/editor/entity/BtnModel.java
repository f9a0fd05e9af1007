/*
 * Defines a LitePal-stored row holding one user-created category name.
 */
package com.ixlevel.vedio.editor.entity;

import org.litepal.crud.LitePalSupport;

public class BtnModel extends LitePalSupport {
    public long id;
    public String type;
}
