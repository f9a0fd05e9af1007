/*
 * Wraps one folder and lazily gathers, from LitePal, how many link rows point at it and the titles
 * of the first two linked records found. Counts and titles start at 0 and empty until load runs.
 */
package com.ixlevel.vedio.editor.entity;

import java.util.List;

import org.litepal.LitePal;

public final class TaibenFolderListModel {
    private final TaibenFolderModel folderModel;
    private int taibenCount;
    private String taibenTitle1 = "";
    private String taibenTitle2 = "";

    public TaibenFolderListModel(TaibenFolderModel folderModel) {
        this.folderModel = folderModel;
    }

    public final TaibenFolderModel getFolderModel() {
        return folderModel;
    }

    public final int getTaibenCount() {
        return taibenCount;
    }

    public final String getTaibenTitle1() {
        return taibenTitle1;
    }

    public final String getTaibenTitle2() {
        return taibenTitle2;
    }

    /**
     * Runs only while taibenCount is 0 or less, so a folder with no links queries again on every
     * call. Once links exist, later calls return at once.
     */
    public final void load() {
        if (taibenCount <= 0) {
            List<TaibenFolderItemModel> folderItems = LitePal.where("folderId=?", String.valueOf(folderModel.getId())).find(TaibenFolderItemModel.class);
            taibenCount = folderItems.size();
            for (TaibenFolderItemModel folderItemModel : folderItems) {
                // 两个标题都已取到时不再查询
                if (taibenTitle1.length() > 0 && taibenTitle2.length() > 0) {
                    continue;
                }
                // A link whose record no longer exists yields null and fills no title.
                TaibenModel taibenModel = LitePal.where("id=?", String.valueOf(folderItemModel.getTaibenId())).findFirst(TaibenModel.class);
                if (taibenModel != null) {
                    String title = taibenModel.getTitle();
                    // Fills title1 first and then title2. If the first title found is empty,
                    // title1 stays empty, and the next title goes into title1 again.
                    if (taibenTitle1.length() == 0) {
                        taibenTitle1 = title;
                    } else {
                        taibenTitle2 = title;
                    }
                }
            }
        }
    }

    public final void setTaibenCount(int taibenCount) {
        this.taibenCount = taibenCount;
    }

    public final void setTaibenTitle1(String taibenTitle1) {
        this.taibenTitle1 = taibenTitle1;
    }

    public final void setTaibenTitle2(String taibenTitle2) {
        this.taibenTitle2 = taibenTitle2;
    }
}
