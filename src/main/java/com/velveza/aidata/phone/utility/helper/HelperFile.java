package com.velveza.aidata.phone.utility.helper;

import android.content.Context;
import android.os.Environment;

import com.velveza.aidata.phone.R;
import com.velveza.aidata.phone.enumeration.EnumFile;
import com.velveza.aidata.phone.module.api.RetAiDataError;
import com.velveza.aidata.phone.utility.adapter.module.FileData;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Provides helpers for the app's local storage. They resolve the favorite folder from settings or
 * a default under external storage, measure and delete its contents, list directories, format byte
 * counts, and check name clashes against a folder listing. getFavUsedSize and removeFavFiles go
 * through getFavPathAndCreate, which tries to create the folder before it is listed. getFileList
 * hands the File array to FileAdapter.setListByFile, which calls back into getFileExtension here.
 * The clash checks return a failed RetAiDataError for the first duplicate name, or null when there
 * is none or the check is skipped.
 */
public class HelperFile {
    public static final String getDefPath(Context context) {
        // Only builds text, e.g. "<external root>/Android/data/<package>/file"; nothing is created
        // here.
        return Environment.getExternalStorageDirectory().toString() + "/Android/data/" + context.getPackageName() + "/file";
    }

    //region getFilePath

    /**
     * @summary 取得當前favorite路徑
     */
    public static String getFilePath(Context context, EnumFile.PathFrom pathFrom) {
        // The result comes from the stored storage path; an empty stored value falls back to
        // getDefPath.
        String path = "";
        HelperSetting hSetting = new HelperSetting(context);
        path = hSetting.getStoragePath();
        if (path.equals("")) {
            path = getDefPath(context);
        }
        return path;
    }

    /**
     * Only immediate subdirectories are returned, with absolute path and name set (no id, kind or
     * size); a path that is not a directory gives an empty list.
     */
    public static ArrayList<FileData> getDirChild(String folderPath){
        ArrayList<FileData> list = new ArrayList<>();
        FileData fileData;
        File file = new File(folderPath);
        if (file.isDirectory()) {
            for (File f : file.listFiles()) {
                if (f.isDirectory()) {
                    fileData = new FileData();
                    fileData.setFilePath(f.getAbsolutePath());
                    fileData.setName(f.getName());
                    list.add(fileData);
                }
            }
        }
        return list;
    }

    public static File getCachePath(Context context, String uniqueName){
        // The internal cache is chosen only when external storage is both unmounted and removable;
        // in every other case the external cache dir is used.
        String Cache = !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && isExternalStorageRemovable() ?
                context.getCacheDir().getPath() :
                context.getExternalCacheDir().getPath();

        File mCache = new File( Cache + File.separator + uniqueName );
        // mkdir creates only the last level; the folder is returned only if it ends up a writable
        // directory, otherwise null.
        if( !mCache.exists() ){
            mCache.mkdir();
        }

        if( mCache.isDirectory() && mCache.canWrite() ){
            return mCache;
        }
        return null;

    }

    public static boolean isExternalStorageRemovable(){
        return Environment.isExternalStorageRemovable();
    }

    public static String createFilePath(File cachePath, String name){
        return cachePath.getAbsolutePath() + File.separator + name;
    }

    /**
     * Returns "" when the folder is missing and mkdirs fails; a path that already exists is
     * returned unchanged.
     */
    public static String getFavPathAndCreate(Context context, EnumFile.PathFrom pathFrom) {
        String path = HelperFile.getFilePath(context, pathFrom);
        File file = new File(path);

        if (!file.exists()) {
            if (!file.mkdirs()) {
                path = "";
            }
        }

        return path;
    }
    //endregion getFilePath

    //region getFav
    public static String getFavUsedSizeByUnit(Context context, EnumFile.PathFrom pathFrom) {
        // Example: 1,572,864 used bytes formats as "1.5 MB".
        return getSizeWithUnit(getFavUsedSize(context, pathFrom));
    }

    public static double getFavUsedSize(Context context, EnumFile.PathFrom pathFrom) {
        String path = getFavPathAndCreate(context, pathFrom);
        File file = new File(path);
        File[] fileList = file.listFiles();
        double length = 0;
        // listFiles gives null when the path is missing or not a directory, which counts as zero
        // bytes.
        if (fileList == null) return length;
        for (File f : fileList) {
            length += HelperFile.getFileSize(f);
        }
        return length;
    }

    public static boolean removeFavFiles(Context context, EnumFile.PathFrom pathFrom) {
        String path = getFavPathAndCreate(context, pathFrom);
        File file = new File(path);
        File[] fileList = file.listFiles();
        // A null listing reports false; an empty folder reports true because delFiles finds
        // nothing that fails.
        if (fileList == null) return false;
        return delFiles(fileList);
    }
    //endregion getFav

    //region remove files

    public static double getFileSize(File file) {
        // Sums byte lengths recursively; directory entries add nothing themselves, and an empty or
        // unreadable directory counts as 0.
        double length = 0;
        if (!file.exists()) {
            return length;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length <= 0)
                return length;
            for (File f : files) {
                if (f.isDirectory())
                    length += getFileSize(f);
                else
                    length += f.length();
            }
        } else {
            length += file.length();
        }
        return length;
    }

    public static boolean delFiles(File[] files) {
        boolean result = true;
        for (File file : files) {
            // delFile runs before the && so every file is still attempted after a failure; the
            // result stays false once any delete fails.
            result = delFile(file) && result;
        }
        return result;
    }

    /**
     * Deletes depth-first and returns true for a missing file. Inner delete results are not
     * checked, so the value reflects the final delete of this file, which fails if anything is
     * left inside.
     */
    public static boolean delFile(File file) {
        boolean result = true;
        try {
            if (file.exists()) {
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    // If listing fails, files is null; the exception thrown by the loop is caught
                    // below and reported as false.
                    for (File innerFile : files) {
                        if (innerFile.isDirectory()) {
                            delFile(innerFile);
                        } else {
                            innerFile.delete();
                        }
                    }
                }

                result = file.delete();
            }
        } catch (Exception e) {
            result = false;
        }

        return result;
    }
    //endregion remove files

    //region getSizeWithUnit

    public static String getSizeWithUnit(Double size) {
        // Null gives "0" with no unit.
        if (size == null) {
            return "0";
        }

        String result = "";
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
        // Up to two decimals with US separators: 1536 gives "1.5 KB", and 1073741824 gives "1 GB".
        numberFormat.setMaximumFractionDigits(2);

        //1024、1024*1024、1024*1024*1024
        if (size >= 1073741824) {
            result = numberFormat.format(size / (1073741824.0)) + " GB";
        } else if (size >= 1048576) {
            result = numberFormat.format(size / (1048576.0)) + " MB";
        } else if (size >= 1024) {
            result = numberFormat.format(size / (1024.0)) + " KB";
        } else {
            // Below 1024 the Double's own toString is used, so 512 prints "512.0 Bytes".
            result = size.toString() + " Bytes";
        }

        return result;
    }
    //endregion getSizeWithUnit

    //region get file list
    public static ArrayList<FileData> getFileList(String path){
        // Returns null for a missing path or one that cannot be listed, such as a plain file;
        // otherwise folders come first via FileAdapter.
        File file = new File(path);

        //check file exist
        if(!file.exists()){
            return null;
        }

        File[] filesArray = new File(path).listFiles();

        if(filesArray == null){
            return null;
        }

        return FileAdapter.setListByFile(filesArray);
    }
    //endregion get file list

    public static String getFileExtension(String fileName) {
        int last = fileName.length();
        // Takes everything after the last dot: "a.tar.gz" gives "gz", ".hidden" gives "hidden",
        // "name." gives "". With no dot, lastIndexOf is -1 and the whole name is returned.
        return fileName.substring(fileName.lastIndexOf('.') + 1, last);
    }

    public static String getNewFileNameByNow(EnumFile.Kind newFileKind) {
        String newFileName = "";
        // Only Image and Video get a timestamped name; any other kind returns "".
        switch (newFileKind) {
            case Image:
                newFileName = "aidata_" + HelperTimer.getNowForFileName() + ".jpg";
                break;
            case Video:
                newFileName = "aidata_" + HelperTimer.getNowForFileName() + ".mp4";
                break;
            default:
                break;
        }
        return newFileName;
    }

    /**
     * Compares each source name with every non-folder entry in the listing and returns on the
     * first match. The check is skipped entirely when creating a new folder or when the listing is
     * null.
     */
    public static RetAiDataError checkSameFile(Context context, ArrayList<FileData> sourceList,ArrayList<FileData> currentFileList,boolean isNewFolderProccess) {
        if (!isNewFolderProccess && currentFileList != null) {
            for (FileData sourceFile: sourceList){
                String sourceName = sourceFile.getName();
                for (FileData currentFile : currentFileList) {
                    if(!currentFile.getKind().equals(EnumFile.Kind.Folder) &&currentFile.getName().equals(sourceName)){
                        RetAiDataError retAiDataError = new RetAiDataError();
                        retAiDataError.setSuccess(false);
                        retAiDataError.setErrMsg(context.getString(R.string.msg_already_folder_or_file)+ ": " + sourceName);
                        return retAiDataError;
                    }
                }
            }

        }
        return null;
    }

    /**
     * Single-source form of the check above, with the same skip rules.
     */
    public static RetAiDataError checkSameFile(Context context, FileData sourceFile,ArrayList<FileData> currentFileList,boolean isNewFolderProccess) {
        if (!isNewFolderProccess && currentFileList != null) {
            for (FileData targetFile: currentFileList){
                //如果是要用fileData來判斷資料夾是否相同，因為資料夾名稱可以相同，所以直接跳過不做判斷
                if(targetFile.getKind().equals(EnumFile.Kind.Folder)){
                    continue;
                }
                String sourceName = sourceFile.getName();
                if (targetFile.getName().equals(sourceName)) {
                    RetAiDataError retAiDataError = new RetAiDataError();
                    retAiDataError.setSuccess(false);
                    retAiDataError.setErrMsg(context.getString(R.string.msg_already_folder_or_file)+ ": " + sourceFile.getName());
                    return retAiDataError;
                }
            }
        }
        return null;
    }

    /**
     * Unlike checkSameFile, folders in the listing count too, so a source "docs" clashes with a
     * folder named "docs".
     */
    public static RetAiDataError checkSameName(Context context,FileData sourceFile,ArrayList<FileData> currentFileList,boolean isNewFolderProccess){
        if (!isNewFolderProccess && currentFileList != null) {
            for (int i = 0; i < currentFileList.size(); i++) {
                String sourceName = sourceFile.getName();
                if (currentFileList.get(i).getName().equals(sourceName)) {
                    RetAiDataError retAiDataError = new RetAiDataError();
                    retAiDataError.setSuccess(false);
                    retAiDataError.setErrMsg(context.getString(R.string.msg_already_folder_or_file)+ ": " + sourceFile.getName());
                    return retAiDataError;
                }
            }
        }
        return null;
    }


}
