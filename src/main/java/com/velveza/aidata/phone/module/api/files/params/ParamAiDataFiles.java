package com.velveza.aidata.phone.module.api.files.params;

import static com.velveza.aidata.phone.activity.local.AlphanumericComparator.SORT_BY_DATA_ASC;
import static com.velveza.aidata.phone.activity.local.AlphanumericComparator.SORT_BY_DATA_DESC;
import static com.velveza.aidata.phone.activity.local.AlphanumericComparator.SORT_BY_NAME_ASC;
import static com.velveza.aidata.phone.activity.local.AlphanumericComparator.SORT_BY_NAME_DESC;
import static com.velveza.aidata.phone.activity.local.AlphanumericComparator.SORT_BY_SIZE_ASC;
import static com.velveza.aidata.phone.activity.local.AlphanumericComparator.SORT_BY_SIZE_DESC;
import static com.velveza.aidata.phone.activity.local.AlphanumericComparator.SORT_BY_TYPE_ASC;
import static com.velveza.aidata.phone.activity.local.AlphanumericComparator.SORT_BY_TYPE_DESC;

import biz.miretra.webtools.WebUtils;

import com.velveza.aidata.phone.activity.local.AlphanumericComparator;
import com.velveza.aidata.phone.enumeration.EnumAiData;
import com.velveza.aidata.phone.enumeration.EnumFile;
import com.velveza.aidata.phone.utility.Utility;
import com.velveza.aidata.phone.utility.adapter.module.FileData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ParamAiDataFiles {

    final static int sort_name_asc = 0;
    final static int sort_type_asc = 1;
    final static int sort_size_asc = 2;
    final static int sort_date_asc = 3;
    final static int sort_name_desc = 4;
    final static int sort_type_desc = 5;
    final static int sort_size_desc = 6;
    final static int sort_date_desc = 7;


    public static final String getPreviewFileParam(String sid, String path, String sizeLevel) {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "preview_img");
        params.put("sid", sid);
        params.put("width", "200");
        params.put("height", "200");
        params.put("file", Utility.urlEncoder(path));

        return WebUtils.parseToQueryString(params);
    }

    /**
     * Get aicloud root.
     *
     * @param sid Session ID. (Required)
     * @return aicloud root list
     */
    public static final String getAiCloudParam(String sid) {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "file_list");
        params.put("sid", sid);
        params.put("node", "share_folders");
        params.put("path", "share_folders");
        params.put("showrecyclebin", true);
        params.put("showhome", true);
        params.put("onlydir", true);

        return WebUtils.parseToQueryString(params);
    }

    /**
     * Files 一般取得檔案清單模組 ( files )
     * return String 以UTF-8   Encoder 的 Query String
     *
     * @param sid         Session ID
     * @param path        路徑，不可為中文 例： Public/test
     * @param start       兩者para: start 和 limit作用是用來分頁，例如顯示50筆帶入start=0，
     *                    limit=50；第二分頁帶入start=50,limit=50； 第三分頁帶入start=100, limit=50…依此推遲
     * @param limit       分頁順序中，最大顯示檔案數量
     * @param filter      篩選條件，為 null 時不帶入
     * @param sortwayparm 對回傳 list 進行排序 ， 0 := 依文件名 (Name) ASC
     *                    1 := 依文件類型(Type) ASC 2
     *                    := 依文件大小(Size) 3 :=
     *                    依修改日期(Date) ASC 4 :=
     *                    依文件名(Name) DESC 5 :=
     *                    依文件類型(Type) DESC 6 :=
     *                    依文件大小(Size) 7 :=
     *                    依修改日期(Date) DESC
     * @return 以UTF-8 Encoder 的 Query String
     * Example:
     * * Input：
     * act:"file_list" sid:"ABCD0123", path:"/Public", start:0, limit:50
     * * Output：
     * * return = WebUtils.parseToQueryString(params);
     */
    public static final String getFileList(String sid, String path, int start, int limit, String filter,
            @AlphanumericComparator.SortRule int sortwayparm) {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "file_list");
        params.put("sid", sid);
        params.put("path", Utility.urlEncoder(path));
        params.put("start", start);
        params.put("limit", limit);
        switch (sortwayparm) {
            case SORT_BY_NAME_ASC:
                params.put("dirway", "ASC");
                params.put("sortway", "name");
                break;

            case SORT_BY_TYPE_ASC:
                params.put("dirway", "ASC");
                params.put("sortway", "type");
                break;

            case SORT_BY_SIZE_ASC:
                params.put("dirway", "DESC");
                params.put("sortway", "filesize");
                break;

            case SORT_BY_DATA_ASC:
                params.put("dirway", "ASC");
                params.put("sortway", "mt");
                break;

            case SORT_BY_NAME_DESC:
                params.put("dirway", "DESC");
                params.put("sortway", "name");
                break;

            case SORT_BY_TYPE_DESC:
                params.put("dirway", "DESC");
                params.put("sortway", "type");
                break;

            case SORT_BY_SIZE_DESC:
                params.put("dirway", "ASC");
                params.put("sortway", "filesize");
                break;

            case SORT_BY_DATA_DESC:
                params.put("dirway", "DESC");
                params.put("sortway", "mt");
                break;

            default:
                params.put("dirway", "ASC");
                params.put("sortway", "name");
                break;
        }

        if (filter != null) {
            params.put("filter", filter);
        }

        return WebUtils.parseToQueryString(params);
    }

    /**
     * @param sid sid
     * @param keywords 搜尋關鍵字
     * @return 以UTF-8 Encoder 的 Query String
     */
    public static final String getSearchAllFileList(String sid, String keywords) {
        return getSearchAllFileList(sid, keywords, null);
    }

    /**
     * @param sid sid
     * @param keywords 搜尋關鍵字
     * @param path 指定路徑
     * @return 以UTF-8 Encoder 的 Query String
     */
    public static final String getSearchAllFileList(String sid, String keywords, String path) {
        Map<String, Object> params = new HashMap<>();

        try {
            params.put("act", "search_advanced");
            params.put("sid", sid);
            params.put("keyword", URLEncoder.encode(keywords, "utf-8").replace("+", "%20"));
            params.put("path1", path == null ? "" : URLEncoder.encode(path, "utf-8").replace("+", "%20"));
            params.put("datetype", -1);
            params.put("start_date", -1);
            params.put("end_date", -1);
            params.put("type", -1);
            params.put("sizeflag", -1);
            params.put("size", -1);
            params.put("user", -1);
            params.put("group", -1);
            params.put("total", path == null ? 0 : 1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return WebUtils.parseToQueryString(params);
    }

    /**
     * webcgi.cgi?act=search_status&sid=11566540&pid=MTExODAxMjM0NTY3ODk=&page=1
     * &start=0&limit=500
     *
     * @return 以UTF-8 Encoder 的 Query String
     */
    public static final String getSearchStatus(String sid, String pid) {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "search_status");
        params.put("sid", sid);
        params.put("pid", pid);
        params.put("page", 1);
        params.put("start", 0);
        params.put("limit", 500);

        return WebUtils.parseToQueryString(params);
    }

    /**
     * webcgi.cgi?act=search_list&sid=11566540&list=
     * NDUzODg1NTMxMDE1MzE2MjY0NHxTdG9yYWdlfDJ8
     *
     * @return 以UTF-8 Encoder 的 Query String
     */
    public static final String getSearchList(String sid, String list, @AlphanumericComparator.SortRule int sortwayparm) {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "search_list");
        params.put("sid", sid);
        params.put("list", list); // search_advanced 中取得
        params.put("page", 1);
        params.put("start", 0);
        params.put("limit", 500);

        switch (sortwayparm) {
            case SORT_BY_NAME_ASC:
                params.put("dirway", "ASC");
                params.put("sortway", "text");
                break;

            case SORT_BY_TYPE_ASC:
                params.put("dirway", "ASC");
                params.put("sortway", "filetype");
                break;

            case SORT_BY_SIZE_ASC:
                params.put("dirway", "DESC");
                params.put("sortway", "filesize");
                break;

            case SORT_BY_DATA_ASC:
                params.put("dirway", "ASC");
                params.put("sortway", "mt");
                break;

            case SORT_BY_NAME_DESC:
                params.put("dirway", "DESC");
                params.put("sortway", "text");
                break;

            case SORT_BY_TYPE_DESC:
                params.put("dirway", "DESC");
                params.put("sortway", "filetype");
                break;

            case SORT_BY_SIZE_DESC:
                params.put("dirway", "ASC");
                params.put("sortway", "filesize");
                break;

            case SORT_BY_DATA_DESC:
                params.put("dirway", "DESC");
                params.put("sortway", "mt");
                break;

            default:
                params.put("dirway", "ASC");
                params.put("sortway", "text");
                break;
        }

        return WebUtils.parseToQueryString(params);
    }

    /**
     * Create folder
     *
     * @param sid        session id
     * @param dest_path  路徑（包含名稱與路徑但不包含檔案），不可為中文
     * @param folderName 目錄名稱（去頭去尾不得為空），不允許的檔名字元: / \ < > | " * ?
     * @return 以UTF-8 Encoder 的 Query String
     * <p>
     * <pre>
     *              +------------------+
     *              |    API文件      |
     *              +------------------+
     * 模組名稱 ：    檔案操作
     * 功能說明 ：    files.cgi?act=createdir
     *
     * 參數：
     * + sid        : 參考 登入模組
     * + dest_path  : 路徑（包含名稱與路徑但不包含檔案），不可為中文
     * + dest_folder: 目錄名稱（去頭去尾不得為空），不允許的檔名字元: / \ < > | " * ?
     *
     * 範例：
     * 輸入：   sid=XXXXXX & dest_path= /Download/test & dest_folder = test1
     * 輸出：   success:1  --> '/Download/test/test1 建立成功'
     * o    或   success:0  --> '建立失敗，因為路徑中有其他檔案，不能新增'
     * o    或   success:0  --> '建立失敗，因為 Download 底下的 test 目錄不存在'
     *
     * 輸入：   sid=XXXXXX & dest_path= /Download/test & dest_folder = test1
     * 輸出：   success:1  --> '/Download/test/test1 建立成功'
     * o    或   success:3  --> '已成功，並有 test1(1) 的字樣不知如何實作'
     * </pre>
     */
    public static final String getCreateFolder(String sid, String dest_path, String folderName) {
        folderName = folderName.replaceAll("\\s+$", ""); // 移除了尾部空白

        Map<String, Object> params = new HashMap<>();
        params.put("act", "createdir");
        params.put("sid", sid);
        params.put("dest_path", Utility.urlEncoder(dest_path));
        params.put("dest_folder", Utility.urlEncoder(folderName));

        return WebUtils.parseToQueryString(params);
    }

    /**
     * rename
     *
     * @param sid             session id
     * @param path            路徑（包含名稱與路徑但不包含檔案），不可為中文
     * @param currentFileName 原本名稱
     * @param targetFilename  要更改的名稱
     * @return 以UTF-8 Encoder 的 Query String
     * <p>
     * <pre>
     *                  +------------------+
     *                  |   API文件         |
     *                  +------------------+
     * 模組名稱 ：        檔案操作
     * 功能說明 ：        files.cgi
     *
     * 參數：
     * + sid                 : 參考 登入模組
     * + path (String)       : /DISK/index.php#/file/路徑（包含名稱與路徑但不包含檔案），不可為中文
     * + current_filename    : /DISK/index.php#/file/目錄名稱（去頭去尾不得為空），不允許的檔名字元: / \ < > | " * ?
     * + target_filename     : /DISK/index.php#/file/輸入
     *                      sid=XXXXXX & path = /Download & current_filename
     *                      = test/ & target_filename = test1
     * 輸出：                 success:1  --> OK -->
     *                      把 /Download/test/ 改名成 /Download/test1/ result 傳回的就是
     *                      /Download/test1/
     * + path1 (String)        /DISK/index.php#/file/ 舊的路徑（包含名稱與路徑但不包含檔案），不可為中文
     * + path2 (String)        /DISK/index.php#/file/ 新的路徑（包含名稱與路徑但不包含檔案），不可為中文
     * 範例：                 輸入：
     *                      sid=XXXXXX & path = /Download &
     *                      path1=/Download/test/11.txt &
     *                      path2=/Download/test/22.txt 輸出：success:1
     *                      --> 把 /Download/test/11.txt 改名成
     *                      /Download/test/22.txt
     *                 輸入：
     *                      sid=XXXXXX & path = /Download &
     *                      path1=/Download/test1/ & path2 =
     *                      /Download/test2/ 輸出：success:1 -->
     *                      把 /Download/test1/ 改名成 /Download/test2/
     *                 注意：
     *                      若是目錄，只能用 path1 到 path2 的方法進行命名，而無法使用
     *                      current_filename 到 target_filename 進行命名
     * </pre>
     */
    public static final String getRename(String sid, String path, String currentFileName, String targetFilename) {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "rename");
        params.put("sid", sid);
        params.put("path", Utility.urlEncoder(path));

        currentFileName = Utility.urlEncoder(currentFileName.replaceAll("\\s+$", "")); // 移除尾部空白
        targetFilename = Utility.urlEncoder(targetFilename.replaceAll("\\s+$",""));

        params.put("current_filename", currentFileName);
        params.put("target_filename", targetFilename);

        return WebUtils.parseToQueryString(params);
    }

    /**
     * 檔案下載
     * Ex: 若要下載 Public/ging 目錄下的 Cloudy.jpg 會是
     * webcgi.cgi?act=download&sid=11566540&total=1&path=/Public/ging/&file
     * =Cloudy.jpg
     *
     * @param sid      session id
     * @param path     DIR path
     * @param fileName file name
     * @param total    下載的檔案總數 通常設為 1
     * @return 以UTF-8 Encoder 的 Query String
     * <p>
     * <pre>
     *                  +--------------------+
     *                  |   API文件             |
     *                  +--------------------+
     * 模組名稱 ：              檔案操作
     * 功能說明 ：              files.cgi
     *
     * 參數：
     * + sid                 : 參考 登入模組
     * + path (String)              : 路徑（包含名稱與路徑但不包含檔案），不可為中文
     * + file (String)              : 檔案名稱（不包含路徑），不可為中文
     * + total (int)                : 檔案的數量
     * 輸入：
     *                       sid=XXXXXX & total = 1 & path = "/Download/
     *                       & file = a.txt  或
     *                       sid=XXXXXX  & total = 1 & path =
     *                       "/Download/a.txt
     * 輸出：                 提供檔案下載或者列出失敗訊息
     * </pre>
     */
    public static final String getDownload(String sid, String path, String fileName, int total) {
        String encodePath = path.replace("/" + fileName, "");

        Map<String, Object> params = new HashMap<>();
        params.put("act", "download");
        params.put("sid", sid);
        params.put("path", Utility.urlEncoder(encodePath));
        params.put("file", Utility.urlEncoder(fileName));
        params.put("total", String.valueOf(total));

        return WebUtils.parseToQueryString(params);
    }

    public static final String getUpload(String sid, String path, EnumAiData.Overwrite overwrite) {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "upload");
        params.put("sid", sid);
        params.put("path", Utility.urlEncoder(path));
        params.put("overwrite", String.valueOf(overwrite.getValue()));

        return WebUtils.parseToQueryString(params);
    }

    /**
     * webcgi?act=delete&sid=XXXXXX&total={file total number}&path={path1}&file={path1}
     *
     * @param total 檔案數量
     * @return 以UTF-8 Encoder 的 Query String
     */
    public static final String getDelete(String sid, String path, int total) {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "delete");
        params.put("sid", sid);
        params.put("path", Utility.urlEncoder(path));
        params.put("total", total);
        params.put("file", Utility.urlEncoder(path));

        return WebUtils.parseToQueryString(params);
    }

    /**
     * 檔案複製或貼上
     * <p>
     * <pre>
     *              +---------------------+
     *              |   API文件               |
     *              +---------------------+
     * 模組名稱 ：    檔案操作
     * 功能說明 ：    files.cgi
     *          複製㇐到多個檔案或資料夾，到新路徑，以及選項是否要覆寫
     *
     * 參數：
     * + sid       : 參考 登入模組
     * + overwrite : 同名檔是否要覆寫 0:不覆寫 1:覆寫 2:略過 3:自動更名
     * + total     : 將會做 ID 與 src_path 結合的數量
     * + src_path  : 數量為 total 個 要被複製的路徑，為 relative 絕對路徑
     * + dest_path : 複製到的目的路徑
     * 範例：
     *              輸入：
     *                      sid=XXXXXX & overwrite=0 & total=2 &
     *                      src_path=/Download/test/佛經/psx-ver10.pdf&
     *                      src_path=/Download/migu/新增資料夾/psx-ver10.pdf
     *                      & dest_path=/Download/ 輸出： ? -->
     *                      把/Download/test/佛經 copy 到 /Download/legai
     *              備註：
     *                      copy 到的 psx-ver10.pdf 必須不存在於 dest_path
     *                      中，否則會顯示忙錄中錯誤訊息
     * </pre>
     */
    public final static String getCopyOrMove(String sid, EnumFile.Actions action, EnumAiData.Overwrite overwrite, int total,
            String src_path, String dest_path) {
        Map<String, Object> params = new HashMap<>();
        if (action.equals(EnumFile.Actions.Copy))
            params.put("act", "copy");
        else
            params.put("act", "move");

        params.put("sid", sid);
        params.put("overwrite", overwrite.getValue());
        params.put("total", total); // 一次傳輸 n 個檔案
        params.put("src_path", Utility.urlEncoder(src_path));
        params.put("dest_path", Utility.urlEncoder(dest_path));

        return WebUtils.parseToQueryString(params);
    }

    /**
     * <pre>
     *              +---------------------+
     *              |   API文件               |
     *              +---------------------+
     * 模組名稱 ：    檔案操作
     * 功能說明 ：    files.cgi
     *          查詢檔案複製或貼上動作的進度
     *
     * 參數：
     * + sid       : 參考 登入模組
     * + pid       : 同 result.pid 回應
     *
     * 範例：
     *             輸入：
     *              pid = XXXXXXX & sid =  MTExODAxMjM0NTY3ODk=
     *             輸出：
     *              成功 : "total_size": 996467, "progress_percent":97%,"current_path":"B.txt"
     *              失敗 : "success":0, "error":134, "error_msg":"找不到檔案，請確定存在"
     *                     "success":0, "error":135, "error_msg":"無法存取檔案，請您是否有將其他程式打開該檔案？"
     *              備註：檔案複製完後，查詢 pid id 會找不到檔案，所以請記得再動作完成前停止查詢。
     *</pre>
     */
    public final static String getCopyOrMoveStatus(String sid, String pid) {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "copy_progress");
        params.put("sid", sid);
        params.put("pid", pid);

        return WebUtils.parseToQueryString(params);
    }

    /**
     * 建立一個壓縮檔
     * <p>
     * <pre>
     *              +---------------------+
     *              |   API文件                |
     *              +---------------------+
     * 模組名稱 ：    compress.cgi
     * 功能說明 ：    compress.cgi
     *
     * 參數：
     *  + sid               : 參考 登入模組
     *  + file              : 壓縮檔案串列
     *  + target_filename   : 結果檔名
     *  + type              : 壓縮格式：zip，tar.gz 或 tgz
     *  + level             : 壓縮比例：0，1（最快壓縮），5（ Default ），9（最佳壓縮）
     *  + mode              : 壓縮後檔案存在：1（ overwrite，默認），2（ skip ）3（自動重新命名）
     *  + password          : 密碼壓縮
     *  + total             : 壓縮檔案的數量
     *  + dest_path         : 存檔路徑
     *
     * 範例：
     *             輸入：
     *              required sid, file, target_filename, type, total
     *             輸出：
     *              成功 :
     *                     {total: 2}
     *                     {file: "@# @/centos-6.5-29.txt@# @/test2"}
     *                      {file: "@# @/k4.8.8.iso@# @/test2"}
     *                     {target_filename: "My Music.zip"}
     *                     {type: "zip"}
     *                     {success: 1}
     *                     {}
     * </pre>
     */

    public static final String getCompressFile(String sid, String target_filename, ArrayList<FileData> files, String type, String dest_path,
            int level, int mode, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "compress_file");
        params.put("sid", sid);
        params.put("target_filename", target_filename);
        params.put("type", type);
        params.put("dest_path", dest_path);
        params.put("level", level);
        params.put("mode", mode);
        params.put("total", files.size());

        String fileUids = "";
        for (int fileIndex = 0; fileIndex < files.size(); fileIndex++) {
            if (fileIndex == 0) {
                fileUids = files.get(fileIndex).getId();
            } else {
                fileUids = fileUids + "///" + files.get(fileIndex).getId();
            }
        }
        params.put("file", fileUids);

        if (password != null) {
            params.put("password", password);
        }
        return WebUtils.parseToQueryString(params);
    }


    /**
     * 取得檔案清單 (壓縮檔案)
     * <p>
     * <pre>
     *              +---------------------+
     *              |   API文件                |
     *              +---------------------+
     * 模組名稱 ：    compress.cgi
     * 功能說明 ：   解壓清單
     *
     * 參數：
     *  + sid               : 參考 登入模組
     *  + path              : 壓縮檔案所在路徑
     *  + src_file          : 壓縮檔案檔名
     *  + type              : 檔案格式
     *  + file              : 壓縮檔案內容
     *  + sortway           : 排序欄位: type,text,filesize,mt
     *  + dirway            : 排序方式: asc, desc
     *  + start             : 資料起始指標
     *  + limit             : 顯示資料筆數
     *
     * 範例：
     *             輸入：
     *             sid = Mnw9lz8 & path = / & src_file = abcd.zip & type = zip & file =
     *             / & sortway = text & dirway = asc & start = 0 & limit = 20
     *             輸出：
     *              成功 :
     *              {"FileData":[{"date":"2015/12/3 下午 03:46:09","file_id":"1:5","id":"1:5","is_dir":"1","path":"/","text":"aaaa","type":"folder"},
     *             {"date":"2015/12/3 下午 05:49:47","file_id":"1:6","id":"1:6","is_dir":"0","path":"/","text":"bb.txt","type":"rtf","size":"35
     *             bytes"}],"total":"2"}
     * </pre>
     */

    public static final String getExtractList(String sid, String path, String src_file, String type, String file, String sortway, String dirway, int start, int limit) {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "compression_list");
        params.put("sid", sid);
        params.put("path", path);
        params.put("src_file", src_file);
        params.put("sortway", sortway);
        params.put("dirway", dirway);
        params.put("start", start);
        params.put("limit", limit);
        params.put("type", type);
        params.put("file", file);
        return WebUtils.parseToQueryString(params);
    }


    /**
     * 解壓縮檔
     * <p>
     * <pre>
     *              +---------------------+
     *              |   API文件                |
     *              +---------------------+
     * 模組名稱 ：    compress.cgi
     * 功能說明 ：   解壓縮
     *
     * 參數：
     *  + sid               : 參考 登入模組
     *  + path              : 壓縮檔案所在路徑
     *  + src_file          : 壓縮檔案檔名
     *  + type              : 檔案格式
     *  + overwrite         : 是否覆寫相同檔名: 1(是), 0(否)-->當LoginUI.isapp為false
     *  + total             : 檔案數量
     *  + filesize          : 檔案大小
     *  + dest_path         : 目標資料夾
     *  + updatePath        : 可選
     *  + password          : 密碼
     *
     * 範例：
     *             輸入：
     *              path = 1:/ & src_file = abcd.zip & type = zip & overwrite= 1 & dest_path = / & sid = Mnw9lz8 & total = 1 & file = 1:11
     *             輸出：
     *              成功 :
     *              {"success":1,"content":{"percent":0,"done":false},"pid":"MTUxODE4OTg3MzI0MA==","dest_path":"\/"}
     *              重複相同檔名 :
     *              {"success":UIConstants.LOGIN_REQUIRED,"error":135,"error_msg":"無法存取檔案，請您是否有將其他程式打開該檔案？"}
     *              //當LoginUI.isapp為false
     *              {"success":0,"error":132,"error_msg":"無法存取 抽取檔案 錯誤訊息: mkdir(): File exists"}
     *
     * </pre>
     */

    public static final String getExtractFile(String sid, String path, String src_file, String type, String dest_path, double filesize,
                                              String addfile, String  password, ArrayList<String> files, int overwrite) {

        Map<String, Object> params = new HashMap<>();

        params.put("act", "extract_file");
        params.put("sid", sid);
        params.put("path", path);
        params.put("src_file", src_file);
        params.put("dest_path", dest_path);
        params.put("type", type);
        params.put("total", files == null ? 0 : files.size());
        params.put("filesize", filesize);

        if (addfile != null) {
            params.put("updatePath", addfile);
        }

        params.put("password", password);
        params.put("overwrite", overwrite);

        return WebUtils.parseToQueryString(params);
    }


    /**
     * 刪除壓縮檔的內容
     * <p>
     * <pre>
     *              +---------------------+
     *              |   API文件                |
     *              +---------------------+
     * 模組名稱 ：    compress.cgi
     * 功能說明 ：
     *
     * 參數：
     *  + sid               : 參考 登入模組
     *  + path              : 壓縮檔案所在路徑
     *  + src_file          : 壓縮檔案檔名
     *  + total             : 刪除檔案的數量
     *  + file              : 壓縮檔案內容
     *  + password          : 密碼
     *
     * 範例：
     *             輸入：
     *             path = %2F& src_file = abcd.zip & type = zip &sid= Mnw9lz8& total = 1 & file = 1:11
     *             輸出：
     *              成功 :
     *              {"success":1,"content":{"percent":0,"done":false},"pid":"MTUxODE5MDIzNzY5Mw=="}
     *              失敗 :
     *              {"success":UIConstants.LOGIN_REQUIRED,"error":1001,"error_msg":"無法存取檔案，請您是否有將其他程式打開該檔案？"}
     *
     * </pre>
     */

    public static final String getDeleteCompressedFile(String sid, String type, String path, int total, String password,
                                                       ArrayList<FileData> files, String src_file) {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "del_compression_list");
        params.put("sid", sid);
        params.put("path",path);
        params.put("src_file", src_file);

        params.put("total", files.size());

        String fileUids = "";
        for (int fileIndex = 0; fileIndex < files.size(); fileIndex++) {
            if (fileIndex == 0) {
                fileUids = files.get(fileIndex).getId();
            } else {
                fileUids = fileUids + "///" + files.get(fileIndex).getId();
            }
        }

        params.put("file", fileUids);
        params.put("password", password);
        return WebUtils.parseToQueryString(params);
    }

    /**
     * 查詢壓縮或解壓縮進度
     *
     * @param pid ID of progress，舉例: 7.7TB/25TB- 30%。 ( 1: check bad 2: btrfs fs resize
     *            3: unsharing folder 4: raid assemble 5: recyle bin empty 6: del_compression_list
     *            7: compression_list 8: extract_file 9: compress_file 10: new folder 11: privilege
     *            12: rename 13: NAS copy 14: NAS move)
     * @return 以UTF-8 Encoder 的 Query String
     * <p>
     * <pre>
     *                       +---------------------+
     *                       |   API文件                   |
     *                       +---------------------+
     * 模組名稱 ：    compress.cgi
     * 功能說明 ：    查詢壓縮或解壓縮進度
     *
     * 參數：
     *  + sid               : 參考 登入模組
     *  + pid               : 查詢現在的 Progress ID
     * 輸出：
     *              成功：
     *                          =檔案最原始大小       current_size=壓縮或解壓縮後的檔案大小
     *                          residue_size_time=剩餘時間   original_size
     *                      {
     *                          "success": 1,
     *                          "content": {
     *                              "percent": 5,
     *                              "done": true,
     *                              "total_size": 388538,
     *                              "current_size": 19426.9,
     *                              "residue_time": 143,
     *                              "current_file": "/percent5.txt",
     *                              "next_file": ""
     *                          },
     *                          "pid": "MTU5MjYyOTA4NDA5NA=="
     *                      }
     *              困為太小，無法解壓：
     *              {"success":0,"error":132,"error_msg":"無法存取 抽取檔案 錯誤訊息: Unable to decompress the file."}
     *              不存在 ：
     *              {"success":0,"error":134,"error_msg":"Can't find file. Please make sure it still exists."}
     * </pre>
     */
    public static final String getCompressFileStatus(String sid, String pid) {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "get_extract_compress_process");
        params.put("sid", sid);
        params.put("pid", pid);
        return WebUtils.parseToQueryString(params);
    }
    /**
     * 結束壓縮或解壓縮動作
     *
     * @param pid ID of progress，舉例: 7.7TB/25TB- 30%。 ( 1: check bad 2: btrfs fs resize
     *            3: unsharing folder 4: raid assemble 5: recyle bin empty 6: del_compression_list
     *            7: compression_list 8: extract_file 9: compress_file 10: new folder 11: privilege
     *            12: rename 13: NAS copy 14: NAS move)
     * @return 以UTF-8 Encoder 的 Query String
     * <p>
     * <pre>
     *                       +---------------------+
     *                       |   API文件                   |
     *                       +---------------------+
     * 模組名稱 ：    compress.cgi
     * 功能說明 ：    取消解壓縮
     *
     * 參數：
     *  + sid               : 參考 登入模組
     *  + pid               : 取消壓縮或解壓縮時的 Progress ID
     * 輸出：
     *              成功：
     *                      {"success":1}
     * </pre>
     */
    public static final String getStopCompressExtract(String sid, String pid) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("act", "stop_extract_compress");
        params.put("sid", sid);
        params.put("pid", pid);
        return WebUtils.parseToQueryString(params);
    }

    public final static String getFileListWithSplit(ArrayList<FileData> files) {
        return getFileListWithSplit(files, true);
    }

    public final static String getFileWithSplit(FileData file) {
        return getFileWithSplit(file, true);
    }

    /**
     * @param file     要處理的檔案
     * @param encoding 是否要 Encoder
     * @return 處理好多個檔案的內容
     */
    public final static String getFileListWithSplit(ArrayList<FileData> file, boolean encoding) {
        Map<String, Object> params = new HashMap<>();

        String files = "";
        for (FileData fileData : file) {
            if (!files.equals("")) {
                files = files + "%2F";
            }

            files = files + (encoding ? Utility.urlEncoder(fileData.getName()) : fileData.getName());
        }

        params.put("file", files);

        return WebUtils.parseToQueryString(params);
    }

    public final static String getFileWithSplit(FileData file, boolean encoding) {
        Map<String, Object> params = new HashMap<>();

        String files = "";

        files = files + (encoding ? Utility.urlEncoder(file.getName()) : file.getName());

        params.put("file", files);

        return WebUtils.parseToQueryString(params);
    }

    public final static String getRecycleRestoreParam(String sid, ArrayList<FileData> files, int option) {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "restore_files");
        params.put("sid", sid);
        String file = "";
        for(FileData data : files) {
            if (data.isChecked()) {
                if (file.equalsIgnoreCase("")) {
                    file = data.getId();
                } else {
                    file = file + "///" + data.getId();
                }
            }
        }
        params.put("file", file);
        params.put("option", option);

        return WebUtils.parseToQueryString(params);
    }

    public final static String getRecycleEmptyParam(String sid, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "empty");
        params.put("sid", sid);
        params.put("name", name);

        return WebUtils.parseToQueryString(params);
    }

    /**
     * Get file properties.
     *
     * @param sid      Session ID. (Required)
     * @param filePath The path of file you want to query. (Required,Single) Ex:
     *                 "/Public/ging/Cloudy.jpg"
     * @param path     The current path of file you want to query. (Required,Single)
     *                 Ex:"/Public/ging/"
     * @param total    The number (Restriction:1-100)
     * @return file properties list
     * <p>
     * <pre>
     *                               +--------------------+
     *                               |    API文件             |
     *                               +--------------------+
     * 模組名稱 ：                      檔案操作
     * 功能說明 ：                      一般取得檔案清單模組 ( files )
     *
     * 參數：
     * + sid                   ：    Session ID
     * + act                   ：    "get_properties" (Required)
     * + path                  ：檔案所在的路徑, Ex: "/Public/ging/" (Required,Single)
     * + file_path             ：取得檔案屬資料的路徑,Ex: "/Public/ging/Cloudy.jpg" (Required,Single)
     * + total                 ：限制取得檔案資料的數量, (Restriction:1-100) (Required)
     * + onlysize              ：以遞迴方式來取得檔案資料,1：相同路徑下的所有檔案和資料夾都要取得，0：不取得子資料夾 (Optional) (default is 0)
     * 範例：
     *                   輸入：file_path=/Download/test/11.txt & onlysize=0 & total=1
     *                   & path=/Download
     *  輸出：  {"success":1,"content":{"owner":"admin","size":"103.5
     *                  kB","type":"txt","disk":"Storage (RAID 1)",
     *
     *                  "permission":"rw","group":"administrators","md5":"",
     *
     *                  "files":["/Storage/Download/test/11.txt
     *                          "],"dirs":[],"name":"11.txt","access".
     *                          "time":"2017\/03\/04 14:15:23","modify":"2017\/03\/04
     *                         14:43:35"
     *                 }
     *   }
     *                   輸入：file_path=/Download/test/test1 & onlysize=1 & total=1 & path=/Download
     *                   輸出：  {"dirs":["/Storage/Download/test/test1/未命名資料夾 (3)",
     *                  "/Storage/Download/test/test1/未命名資料夾 (4)",
     *                  "/Storage/Download/test/test1/未命名資料夾 (5)",
     *
     *                  "/Storage/Download/test/test1/centos (2)"],"access time":"2017/02/11
     *                      17:10:07", "modify time":"2017/02/20
     *                     16:23:34","name":"test","disk":"Storage
     *                      (RAID5)","size":"180.8 kB","files":
     *                         [],"group":"administrators","permission":"rw",
     *
     *
     *                          "total":63,"type":"folder","owner":"admin"}
     *               注意：
     *                若是資料夾，無形中會被 dirs 切割成多筆， total就會是 dirs 的數量
     *           * </pre>
     */
    public static final String getFilePropertiesParam(String sid, String filePath, String path, int total) {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "get_properties");
        params.put("sid", sid);
        params.put("path", path);
        params.put("total", String.valueOf(total));

        try {
            params.put("file_path", URLEncoder.encode(filePath, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return WebUtils.parseToQueryString(params);
    }

    /**
     * Get file properties progress. (Execute after calling getFilePropertiesParam)
     *
     * @param sid Session ID. (Required)
     * @param pid Unique ID. (Required)
     * @return file properties list
     * <p>
     * <pre>
     *                                       +--------------------+
     *                                       |    API文件             |
     *                                       +--------------------+
     * 模組名稱 ：                              檔案操作
     * 功能說明 ：                              一般取得檔案清單模組 ( files )
     *
     * 參數：
     * + sid                           ：Session ID
     * + act                           ：要使用的動作名稱(Required)
     * + pid                           ：取得屬性回應後會有 PID(Required)
     *                              範例：   輸入：pid = XXXXXXX & sid =  MTExODAxMjM0NTY3ODk=
     *               <p>
     *                              若回應  成功 : ----> "total_size": 996467, "progress_percent":
     *                              97%,"current_path": "B.txt"
     *                              失敗 : ----> "success":0, "error":134, "error_msg":"找不到檔案，請確定存在"
     *                              "success":0, "error":135, "error_msg":"無法存取檔案，請您是否有將其他程式打開該檔案？"
     *  輸出：
     *   {"success":1,"content": {"percent": 53,"done": true,"total_dir": 0,  //
     *                          有多少資料夾，該欄為 0 會被拿起來使用
     *  "total_size": 6560026361,                   // 總共加總所有檔案大小（包含有查詢屬性的路徑）
     *  "total_file": 66,                          //
     *                          在所選的路徑中總共有多少幾個檔案（仍研究那欄才有內容）
     *  "current_size": 3484057297,               //
     *                          目前算到那個檔案的大小（自網頁一直查詢進度會看到一直進步）
     *  "current_dir":
     *  "residue_time": 0,                          //
     *                          剩餘完成時間 這欄常為 0 ，若呼叫進度如是經歷則會更新這欄
     *  "current_file": "/Storage/photograph/DSC03262.TTF", //
     *                          目前算到那個檔名？
     *  "current_path":
     *  "next_file": "/Storage/photograph/DSC03261.TTF"  //
     *                          下一個檔名會是【否則 next_file Path 不會是空字元】
     *          },"pid": "MTAwMTE5"
     *  }
     * </pre>
     */
    public static final String getFilePropertiesProgressParam(String sid, String pid) {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "get_properties_progress");
        params.put("sid", sid);
        params.put("pid", pid);

        return WebUtils.parseToQueryString(params);
    }


}
