// Part of the stand-in for the NAS box's CGI API: fileExplorer/download.cgi (download with Range,
// thumbnail, preview_img), fileExplorer/upload.cgi, apps/photogallery/pgupload.cgi and the
// /share/<token> pages that share links point at.
package nasstub;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class TransferCgi {
    private final NasServer s;
    /** file_uuid -> path of photos already auto-uploaded, so a repeat is not stored twice. */
    private final Map<String, String> photoUuids = new ConcurrentHashMap<>();

    TransferCgi(NasServer s) {
        this.s = s;
    }

    // ----- download.cgi -----

    void download(Req r) throws IOException {
        NasServer.Session ses = s.session(r);
        if (ses == null) return;
        String act = r.p("act");
        if ("thumbnail".equals(act) || "preview_img".equals(act)) {
            File f = s.resolve(r.p("path", "file"), ses.account);
            int side = "thumbnail".equals(act) ? Disk.side(r.p("preferred_short_side_length"), 128)
                    : Math.min(r.i("width", 200), r.i("height", 200));
            thumbnail(r, f, side);
            return;
        }
        if (!"download".equals(act)) {
            r.error(5301, "unexpected act");
            return;
        }
        String base = r.p("path");
        List<String> names = FileExplorerCgi.list(r, "file");
        List<File> files = new ArrayList<>();
        if (names.isEmpty() && base != null) names = List.of(base);
        for (String n : names) {
            File f = n.startsWith("/") || base == null ? s.resolve(n, ses.account) : s.resolve(base + "/" + n, ses.account);
            if (f == null || !f.exists()) {
                r.error(5028, "file does not exist: " + n);
                return;
            }
            files.add(f);
        }
        send(r, files);
    }

    void thumbnail(Req r, File f, int side) throws IOException {
        byte[] jpg = Disk.thumbnail(f, side);
        if (jpg == null) {
            r.error(5008, "no thumbnail for this file");
            return;
        }
        r.send(200, "image/jpeg", jpg);
    }

    /** One file: as it is, with Range; several files or a folder: one zip. */
    void send(Req r, List<File> files) throws IOException {
        if (files.size() == 1 && files.get(0).isFile()) {
            sendFile(r, files.get(0), s.downloadGate);
            return;
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        Disk.zip(files, bo);
        String name = (files.size() == 1 ? files.get(0).getName() : "download") + ".zip";
        r.ex.getResponseHeaders().set("Content-Disposition", disposition(name));
        r.send(200, "application/zip", bo.toByteArray());
    }

    static String disposition(String name) {
        return "attachment; filename*=UTF-8''" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** Streams a file; a "Range: bytes=a-b" header gives 206 with that part; a gate holds it after 64 KB. */
    static void sendFile(Req r, File f, java.util.concurrent.CountDownLatch gate) throws IOException {
        long len = f.length();
        long from = 0, to = len - 1;
        int status = 200;
        String range = r.header("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] ab = range.substring(6).split("-", 2);
            try {
                if (ab[0].isEmpty()) {
                    from = Math.max(0, len - Long.parseLong(ab[1]));
                } else {
                    from = Long.parseLong(ab[0]);
                    if (ab.length > 1 && !ab[1].isEmpty()) to = Math.min(len - 1, Long.parseLong(ab[1]));
                }
            } catch (NumberFormatException e) {
                from = 0;
            }
            if (from >= len && len > 0) {
                r.ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                r.send(416, "application/json", Json.write(Json.obj("success", false, "error_code", 5028,
                        "error_msg", "range not satisfiable")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            status = 206;
            r.ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
        }
        r.ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        r.ex.getResponseHeaders().set("Content-Disposition", disposition(f.getName()));
        try (InputStream in = new FileInputStream(f)) {
            in.skipNBytes(from);
            r.stream(status, "application/octet-stream", in, Math.max(0, to - from + 1), gate);
        }
    }

    // ----- upload.cgi -----

    /** The file part: the one named "original" when several are sent, else the first with a file name. */
    static Req.Part pick(Req r) {
        for (Req.Part p : r.parts) if ("original".equals(p.name)) return p;
        for (Req.Part p : r.parts) if (p.filename != null) return p;
        return r.parts.isEmpty() ? null : r.parts.get(0);
    }

    static String partName(Req r, Req.Part p, String... params) {
        String n = r.p(params);
        if (n == null || n.isEmpty()) n = p.filename;
        if ((n == null || n.isEmpty()) && p.name != null && !p.name.equals("file")) n = p.name;
        if (n == null) return null;
        n = n.replace('\\', '/');
        return n.substring(n.lastIndexOf('/') + 1);
    }

    /** Writes the part's bytes as dir/name under an overwrite choice; null when skipped. */
    static File store(File dir, String name, byte[] data, int overwrite, long mtime) throws IOException {
        File t = Disk.target(dir, name, overwrite);
        if (t == null) return null;
        Files.write(t.toPath(), data);
        if (mtime > 0) t.setLastModified(mtime < 100_000_000_000L ? mtime * 1000 : mtime);
        return t;
    }

    static int overwrite(String v) {
        if (v == null) return 1;
        switch (v) {
            case "0": case "2": case "false": return 0;
            case "3": return 3;
            default: return 1;
        }
    }

    void upload(Req r) throws IOException {
        NasServer.Session ses = s.session(r);
        if (ses == null) return;
        File dir = s.resolve(r.p("path", "dest_path", "destination"), ses.account);
        if (dir == null || !dir.isDirectory()) {
            r.error(5028, "folder does not exist");
            return;
        }
        Req.Part p = pick(r);
        String name = p == null ? null : partName(r, p, "filename", "file_name", "name", "custom_name");
        if (name == null || name.isEmpty()) {
            r.error(5005, "no file in the request");
            return;
        }
        File t = store(dir, name, p.data, overwrite(r.p("overwrite")), r.l("mtime", 0));
        r.ok("path", s.disk.pathOf(t == null ? new File(dir, name) : t), "skipped", t == null, "size", p.data.length);
    }

    // ----- pgupload.cgi -----

    /**
     * act=uploadFile stores into folderId; act=autoUploadFile stores into
     * /home/&lt;account&gt;/Photos/MobileBackup/&lt;device&gt;, once per file_uuid.
     */
    void photoUpload(Req r) throws IOException {
        NasServer.Session ses = s.session(r);
        if (ses == null) return;
        String act = r.p("act");
        Req.Part p = pick(r);
        String name = p == null ? null : partName(r, p, "fileName");
        if (name == null || name.isEmpty()) {
            r.error(5005, "no file in the request");
            return;
        }
        File dir;
        int ow;
        if ("uploadFile".equals(act)) {
            dir = s.resolve(r.p("folderId"), ses.account);
            ow = "true".equals(r.p("overwrite")) ? 1 : 3;
        } else if ("autoUploadFile".equals(act)) {
            String uuid = r.p("file_uuid");
            if (uuid != null && photoUuids.containsKey(uuid) && s.disk.file(photoUuids.get(uuid)) != null
                    && s.disk.file(photoUuids.get(uuid)).exists()) {
                r.ok("path", photoUuids.get(uuid), "duplicate", true);
                return;
            }
            String device = r.p("device");
            dir = s.disk.file("/home/" + ses.account + "/Photos/MobileBackup/"
                    + (device == null || device.isEmpty() ? "device" : device.replace('/', '_')));
            if (dir != null) dir.mkdirs();
            ow = 3;
        } else {
            r.error(5301, "unexpected act");
            return;
        }
        if (dir == null || !dir.isDirectory()) {
            r.error(5028, "folder does not exist");
            return;
        }
        String size = r.p("size");
        if (size != null && !size.isEmpty() && !size.equals(String.valueOf(p.data.length))) {
            r.error(5018, "size does not match the file received");
            return;
        }
        File t = store(dir, name, p.data, ow, r.l("mtime", 0));
        String path = s.disk.pathOf(t);
        if (r.p("file_uuid") != null) photoUuids.put(r.p("file_uuid"), path);
        r.ok("path", path);
    }

    // ----- share links -----

    void sharedLink(Req r, String token) throws IOException {
        FileExplorerCgi.Link link = s.explorer.links.get(token.replaceAll("/.*", ""));
        if (link == null || link.expires < System.currentTimeMillis()) {
            r.send(404, "application/json", Json.write(Json.obj("success", false, "error_code", 5028,
                    "error_msg", "link does not exist or has expired")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (link.password != null && !link.password.equals(r.p("password"))) {
            r.send(403, "application/json", Json.write(Json.obj("success", false, "error_code", 5603,
                    "error_msg", "password is incorrect")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<File> files = new ArrayList<>();
        for (File f : link.files) if (f.exists()) files.add(f);
        if (files.isEmpty()) {
            r.error(5028, "shared files no longer exist");
            return;
        }
        send(r, files);
    }
}
