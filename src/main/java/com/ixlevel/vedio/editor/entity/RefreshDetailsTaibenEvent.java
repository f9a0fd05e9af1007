package com.ixlevel.vedio.editor.entity;

//刷新下详情信息
public final class RefreshDetailsTaibenEvent {
}
