/*
 * Deletes MediaStore entries and asks the media scanner to register files, both by file path, and
 * formats second and millisecond counts as clock strings. The MediaStore and scanner methods do
 * nothing for a null or empty path, and the formatters depend only on their arguments.
 */
package com.ixlevel.vedio.editor.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.Locale;

public class MediaUtils {

    /**
     * 根据路径删除相册中的照片
     * @param path 文件路径
     */
    public static void deleteImageByPath(Context context,String path){
        if (TextUtils.isEmpty(path)){
            return;
        }
        String insertImgUrl = MediaStore.Images.Media.DATA + "=?";
        Uri urlImage = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Deletes every row whose DATA column exactly equals the path. The path is bound as a
        // selection argument, so it needs no quoting, and a path that is not in the store deletes
        // nothing.
        context.getContentResolver().delete(urlImage, insertImgUrl, new String[]{path});
    }

    /**
     * 根据路径删除相册中的视频
     * @param path 文件路径
     */
    public static void deleteVideoByPath(Context context,String path){
        if (TextUtils.isEmpty(path)){
            return;
        }
        String insertImgUrl = MediaStore.Video.Media.DATA + "=?";

        Uri urlImage = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        context.getContentResolver().delete(urlImage, insertImgUrl, new String[]{path});
    }


    /**
     * 格式化倒计时
     * @param prefix 前缀文字
     * @param total 总时间
     * @param current 当前的时间
     */
    public static String formatCountdown(String prefix,int total,int current){
        try {
            // total and current are counts of seconds. For example, total 3725 and current 0 give
            // the prefix followed by 01:02:05; hours are not wrapped at 24.
            return String.format(Locale.CHINA,"%s%02d:%02d:%02d",prefix,(total-current)/3600,(total-current)%3600/60,(total-current)%60);
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 更新媒体文件
     * @param path 文件路径
     */
    public static void scanMediaFile(Context context, String path){
        if (TextUtils.isEmpty(path)){
            return;
        }
        // A null MIME type lets the scanner infer the type from the file extension. When the scan
        // completes, the callback broadcasts the content uri the scan produced.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, (scannedPath, uri) -> {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(uri);
            context.sendBroadcast(mediaScanIntent);
        });
    }

    /**
     * 将毫秒格式化为 分:秒
     */
    public static String formatDuration(long millis){
        // Integer division drops the sub-second part, and minutes are not carried into hours:
        // 125000 ms gives 02:05 and 3725000 ms gives 62:05.
        long seconds = millis/1000;
        long minutes = seconds/60;
        long remainingSeconds = seconds%60;
        return String.format(Locale.CHINA,"%02d:%02d",minutes,remainingSeconds);
    }
}
