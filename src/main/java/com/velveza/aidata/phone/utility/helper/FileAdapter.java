package com.velveza.aidata.phone.utility.helper;

import com.velveza.aidata.phone.enumeration.EnumFile;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataGetListData;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataGetListDataSearch;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataGetTreeData;
import com.velveza.aidata.phone.utility.adapter.module.FileData;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * Converts server listing results and local java.io.File entries into FileData items. The three
 * server converters map each result item to one FileData in input order. They use the item's path
 * as the id and derive the kind from the reported type string. Two of them substitute a fixed
 * permission value when the logged-in server reports a version below 230. The local converters
 * read the file system directly and take the kind from the file extension via HelperFile. A null
 * server list or an empty file array yields an empty list, while a missing single path yields
 * null.
 */
public class FileAdapter {

    /**
     * Tree items also copy the share-folder type, which the plain list converter does not;
     * modify-time seconds is not copied here.
     */
    public static ArrayList<FileData> setListByAiDataTree(ArrayList<RetAiDataGetTreeData> aidataList) {
        if (aidataList == null) {
            return new ArrayList<>();
        }
        ArrayList<FileData> result = new ArrayList<>();
        for (RetAiDataGetTreeData item : aidataList) {
            FileData fileData = new FileData();
            fileData.setId(item.getPath());
            fileData.setName(item.getName());
            // Kind is looked up from the raw type string, and the raw string is kept as well in
            // the ai file type field.
            fileData.setKind(EnumFile.Kind.getKey(item.getType()));
            fileData.setAiFileType(item.getType());
            fileData.setSize(Double.valueOf(item.getSize()));
            fileData.setModifyTime(item.getModifyTime());
            fileData.setAclEnable(item.getAclEnable());
            fileData.setItemType(item.getItemType());
            fileData.setShareFolderType(item.getShareFolderType());
            // Older ADM versions have no ACL API: grant full permission
            if (LoginInfoProvider.getInstance().getADMVersion() < 230) {
                // 8191 is 2^13 - 1, so all thirteen bits are set and every ASACL_PERM flag in
                // HelperAclPrivilegeChecker checks true against it.
                fileData.setAclPermission("8191");
            } else {
                fileData.setAclPermission(item.getPermissionAcl());
            }

            result.add(fileData);
        }
        return result;
    }

    /**
     * Same mapping as the tree converter, plus modify-time seconds and minus share-folder type;
     * the version check is repeated for each item.
     */
    public static ArrayList<FileData> setListByAiDataFile(ArrayList<RetAiDataGetListData> aidataList) {
        if (aidataList == null) {
            return new ArrayList<>();
        }
        ArrayList<FileData> result = new ArrayList<>();
        for (RetAiDataGetListData item : aidataList) {
            FileData fileData = new FileData();
            fileData.setId(item.getPath());
            fileData.setName(item.getName());
            fileData.setKind(EnumFile.Kind.getKey(item.getType()));
            fileData.setAiFileType(item.getType());
            fileData.setSize(Double.valueOf(item.getSize()));
            fileData.setModifyTime(item.getModifyTime());
            fileData.setModifyTimeSecond(item.getModifyTimeSecond());
            fileData.setAclEnable(item.getAclEnable());
            fileData.setItemType(item.getItemType());
            if (LoginInfoProvider.getInstance().getADMVersion() < 230) {
                fileData.setAclPermission("8191");
            } else {
                fileData.setAclPermission(item.getPermissionAcl());
            }

            result.add(fileData);
        }
        return result;
    }

    /**
     * Search results take the server permission with no version check, and copy neither item type
     * nor share-folder type.
     */
    public static ArrayList<FileData> setListByAiDataFileSearch(ArrayList<RetAiDataGetListDataSearch> aidataList) {
        if (aidataList == null) {
            return new ArrayList<>();
        }
        ArrayList<FileData> result = new ArrayList<>();
        for (RetAiDataGetListDataSearch item : aidataList) {
            FileData fileData = new FileData();
            fileData.setId(item.getPath());
            fileData.setName(item.getName());
            fileData.setKind(EnumFile.Kind.getKey(item.getType()));
            fileData.setAiFileType(item.getType());
            fileData.setSize(Double.valueOf(item.getSize()));
            fileData.setModifyTime(item.getModifyTime());
            fileData.setAclEnable(item.getAclEnable());
            fileData.setAclPermission(item.getPermissionAcl());

            result.add(fileData);
        }
        return result;
    }

    /**
     * Returns null when nothing exists at the path; otherwise id and file path hold the same
     * File.getPath() string.
     */
    public static FileData getFileDataByPath(String fileLocalPath){
        FileData fileData = null;
        File file = new File(fileLocalPath);
        if (file.exists()) {
            fileData = new FileData();
            fileData.setId(file.getPath());
            fileData.setFilePath(fileData.getId());
            fileData.setName(file.getName());
            // With no dot in the name, the whole name becomes the extension, e.g. "README" yields
            // "README".
            String aiKind = HelperFile.getFileExtension(file.getName());
            fileData.setKind(EnumFile.Kind.getKey(aiKind));
            fileData.setAiFileType(aiKind);
            fileData.setSize(Double.valueOf(file.length()));
            fileData.setModifyTime(file.lastModified());
        }
        return fileData;
    }

    /**
     * Directories come first, then files, each group keeping the array's order; no sorting is
     * done.
     */
    public static ArrayList<FileData> setListByFile(File[] file) {
        if (file == null || file.length == 0) {
            return new ArrayList<>();
        }
        ArrayList<FileData> list = new ArrayList<>();
        ArrayList<FileData> directory_list = new ArrayList<>();
        ArrayList<FileData> file_list = new ArrayList<>();
        FileData fileData;
        for (File f : file) {
            // Also skips entries that vanished between listing and this check.
            if (f.exists() && !f.getName().startsWith(".")) { //過濾開頭為「.」的目錄
                fileData = new FileData();
                fileData.setId(f.getPath());
                fileData.setName(f.getName());

                if (f.isDirectory()) {  //dir
                    // Directories get Folder kind and the literal type "dir" instead of an
                    // extension lookup, so a folder named "photos.jpg" is not typed as an image.
                    fileData.setKind(EnumFile.Kind.Folder);
                    fileData.setAiFileType("dir");
                } else {
                    String aiKind = HelperFile.getFileExtension(f.getName());
                    fileData.setKind(EnumFile.Kind.getKey(aiKind));
                    fileData.setAiFileType(aiKind);
                }

                fileData.setSize(Double.valueOf(f.length()));
                fileData.setModifyTime(f.lastModified());

                if (f.isDirectory()) {
                    directory_list.add(fileData);  //資料夾在同階層優先顯示
                } else {
                    file_list.add(fileData);
                }
            }
        }

        // Concatenating the two groups puts folders ahead of files: [a.txt, B/, c.jpg] becomes
        // [B/, a.txt, c.jpg].
        list.addAll(directory_list);
        list.addAll(file_list);

        return list;
    }
}
