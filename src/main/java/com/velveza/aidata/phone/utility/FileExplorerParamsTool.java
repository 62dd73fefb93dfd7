/*
 * Builds the request parameters and URLs for the NAS file explorer: listing, searching, creating
 * folders, renaming, copying or moving, compressing, extracting, the recycle bin and properties.
 * Most methods return a fresh HashMap of string keys and values for the caller to use. The two
 * link builders instead encode their map with VelvezaTool.parseParamsToString and append it to the
 * login's base URL plus the download.cgi path, taking the session id from LoginInfoProvider. No
 * state is kept between calls, so the methods can be called in any order.
 */
package com.velveza.aidata.phone.utility;

import com.velveza.aidata.phone.enumeration.EnumAiData;
import com.velveza.aidata.phone.enumeration.EnumFile;
import com.velveza.aidata.phone.utility.adapter.module.FileData;
import com.velveza.aidata.phone.utility.VelvezaTool;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FileExplorerParamsTool {
    /**
     * 取得預覽圖連結
     *
     * @param path file path
     * @return preview link
     */
    public static String getPreviewLink(String path) {
        Map<String, String> params = new HashMap<>();

        // The parameter set depends on the ADM version. At 322 or above it requests the thumbnail
        // action with a short side of le128, waits for generation and ignores the thumbnailing
        // schedule. Below that it uses preview_img at a fixed 200 by 200 and passes the path under
        // the key file instead of path.
        if (LoginInfoProvider.getInstance().getADMVersion() >= 322) {
            params.put("act", "thumbnail");
            params.put("sid", LoginInfoProvider.getInstance().getSid());
            params.put("path", path);
            params.put("preferred_short_side_length", "le128");
            params.put("wait_for_generating", "true");
            params.put("ignore_system_thumbnailing_schedule", "true");
        }else {
            params.put("act", "preview_img");
            params.put("sid", LoginInfoProvider.getInstance().getSid());
            params.put("width", "200");
            params.put("height", "200");
            params.put("file", path);
        }

        String paramString = VelvezaTool.parseParamsToString(params);
        return LoginInfoProvider.getInstance().getIpUrl() + "/portal/apis/fileExplorer/download.cgi" + "?" + paramString;
    }

    /**
     * 取得下載連結
     *
     * @param fData file data
     */
    public static String getDownloadLink(FileData fData) {
        String fid = fData.getId();
        String fName = fData.getName();
        // The id must contain a slash, because the folder is everything before the last one. For
        // example, /Public/a.txt gives /Public. An id with no slash makes substring throw
        // StringIndexOutOfBoundsException.
        String fPath = fid.substring(0, fid.lastIndexOf("/"));

        fName = VelvezaTool.encoderStringToUTF8(fName);
        fPath = VelvezaTool.encoderStringToUTF8(fPath);

        Map<String, String> params = new HashMap<>();
        params.put("act", "download");
        params.put("sid", LoginInfoProvider.getInstance().getSid());
        params.put("path", fPath);
        params.put("file", fName);
        params.put("total", "1");
        // Video and music files get mod_cntype 2, and every other kind gets 1.
        params.put("mod_cntype",
                fData.getKind() == EnumFile.Kind.Video || fData.getKind() == EnumFile.Kind.Music ? "2" : "1");
        String paramString = VelvezaTool.parseParamsToString(params);
        return LoginInfoProvider.getInstance().getIpUrl() + "/portal/apis/fileExplorer/download.cgi" + "?" + paramString;
    }


    /**
     * Forms file list request params
     *
     * @param path         旅徑
     * @param index        起始索引
     * @param limited      限制每次接收資料量
     * @param filterString filter, or null for none
     * @param sortType     sort type
     */
    public static Map<String, String> getFileList(String path, int index, int limited, String filterString, int sortType) {
        Map<String, String> params = new HashMap<>();
        params.put("path", path);
        params.put("start", String.valueOf(index));
        params.put("limit", String.valueOf(limited));

        // Sort codes map to a direction and a field. Code 0 or any unknown code gives name
        // ascending and 4 gives name descending; 1 and 5 give type ascending and descending; 6 and
        // 2 give filesize ascending and descending; 3 and 7 give mt ascending and descending. For
        // example, sortType 2 puts dirway DESC and sortway filesize.
        switch (sortType) {
            case 4:
                params.put("dirway", "DESC");
                params.put("sortway", "name");
                break;
            case 5:
                params.put("dirway", "DESC");
                params.put("sortway", "type");
                break;
            case 1:
                params.put("dirway", "ASC");
                params.put("sortway", "type");
                break;
            case 2:
                params.put("dirway", "DESC");
                params.put("sortway", "filesize");
                break;
            case 6:
                params.put("dirway", "ASC");
                params.put("sortway", "filesize");
                break;
            case 7:
                params.put("dirway", "DESC");
                params.put("sortway", "mt");
                break;
            case 3:
                params.put("dirway", "ASC");
                params.put("sortway", "mt");
                break;
            default:
                params.put("dirway", "ASC");
                params.put("sortway", "name");
                break;
        }

        // The filter key is left out when filterString is null, but an empty string is still
        // added.
        if(filterString != null){
            params.put("filter", filterString);
        }

        return params;
    }

    public static Map<String, String> getSearchAllFileList(String keyword) {
        return getSearchAllFileList(keyword, null);
    }

    public static Map<String, String> getSearchAllFileList(String keyword, String folder) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        // Without a folder, path1 is empty and total is 0. With a folder, path1 holds it and total
        // is 1.
        params.put("path1", folder != null ? folder : "");
        params.put("total", folder != null ? "1" : "0");
        return params;
    }

    /**
     * Forms search list request params
     *
     * @param listString list string
     * @param sortType   sort type
     */
    public static Map<String, String> getSearchList(String listString, int sortType) {
        Map<String, String> params = new HashMap<>();
        params.put("list", listString);

        // Uses the same sort codes as getFileList, but the fields are named text and filetype
        // where the file list uses name and type. filesize and mt are the same in both.
        switch (sortType) {
            case 4:
                params.put("dirway", "DESC");
                params.put("sortway", "text");
                break;
            case 5:
                params.put("dirway", "DESC");
                params.put("sortway", "filetype");
                break;
            case 1:
                params.put("dirway", "ASC");
                params.put("sortway", "filetype");
                break;
            case 2:
                params.put("dirway", "DESC");
                params.put("sortway", "filesize");
                break;
            case 6:
                params.put("dirway", "ASC");
                params.put("sortway", "filesize");
                break;
            case 7:
                params.put("dirway", "DESC");
                params.put("sortway", "mt");
                break;
            case 3:
                params.put("dirway", "ASC");
                params.put("sortway", "mt");
                break;
            default:
                params.put("dirway", "ASC");
                params.put("sortway", "text");
                break;
        }

        return params;
    }


    /**
     * Forms folder creation rest api params
     *
     * @param dest       目標路徑
     * @param folderName 資料夾名
     */
    public static Map<String, String> getCreateFolder(String dest, String folderName) {
        // Only trailing whitespace is stripped, so "Photos  " becomes "Photos" while leading
        // spaces stay. A null name throws NullPointerException.
        folderName = folderName.replaceAll("\\s+$", "");
        Map<String, String> params = new HashMap<>();
        params.put("dest_path", dest);
        params.put("dest_folder", folderName);
        return params;
    }

    /**
     * Forms file renaming params
     *
     * @param path     旅徑
     * @param fileName 原本的檔名
     * @param newName  新的檔名
     */
    public static Map<String, String> getRename(String path, String fileName, String newName) {
        // Both names lose only their trailing whitespace, as in getCreateFolder.
        fileName = fileName.replaceAll("\\s+$", "");
        newName = newName.replaceAll("\\s+$", "");
        Map<String, String> params = new HashMap<>();
        params.put("act", "rename");
        params.put("path", path);
        params.put("current_filename", fileName);
        params.put("target_filename", newName);
        return params;
    }


    /**
     * Forms file copy or move request params
     *
     * @param srcFolder 來源路徑
     * @param dstFolder 目標路徑
     */
    public static Map<String, String> getCopyOrMove(EnumFile.Actions opartion, EnumAiData.Overwrite policyType
            , int fileCount, String srcFolder, String dstFolder) {
        Map<String, String> params = new HashMap<>();

        // Any action other than Copy is sent as move.
        if (opartion.equals(EnumFile.Actions.Copy)) {
            params.put("act", "copy");
        } else {
            params.put("act", "move");
        }

        // overwrite carries the enum's numeric value. total is the caller's count and is not
        // compared with anything here.
        params.put("overwrite", String.valueOf(policyType.getValue()));
        params.put("total", String.valueOf(fileCount));
        params.put("src_path", srcFolder);
        params.put("dest_path", dstFolder);
        return params;
    }


    /**
     * Forms file compression request params
     */
    public static Map<String, String> getCompressFile(
            String fileName,
            ArrayList<FileData> list,
            String type,
            String destinationPath,
            int compressionRate,
            int compressionMode,
            String password) {

        StringBuilder fileParams = new StringBuilder();

        Map<String, String> params = new HashMap<>();

        params.put("act", "compress_file");

        params.put("target_filename", fileName);
        params.put("type", type);
        params.put("dest_path", destinationPath);
        params.put("level", String.valueOf(compressionRate));
        params.put("mode", String.valueOf(compressionMode));
        params.put("total", String.valueOf(list.size()));
        // Joins the ids with three slashes, so /a/x and /a/y become /a/x///a/y. An empty list
        // leaves file empty and total 0. The index is incremented at the end of the body, not in
        // the loop header.
        for (int i = 0; i < list.size(); ) {
            if (i == 0) {
                fileParams = new StringBuilder(list.get(i).getId());
            } else {
                fileParams.append("///");
                fileParams.append(list.get(i).getId());
            }
            i++;
        }
        params.put("file", fileParams.toString());

        // The password key is added only when it is non-null.
        if (password != null) {
            params.put("password", password);
        }
        return params;
    }

    /**
     * Forms file extraction request params
     *
     * @param srcFolder         來源檔案
     * @param destinationFolder 目標路徑
     */
    public static Map<String, String> getExtractFile(String rootFolder, String srcFolder, String type, String destinationFolder, double fileSize, String updatePath, String password, ArrayList<String> list, int conflictMode) {

        // The list is used only for its size. A null list counts as 0, and its entries are not
        // sent.
        int totalExtractFiles = list != null ? list.size() : 0;

        Map<String, String> params = new HashMap<>();
        params.put("act", "extract_file");
        params.put("path", rootFolder);
        params.put("src_file", srcFolder);
        params.put("dest_path", destinationFolder);
        params.put("type", type);
        params.put("total", String.valueOf(totalExtractFiles));
        // fileSize is formatted from a double, so 1024 becomes "1024.0".
        params.put("filesize", String.valueOf(fileSize));
        if (updatePath != null) {
            params.put("updatePath", updatePath);
        }
        // The password is put even when null, and HashMap stores the null value.
        params.put("password", password);
        params.put("overwrite", String.valueOf(conflictMode));

        return params;
    }

    public static Map<String, String> getExtractList(
            String rootFolder,
            String sourcePath,
            String type,
            String file,
            String sortWay,
            String dirWay) {
        // sortway and dirway are passed through as given, whereas the list builders derive them
        // from a sort code.
        Map<String, String> params = new HashMap<>();
        params.put("path", rootFolder);
        params.put("src_file", sourcePath);
        params.put("sortway", sortWay);
        params.put("dirway", dirWay);
        params.put("type", type);
        params.put("file", file);
        return params;
    }

    /**
     * Forms file data url parameters
     *
     * @param list data
     * @return String paramsString
     */
    public static String getFileParams(ArrayList<FileData> list) {

        StringBuilder paramsString = new StringBuilder();

        // Joins names, not ids, with a single slash, so a.txt and b.txt give a.txt/b.txt. An empty
        // list gives an empty string.
        for (FileData data : list) {
            if (!paramsString.toString().equals("")) {
                paramsString.append("/");
            }
            paramsString.append(data.getName());
        }
        return paramsString.toString();
    }

    /**
     * Forms recycle bin file restore params
     */
    public static Map<String, String> getRecycleRestoreParam(ArrayList<FileData> list, int option) {

        Map<String, String> params = new HashMap<>();
        params.put("act", "restore_files");

        StringBuilder fileParams = new StringBuilder();

        // Only checked entries are included, joined by three slashes as in getCompressFile. If
        // none are checked, file is empty.
        for (FileData data : list) {
            if (data.isChecked()) {
                if (fileParams.toString().equals("")) {
                    fileParams = new StringBuilder(data.getId());
                } else {
                    fileParams.append("///");
                    fileParams.append(data.getId());
                }
            }
        }

        params.put("file", fileParams.toString());
        params.put("option", String.valueOf(option));

        return params;
    }

    /**
     * Forms recycle bin emptying params
     */
    public static Map<String, String> getRecycleEmptyParam(String shareFolder) {

        Map<String, String> params = new HashMap<>();
        params.put("act", "empty");
        params.put("name", shareFolder);

        return params;
    }

    /**
     * Forms file properties request params
     */
    public static Map<String, String> getFilePropertiesParam(String fileId, String parentPath, int numberOfItem) {

        Map<String, String> params = new HashMap<>();
        params.put("path", parentPath);
        params.put("total", String.valueOf(numberOfItem));
        params.put("file_path", fileId);

        return params;
    }
}
