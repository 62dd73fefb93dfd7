package unnamed;

/**
 * Outcome of a local file operation (create folder, rename, delete, search, share link): a status
 * word ("success", "error", "loading"), and with it the data, or the error code and message. The
 * file is the entry the operation was about (a rename names the file being renamed).
 */
public final class FileResult {
    public final String status;
    public final int code;
    public final String message;
    public Object data;
    public Object file;

    public FileResult(String status) {
        this.status = status;
        this.code = 0;
        this.message = null;
    }

    public FileResult(int code, String message) {
        this.status = "error";
        this.code = code;
        this.message = message;
    }

    public static FileResult success(Object data) {
        FileResult result = new FileResult("success");
        result.data = data;
        return result;
    }

    public boolean isSuccess() {
        return "success".equals(status);
    }

    public boolean isError() {
        return "error".equals(status);
    }

    public boolean isLoading() {
        return "loading".equals(status);
    }
}
