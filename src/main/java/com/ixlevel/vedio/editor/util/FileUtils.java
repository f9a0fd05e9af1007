/*
 * Reads office documents and plain-text files into strings using Apache POI and java.io, and
 * performs basic file work: naming, reading bytes, copying, creating directories and deleting.
 * Each text extractor opens its own stream from a path. On any exception it prints the stack trace
 * and calls the optional ErrorListener once. The whole-document extractors then return an empty
 * string, while the per-paragraph, per-shape and per-line ones return whatever text they had
 * gathered before the failure. The methods share no state, so they can be called in any order.
 */
package com.ixlevel.vedio.editor.util;

import android.text.TextUtils;

import org.apache.poi.hslf.usermodel.HSLFShape;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class FileUtils {

    /**
     * 生成文件名
     */
    public static String generateFileName() {
        // 使用当前日期作为文件名标识
        String dateStr = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        // 生成5位随机数作为唯一标识
        int random = (int)(new Random().nextDouble() * 90000.0) + 10000; // 5位随机数
        // nextDouble() lies in [0, 1), so the cast gives 0 to 89999 and adding 10000 shifts it to
        // 10000..99999, which is always five digits. For example, 0.5 gives 55000, producing an
        // eight-digit date followed by _55000. Names made on the same day can repeat, since only
        // the five digits vary.
        return dateStr + "_" + random;
    }

    /**
     * 解析文件并提取全部文本，失败时回调 listener 并返回空字符串
     */
    public static String extractDocumentText(String filePath, ErrorListener listener) {
        // Handles only the binary .doc format: POIFSFileSystem throws on other content, and the
        // catch below handles that exception.
        try {
            InputStream is = new FileInputStream(filePath);
            POIFSFileSystem pfs = new POIFSFileSystem(is);
            org.apache.poi.hwpf.extractor.WordExtractor extractor = new org.apache.poi.hwpf.extractor.WordExtractor(pfs);

            String text = extractor.getText();
            is.close();

            return text;


        } catch (Exception e) {
            e.printStackTrace();
            if (listener!=null){
                listener.onError();
            }
            return "";
        }
    }

    /**
     * 解析文件并提取全部文本，失败时回调 listener 并返回空字符串
     */
    public static String extractSlideText(String filePath, ErrorListener listener) {
        // XMLSlideShow reads the zip-based .pptx format, and SlideShowExtractor returns the text
        // of all its slides as one string.
        try {
            InputStream is = new FileInputStream(filePath);
            XMLSlideShow document = new XMLSlideShow(is);
            org.apache.poi.sl.extractor.SlideShowExtractor<?, ?> extractor = new org.apache.poi.sl.extractor.SlideShowExtractor<>(document);

            String text = extractor.getText();
            is.close();

            return text;


        } catch (Exception e) {
            e.printStackTrace();
            if (listener!=null){
                listener.onError();
            }
            return "";
        }
    }

    /**
     * 提取docx文档的全部文本，失败时回调 listener 并返回空字符串
     */
    public static String readDocxText(String filePath, ErrorListener listener) {
        // XWPF reads the zip-based .docx format, and the extractor returns the document's text as
        // one string.
        try {
            InputStream is = new FileInputStream(filePath);
            String text = new XWPFWordExtractor(new XWPFDocument(is)).getText();
            is.close();
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            if (listener!=null){
                listener.onError();
            }
            return "";
        }
    }

    /**
     * 读取文件的全部字节，失败时返回 null
     */
    public static byte[] readFileBytes(String path) {
        // try-with-resources closes the input on both the success and failure paths. The output
        // buffer starts at the file's length, so the whole file usually fits without regrowing.
        // Reading goes in 1024-byte chunks until read returns -1, and an empty file gives an empty
        // array rather than null.
        try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(path))) {
            File file = new File(path);
            ByteArrayOutputStream stream = new ByteArrayOutputStream((int) file.length());
            int buf_size = 1024;
            byte[] buffer = new byte[buf_size];
            int len = 0;
            while (-1 != (len = in.read(buffer, 0, buf_size))) {
                stream.write(buffer, 0, len);
            }
            return stream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 逐组提取文本，每段一行
     */
    public static String extractWordText(String filePath, ErrorListener listener) {
        // Created before the try so that text gathered before a failure is still returned.
        StringBuilder textBuilder = new StringBuilder();
        try {
            InputStream is = new FileInputStream(filePath);
            POIFSFileSystem pfs = new POIFSFileSystem(is);
            HWPFDocument document = new HWPFDocument(pfs);

            org.apache.poi.hwpf.usermodel.Range range = document.getRange();
            // Walks the sections, then the paragraphs within each section, adding a newline after
            // every paragraph, so each paragraph becomes one line.
            for (int sectionIndex = 0; sectionIndex < range.numSections(); sectionIndex++) {
                org.apache.poi.hwpf.usermodel.Section section = range.getSection(sectionIndex);
                for (int i = 0; i < section.numParagraphs(); i++) {
                    textBuilder.append(section.getParagraph(i).text());
                    textBuilder.append("\n");
                }
            }

            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener!=null){
                listener.onError();
            }
        }
        return textBuilder.toString();
    }


    /**
     * 提取每一页中文本形状的文字，每个一行
     */
    public static String extractPptText(String filePath, ErrorListener listener) {
        StringBuilder textBuilder = new StringBuilder();
        try {
            InputStream is = new FileInputStream(filePath);

            // HSLFSlideShow reads the binary .ppt format, unlike extractSlideText, which reads
            // .pptx.
            List<org.apache.poi.hslf.usermodel.HSLFSlide> slides = new org.apache.poi.hslf.usermodel.HSLFSlideShow(is).getSlides();

            if (slides != null && slides.size() > 0) {
                for (org.apache.poi.hslf.usermodel.HSLFSlide slide : slides) {
                    List<HSLFShape> shapes = slide.getShapes();
                    if (shapes != null && shapes.size() > 0) {
                        for (HSLFShape shape : shapes) {
                            // Only text shapes are read; other shape types are skipped. Each text
                            // shape becomes one line, so a slide with a title and one text box
                            // adds two lines.
                            if (shape instanceof org.apache.poi.hslf.usermodel.HSLFTextShape) {
                                org.apache.poi.hslf.usermodel.HSLFTextShape slideShowPptShape = (org.apache.poi.hslf.usermodel.HSLFTextShape) shape;
                                textBuilder.append(slideShowPptShape.getText());
                                textBuilder.append("\n");
                            }
                        }
                    }
                }
            }

            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener!=null){
                listener.onError();
            }
        }
        return textBuilder.toString();
    }

    /**
     * 逐行读取文本文件
     */
    public static String readTextLines(String filePath, ErrorListener listener){
        StringBuilder textBuilder = new StringBuilder();
        try {
            InputStream is = new FileInputStream(filePath);
            // Decodes with the platform's default charset.
            InputStreamReader reader = new InputStreamReader(is);
            BufferedReader bufferedReader = new BufferedReader(reader);

            String line;
            // readLine strips the line terminator and each line is re-ended with a single newline.
            // The result therefore always uses newline endings and ends with one, unless the file
            // is empty.
            while ((line = bufferedReader.readLine()) != null) {
                textBuilder.append(line).append("\n");
            }

            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener!=null){
                listener.onError();
            }
        }
        return textBuilder.toString();
    }

    /**
     * 复制文件
     * @return 是否复制成功
     */
    public static boolean copyFile(String filePath , String outFilePath) {
        try {
            File srcFile = new File(filePath);
            // Returns false before the destination is opened, so a missing, non-regular or
            // unreadable source leaves any existing output file untouched.
            if (!srcFile.exists()||!srcFile.isFile()||!srcFile.canRead()){
                return false;
            }
            try (FileInputStream fis = new FileInputStream(filePath);
                 FileOutputStream fos = new FileOutputStream(outFilePath)) {//输出的文件流
                byte[] buf = new byte[1024];
                int len;
                while ((len = fis.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fis.close();
                // 刷新此缓冲的输出流
                fos.flush();
                // 关闭流
                fos.close();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 创建多层级目录
     */
    public static boolean makeDirs(String folderPath){
        File myPath = new File(folderPath);
        // File.mkdirs returns false when the path already exists. The result is therefore true
        // only when this call created the directory; an existing directory or an existing regular
        // file both give false.
        if (!myPath.exists()){
            return myPath.mkdirs();
        }else{
            if (myPath.isFile()){
                return myPath.mkdirs();
            }else{
                return false;
            }
        }
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String filePath){
        // A null or empty path and a missing file both count as success. Only an existing path
        // whose delete fails gives false, and that includes a non-empty directory.
        if (TextUtils.isEmpty(filePath)){
            return true;
        }
        File file = new File(filePath);
        if (file.exists()){
            return file.delete();
        }
        return true;
    }

    /**
     * Invoked from the extractors' catch blocks, at most once per call, on the calling thread,
     * before the extractor returns.
     */
    public interface ErrorListener{
        void onError();
    }
}
