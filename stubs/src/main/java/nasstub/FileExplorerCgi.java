// Part of the stand-in for the NAS box's CGI API: fileExplorer/fileExplorer.cgi (listing, folders,
// rename, delete, copy/move, zip compress/extract, properties, an image's and a video's size,
// search, favourites, recycle bin, share links), settings/recyclebin.cgi and the task monitor's
// taskMonitor/taskmonitor.cgi.
package nasstub;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipFile;

/**
 * Answers file-explorer, recycle-bin and task-monitor requests against the stub's disk for the
 * session's account, resolving paths through NasServer.resolve and reporting them through
 * disk.pathOf. Delete, copy and move do their work inside the request that starts them and create
 * a job only to be reported, so their progress act always answers done. Compress and extract keep
 * their pending files or zip entries in job.data, and each get_extract_compress_process request
 * handles one of them; a compress writes its archive only when the last file is taken. Search and
 * properties store their results in a job that a later request reads and pages through. Favourites
 * live in one list shared by all accounts and guarded by its own lock, and share links sit in a
 * map keyed by a 16-character token.
 */
final class FileExplorerCgi {
    /** A favourite folder of one account. */
    private static final class Favorite {
        final String account;
        String path;
        String name;

        Favorite(String account, String path, String name) {
            this.account = account;
            this.path = path;
            this.name = name;
        }
    }

    /** A share link: its files and settings. */
    static final class Link {
        final List<File> files;
        final String password;
        final long expires;

        Link(List<File> files, String password, long expires) {
            this.files = files;
            this.password = password;
            this.expires = expires;
        }
    }

    private final NasServer s;
    private final Disk disk;
    private final List<Favorite> favorites = new ArrayList<>();
    final Map<String, Link> links = new ConcurrentHashMap<>();

    FileExplorerCgi(NasServer s) {
        this.s = s;
        this.disk = s.disk;
    }

    void handle(Req r) throws IOException {
        NasServer.Session ses = s.session(r);
        if (ses == null) return;
        String act = r.p("act");
        String acct = ses.account;
        switch (act == null ? "" : act) {
            case "file_list": fileList(r, acct); break;
            case "get_stat": getStat(r, acct); break;
            case "createdir": createDir(r, acct); break;
            case "rename": rename(r, acct); break;
            case "delete": delete(r, acct); break;
            case "copy": case "move": copyMove(r, acct, act.equals("move")); break;
            case "delete_progress": case "copy_progress": case "move_progress": progress(r); break;
            case "copy_cancel": case "stop_extract_compress": case "search_stop": stopJob(r); break;
            case "compress_file": compress(r, acct); break;
            case "extract_file": extract(r, acct); break;
            case "get_extract_compress_process": compressProgress(r); break;
            case "get_properties": properties(r, acct); break;
            case "get_basic": imageBasic(r, acct); break;
            case "get_all": videoAll(r, acct); break;
            case "get_properties_progress": propertiesProgress(r); break;
            case "search_advanced": search(r, acct); break;
            case "search_status": case "search_list": searchResult(r, acct); break;
            case "favorite_list": favoriteList(r, acct); break;
            case "add_favorite": addFavorite(r, acct); break;
            case "edit_favorite": editFavorite(r, acct); break;
            case "delete_favorites": deleteFavorites(r, acct); break;
            case "restore_files": restore(r, acct); break;
            case "empty": case "empty_my_home": empty(r, act.equals("empty_my_home") ? "home" : null); break;
            case "check_path": checkPath(r, acct); break;
            case "add_links": addLinks(r, acct); break;
            // As this box's settings answer: ddns.cgi's wan_ip gives an address, check_avail has no
            // DDNS name, get_cloud_id has an enabled cloud id (EZ-Connect).
            case "ck_sharelink_internet_option": r.ok("WAN", true, "ddns", false, "ezconnect", true); break;
            default: r.error(5301, "unexpected act");
        }
    }

    /** get_basic: an image's size and type, read from the file (what the JDK's ImageIO decodes). */
    private void imageBasic(Req r, String acct) throws IOException {
        File f = s.resolve(r.p("pvd_id", "path"), acct);
        java.awt.image.BufferedImage image = f == null || !f.isFile() ? null : javax.imageio.ImageIO.read(f);
        if (image == null) {
            r.error(5016, "not an image");
            return;
        }
        String name = f.getName();
        r.ok("width", image.getWidth(), "height", image.getHeight(),
                "mime_type", "image/" + name.substring(name.lastIndexOf('.') + 1).toLowerCase());
    }

    /** get_all: a video's size and length in seconds, read from its MP4 boxes (mvhd, the tracks' tkhd). */
    private void videoAll(Req r, String acct) throws IOException {
        File f = s.resolve(r.p("pvd_id", "path"), acct);
        if (f == null || !f.isFile()) {
            r.error(5028, "file does not exist");
            return;
        }
        byte[] b = Files.readAllBytes(f.toPath());
        long[] info = new long[3];
        mp4Boxes(b, 0, b.length, info);
        r.ok("width", info[0], "height", info[1], "duration", info[2]);
    }

    /** Walks the boxes in b[from, to): moov and trak hold others; info gets width, height, seconds. */
    private static void mp4Boxes(byte[] b, int from, int to, long[] info) {
        int at = from;
        while (at + 8 <= to) {
            long size = u32(b, at);
            String type = new String(b, at + 4, 4, StandardCharsets.ISO_8859_1);
            if (size < 8 || at + size > to) return;
            int body = at + 8;
            boolean v1 = (b[body] & 0xff) == 1;
            if (type.equals("moov") || type.equals("trak")) {
                mp4Boxes(b, body, (int) (at + size), info);
            } else if (type.equals("mvhd")) {
                long scale = u32(b, body + (v1 ? 20 : 12));
                long duration = v1 ? (u32(b, body + 24) << 32 | u32(b, body + 28)) : u32(b, body + 16);
                if (scale > 0) info[2] = duration / scale;
            } else if (type.equals("tkhd")) {
                int sizeAt = body + (v1 ? 88 : 76);
                long w = u32(b, sizeAt) >> 16, h = u32(b, sizeAt + 4) >> 16;
                if (w > 0 && h > 0) {
                    info[0] = w;
                    info[1] = h;
                }
            }
            at += (int) size;
        }
    }

    private static long u32(byte[] b, int i) {
        return ((b[i] & 0xffL) << 24) | ((b[i + 1] & 0xffL) << 16) | ((b[i + 2] & 0xffL) << 8) | (b[i + 3] & 0xffL);
    }

    /** Splits "a///b" lists; repeated parameters count too. */
    static List<String> list(Req r, String... names) {
        List<String> out = new ArrayList<>();
        for (String n : names) {
            for (String v : r.all(n)) for (String x : v.split("///")) if (!x.isEmpty()) out.add(x);
            if (!out.isEmpty()) break;
        }
        return out;
    }

    /** An absolute path ("/Share/x", "ezsync/uid") or a name under base. */
    private File res(String p, String base, String acct) {
        if (p.startsWith("/") || p.startsWith("ezsync/") || base == null || base.isEmpty()) return s.resolve(p, acct);
        return s.resolve(base + "/" + p, acct);
    }

    // ----- listing -----

    private void fileList(Req r, String acct) throws IOException {
        // node, or a path without a leading slash, may name a root list (share, external_share, ...)
        String path = r.p("path");
        String node = r.p("node");
        if (node == null) node = path == null || path.isEmpty() || path.equals("/") ? "share" : path;
        List<File> items;
        if (node.equals("share") || node.equals("share_folders")) {
            items = disk.shares();
        } else if (node.equals("external_share") || node.equals("virtual_share") || node.equals("cifs")) {
            items = new ArrayList<>(); // this box has no external, virtual or remote (CIFS) folders
        } else {
            File dir = s.resolve(path == null ? node : path, acct);
            if (dir == null || !dir.isDirectory()) {
                r.error(5028, "folder does not exist");
                return;
            }
            boolean hidden = r.b("show_hidden", false) || r.b("showhidden", false);
            items = Disk.children(dir, hidden);
            if (!r.b("showrecyclebin", true)) items.removeIf(f -> f.getName().equals(Disk.RECYCLE));
        }
        if (r.b("onlydir", false)) items.removeIf(f -> !f.isDirectory());
        String filter = r.p("filter", "search", "keyword");
        if (filter != null && !filter.isEmpty()) {
            String k = filter.toLowerCase();
            items.removeIf(f -> !f.getName().toLowerCase().contains(k));
        }
        items.sort(sorter(r));
        int all = items.size();
        int limit = r.i("limit", r.i("count", all));
        if (limit <= 0) limit = all; // -1: everything
        int start = Math.max(0, r.p("start") != null ? r.i("start", 0) : Math.max(0, r.i("page", 1) - 1) * limit);
        List<Object> data = new ArrayList<>();
        for (int i = start; i < Math.min(all, start + limit); i++) data.add(disk.info(items.get(i), acct));
        r.ok("all", all, "total", data.size(), "start", start, "limit", limit, "haslargefiles", false, "data", data);
    }

    /** Sort from sortway/dirway, sort/dir, or a JSON list [{"property":..,"direction":..}] in sort(s). */
    static Comparator<File> sorter(Req r) {
        String field = r.p("sortway", "sort_by");
        String dir = r.p("dirway", "dir", "order_by");
        for (String key : new String[]{"sorts", "sort"}) {
            String v = r.p(key);
            if (v == null) continue;
            if (v.trim().startsWith("[")) {
                try {
                    Map<?, ?> m = (Map<?, ?>) ((List<?>) Json.parse(v)).get(0);
                    if (m.get("property") != null) field = String.valueOf(m.get("property"));
                    if (m.get("direction") != null) dir = String.valueOf(m.get("direction"));
                } catch (RuntimeException ignored) {
                    // keep the plain fields
                }
            } else if (field == null) {
                field = v;
            }
        }
        return Disk.sorter(field, dir);
    }

    private void getStat(Req r, String acct) throws IOException {
        File f = s.resolve(r.p("path", "file_path"), acct);
        if (f == null || !f.exists()) {
            r.error(5028, "path does not exist");
            return;
        }
        r.ok("status", 0, "mnt_err", 0, "mnttime", f.lastModified() / 1000);
    }

    private void createDir(Req r, String acct) throws IOException {
        File parent = s.resolve(r.p("dest_path", "node", "path"), acct);
        String name = r.p("dest_folder", "name", "folder_name");
        if (parent == null || !parent.isDirectory()) {
            r.error(5028, "folder does not exist");
            return;
        }
        if (name == null || name.trim().isEmpty() || name.matches(".*[/\\\\<>|\"*?:].*")) {
            r.error(5027, "unable to create folder");
            return;
        }
        File d = new File(parent, name.trim());
        if (d.exists()) {
            r.error(5008, "name already exists");
            return;
        }
        if (!d.mkdir()) {
            r.error(5027, "unable to create folder");
            return;
        }
        r.ok("cls", 1, "id", disk.pathOf(d), "text", d.getName(), "type", 1, "path", disk.pathOf(d));
    }

    private void rename(Req r, String acct) throws IOException {
        File from, to;
        if (r.p("path1") != null && r.p("path2") != null) {
            from = s.resolve(r.p("path1"), acct);
            to = s.resolve(r.p("path2"), acct);
        } else {
            String base = r.p("path");
            String cur = r.p("current_filename");
            String tgt = r.p("target_filename", "name");
            from = cur == null ? null : res(cur.replaceAll("/+$", ""), base, acct);
            to = from == null || tgt == null ? null : new File(from.getParentFile(), tgt.trim());
        }
        if (from == null || !from.exists() || to == null) {
            r.error(5028, "path does not exist");
            return;
        }
        if (to.getName().isEmpty() || to.getName().matches(".*[/\\\\<>|\"*?:].*") || from.getParentFile() == null
                || disk.root.equals(from.getParentFile())) {
            r.error(5011, "unable to rename");
            return;
        }
        if (to.exists() && !to.getName().equalsIgnoreCase(from.getName())) {
            r.error(5008, "name already exists");
            return;
        }
        Files.move(from.toPath(), to.toPath());
        r.ok("pid", 0, "delway", 0, "path", disk.pathOf(to));
    }

    // ----- delete, copy, move -----

    /** Moves items to their share's recycle bin; items already there are removed for good. */
    private void delete(Req r, String acct) throws IOException {
        List<String> names = list(r, "file", "path");
        String base = r.p("file") != null ? r.p("path") : null;
        NasServer.Job job = s.newJob("delete", acct);
        boolean recycled = false;
        for (String n : names) {
            File f = res(n, base, acct);
            if (f == null || !f.exists() || disk.root.equals(f.getParentFile())) {
                s.jobs.remove(job.pid);
                r.error(5018, "unable to delete " + n);
                return;
            }
            File share = disk.shareOf(f);
            if (share != null && !share.getName().startsWith(".") && !disk.inRecycle(f) && !r.b("real_delete", false)) {
                File bin = new File(share, Disk.RECYCLE);
                File dst = new File(bin, share.toPath().relativize(f.toPath()).toString());
                if (dst.exists()) dst = Disk.unique(dst.getParentFile(), dst.getName());
                Disk.move(f, dst);
                recycled = true;
            } else {
                Disk.delete(f);
            }
            job.file = f.getName();
            job.src = disk.pathOf(f.getParentFile());
        }
        r.ok("pid", job.pid, "delway", recycled ? 1 : 0);
    }

    private void copyMove(Req r, String acct, boolean move) throws IOException {
        List<String> names = list(r, "file", "src_file");
        String base = r.p("src_path");
        if (names.isEmpty()) {
            names = list(r, "src_path");
            base = null;
        }
        File dest = s.resolve(r.p("dest_path", "destination", "dest"), acct);
        int overwrite = r.i("overwrite", 0);
        if (dest == null || !dest.isDirectory()) {
            r.error(5028, "destination does not exist");
            return;
        }
        List<File> srcs = new ArrayList<>();
        for (String n : names) {
            File f = res(n, base, acct);
            if (f == null || !f.exists()) {
                r.error(5028, "path does not exist: " + n);
                return;
            }
            if (Disk.within(f, dest)) {
                r.error(5019, "destination lies in the source");
                return;
            }
            srcs.add(f);
        }
        NasServer.Job job = s.newJob(move ? "move" : "copy", acct);
        job.dest = r.p("dest_path", "destination", "dest");
        for (File f : srcs) {
            job.src = disk.pathOf(f.getParentFile());
            job.file = f.getName();
            if (move && dest.equals(f.getParentFile())) continue;
            File t = Disk.target(dest, f.getName(), overwrite);
            if (t == null) continue; // name taken and not overwritten: skipped
            if (move) Disk.move(f, t); else Disk.copy(f, t);
        }
        r.ok("pid", job.pid);
    }

    private void progress(Req r) throws IOException {
        NasServer.Job j = s.job(r);
        if (j == null) {
            r.error(5028, "no such job");
            return;
        }
        r.ok("pid", j.pid, "progress", 1, "finished", true, "transmit_rate", 0, "file", j.file,
                "status", "done");
    }

    private void stopJob(Req r) throws IOException {
        NasServer.Job j = s.job(r);
        if (j != null) j.canceled = true;
        r.ok("pid", j == null ? 0 : j.pid);
    }

    // ----- compress and extract (zip) -----

    private static boolean noPassword(String pw) {
        return pw == null || pw.isEmpty() || pw.equals("-1") || pw.equals("null");
    }

    private void compress(Req r, String acct) throws IOException {
        String base = r.p("path", "src_path");
        List<File> srcs = new ArrayList<>();
        for (String n : list(r, "file", "files")) {
            File f = res(n, base, acct);
            if (f == null || !f.exists()) {
                r.error(5028, "path does not exist: " + n);
                return;
            }
            srcs.add(f);
        }
        if (srcs.isEmpty()) {
            r.error(5028, "nothing to compress");
            return;
        }
        if (!noPassword(r.p("password"))) {
            r.error(5011, "password-protected archives are not supported");
            return;
        }
        String destParam = r.p("dest_path", "destination", "dest");
        File dest = destParam == null ? srcs.get(0).getParentFile() : s.resolve(destParam, acct);
        String name = r.p("target_filename", "name");
        if (dest != null && !dest.isDirectory()) { // the destination names the archive itself
            name = dest.getName();
            dest = dest.getParentFile();
        }
        if (dest == null || !dest.isDirectory()) {
            r.error(5028, "destination does not exist");
            return;
        }
        if (name == null || name.isEmpty()) name = (srcs.size() == 1 ? srcs.get(0).getName() : dest.getName()) + ".zip";
        // A name given without the archive type's ending gets it (the app sends the bare name and the type).
        String type = r.p("type");
        if (type != null && !type.isEmpty() && !name.toLowerCase().endsWith("." + type.toLowerCase())) name = name + "." + type;
        // The archive is always a zip, so other archive endings become .zip.
        name = name.replaceAll("(?i)\\.(7z|rar|tar|tar\\.gz|tgz|gz|bz2|xz)$", ".zip");
        int mode = r.i("mode", r.i("overwrite", 1));
        File archive = Disk.target(dest, name, mode == 2 ? 0 : mode == 3 ? 3 : 1);
        if (archive == null) {
            r.error(5008, "archive name already exists");
            return;
        }
        NasServer.Job job = s.newJob("compress", acct);
        job.file = archive.getName();
        job.path = disk.pathOf(archive.getParentFile());
        job.src = disk.pathOf(srcs.get(0).getParentFile());
        job.dest = job.path;
        // As an extract: each progress request takes one more of the files; the archive is written
        // when the last is taken, so a stopped compress leaves none.
        job.data = new Object[] {srcs, new ArrayList<>(srcs), srcs.size(), archive};
        r.ok("pid", job.pid);
    }

    private void extract(Req r, String acct) throws IOException {
        String base = r.p("path");
        String src = r.p("src_file", "file");
        File zip = src == null ? null : res(src, base, acct);
        if (zip == null || !zip.isFile()) {
            r.error(5028, "archive does not exist");
            return;
        }
        if (!noPassword(r.p("password"))) {
            r.error(5603, "password-protected archives are not supported");
            return;
        }
        byte[] head = new byte[4];
        try (InputStream in = Files.newInputStream(zip.toPath())) {
            if (in.read(head) < 4 || head[0] != 'P' || head[1] != 'K') {
                r.error(5011, "only zip archives can be extracted");
                return;
            }
        }
        String destParam = r.p("dest_path", "destination", "dest");
        File dest = destParam == null || destParam.isEmpty() ? zip.getParentFile() : s.resolve(destParam, acct);
        if (dest == null) {
            r.error(5028, "destination does not exist");
            return;
        }
        dest.mkdirs();
        NasServer.Job job = s.newJob("extract", acct);
        job.file = zip.getName();
        job.path = disk.pathOf(dest);
        job.src = disk.pathOf(zip.getParentFile());
        job.dest = job.path;
        // The extract runs as a task: each progress request unpacks one more entry, so a client
        // sees it advance and can stop it part way (what is unpacked by then stays).
        List<String> left = new ArrayList<>();
        try (ZipFile z = new ZipFile(zip, StandardCharsets.UTF_8)) {
            z.stream().forEach(e -> left.add(e.getName()));
        }
        job.data = new Object[] {zip, left, left.size(), dest, r.b("overwrite", false)};
        r.ok("pid", job.pid, "dest_path", job.path);
    }

    @SuppressWarnings("unchecked")
    private static void writeArchive(List<?> srcs, File archive) throws IOException {
        File tmp = File.createTempFile("nasstub", ".zip");
        try (OutputStream out = new FileOutputStream(tmp)) {
            Disk.zip((List<File>) srcs, out);
        }
        Disk.move(tmp, archive);
    }

    private void compressProgress(Req r) throws IOException {
        NasServer.Job j = s.job(r);
        if (j == null) {
            r.error(5028, "no such job");
            return;
        }
        int percent = 100;
        if (j.data instanceof Object[]) { // one entry (extract) or file (compress) a request
            Object[] st = (Object[]) j.data;
            List<?> left = (List<?>) st[1];
            synchronized (left) {
                if (!j.canceled && !left.isEmpty()) {
                    Object next = left.remove(0);
                    if (j.kind.equals("extract")) Disk.unzip((File) st[0], (File) st[3], (Boolean) st[4], (String) next);
                    else if (left.isEmpty()) writeArchive((List<?>) st[0], (File) st[3]);
                }
                int n = (Integer) st[2];
                percent = n == 0 ? 100 : 100 * (n - left.size()) / n;
            }
        }
        r.ok("pid", j.pid, "state", j.canceled || percent == 100 ? "ending" : "running", "msg", j.canceled ? "canceled" : "", "percent", percent,
                "filename", j.file, "path", j.path);
    }

    // ----- properties -----

    private void properties(Req r, String acct) throws IOException {
        String base = r.p("path");
        List<String> names = list(r, "file_path", "file");
        if (names.isEmpty() && base != null) names = List.of(base);
        List<Object> files = new ArrayList<>();
        for (String n : names) {
            File f = res(n, n.startsWith("/") ? null : base, acct);
            if (f == null || !f.exists()) {
                r.error(5005, "unable to obtain property");
                return;
            }
            long[] t = Disk.times(f);
            int[] counts = new int[2];
            count(f, counts);
            files.add(Json.obj("file_name", f.getName(), "file_size", Disk.size(f), "files", counts[0],
                    "folder", counts[1], "at", Disk.time(t[0]), "ct", Disk.time(t[1]), "mt", Disk.time(t[2])));
        }
        NasServer.Job job = s.newJob("properties", acct);
        job.data = files;
        r.ok("pid", job.pid);
    }

    private static void count(File f, int[] c) {
        if (!f.isDirectory()) return;
        for (File x : Disk.children(f, true)) {
            c[x.isDirectory() ? 1 : 0]++;
            count(x, c);
        }
    }

    private void propertiesProgress(Req r) throws IOException {
        NasServer.Job j = s.job(r);
        if (j == null || !(j.data instanceof List)) {
            r.error(5005, "unable to obtain property");
            return;
        }
        r.ok("status", "done", "total", ((List<?>) j.data).size(), "files", j.data);
    }

    // ----- search -----

    private void search(Req r, String acct) throws IOException {
        String key = r.p("keyword", "key", "search_key");
        String where = r.p("path1", "path");
        if (key == null || key.isEmpty()) {
            r.error(5303, "keyword is empty");
            return;
        }
        List<File> roots = new ArrayList<>();
        if (where == null || where.isEmpty() || where.equals("/") || where.equals("share")) {
            roots.addAll(disk.shares());
        } else {
            File d = s.resolve(where, acct);
            if (d == null || !d.isDirectory()) {
                r.error(5028, "folder does not exist");
                return;
            }
            roots.add(d);
        }
        String glob = key.toLowerCase().contains("*") || key.contains("?")
                ? key.toLowerCase().replace(".", "\\.").replace("*", ".*").replace("?", ".") : null;
        List<File> hits = new ArrayList<>();
        for (File d : roots) walk(d, key.toLowerCase(), glob, hits);
        NasServer.Job job = s.newJob("search", acct);
        job.data = hits;
        job.path = "search" + job.pid;
        r.ok("pid", job.pid);
    }

    private static void walk(File dir, String key, String glob, List<File> hits) {
        for (File f : Disk.children(dir, false)) {
            String n = f.getName().toLowerCase();
            if (glob != null ? n.matches(glob) : n.contains(key)) hits.add(f);
            if (f.isDirectory() && hits.size() < 10000) walk(f, key, glob, hits);
        }
    }

    @SuppressWarnings("unchecked")
    private void searchResult(Req r, String acct) throws IOException {
        NasServer.Job j = s.job(r);
        String list = r.p("list", "searchlist");
        if (j == null && list != null) {
            for (NasServer.Job x : s.jobs.values()) if (list.equals(x.path)) j = x;
        }
        if (j == null || !(j.data instanceof List)) {
            r.error(5028, "no such search");
            return;
        }
        List<File> hits = new ArrayList<>((List<File>) j.data);
        hits.removeIf(f -> !f.exists());
        hits.sort(sorter(r));
        int limit = Math.max(0, r.i("limit", 500));
        int start = r.p("start") != null ? r.i("start", 0) : Math.max(0, r.i("page", 1) - 1) * limit;
        List<Object> datas = new ArrayList<>();
        for (int i = start; i < Math.min(hits.size(), start + limit); i++) {
            File f = hits.get(i);
            long[] t = Disk.times(f);
            String p = disk.pathOf(f);
            datas.add(Json.obj("text", f.getName(), "path", p, "filename_hex", Disk.hex(f.getName()),
                    "file_path_hex", Disk.hex(p), "is_dir", f.isDirectory() ? 1 : 0, "folder", f.isDirectory() ? 1 : 0,
                    "filesize", f.isDirectory() ? 0 : f.length(), "type", f.isDirectory() ? "dir" : Disk.ext(f.getName()),
                    "owner", acct, "group", "users", "permission", f.canWrite() ? 777 : 555,
                    "access", f.canWrite() ? 1 : 0, "access_permission", f.canWrite() ? 8191 : 1,
                    "at", Disk.time(t[0]), "ct", Disk.time(t[1]), "mt", Disk.time(t[2]), "worm_lock_state", 0));
        }
        r.ok("pid", j.pid, "searchlist", j.path, "all", hits.size(), "total", datas.size(), "overlimit", 0,
                "status", j.canceled ? "stop" : "done", "datas", datas);
    }

    // ----- favourites -----

    private void favoriteList(Req r, String acct) throws IOException {
        List<Object> data = new ArrayList<>();
        synchronized (favorites) {
            for (Favorite f : favorites) {
                if (!f.account.equals(acct)) continue;
                File d = s.resolve(f.path, acct);
                data.add(Json.obj("name", f.name, "link_to", f.path, "is_dir", d != null && d.isDirectory(),
                        "is_exist", d != null && d.exists(), "access_permission", d != null && d.canWrite() ? 8191 : 1));
            }
        }
        r.ok("All", data.size(), "total", data.size(), "data", data);
    }

    private Favorite favorite(String acct, String path) {
        String p = path == null ? null : path.replaceAll("/+$", "");
        for (Favorite f : favorites) if (f.account.equals(acct) && f.path.equals(p)) return f;
        return null;
    }

    private void addFavorite(Req r, String acct) throws IOException {
        String path = r.p("path", "link_to", "file", "folder_path");
        File d = s.resolve(path, acct);
        if (d == null || !d.isDirectory()) {
            r.error(5028, "folder does not exist");
            return;
        }
        synchronized (favorites) {
            if (favorite(acct, disk.pathOf(d)) != null) {
                r.error(5041, "already a favourite");
                return;
            }
            String name = r.p("name");
            favorites.add(new Favorite(acct, disk.pathOf(d), name == null || name.isEmpty() ? d.getName() : name));
        }
        r.ok();
    }

    private void editFavorite(Req r, String acct) throws IOException {
        synchronized (favorites) {
            Favorite f = favorite(acct, r.p("path", "link_to", "file", "folder_path"));
            String name = r.p("name", "new_name");
            if (f == null || name == null || name.isEmpty()) {
                r.error(5041, "no such favourite");
                return;
            }
            f.name = name;
        }
        r.ok();
    }

    private void deleteFavorites(Req r, String acct) throws IOException {
        synchronized (favorites) {
            List<String> paths = list(r, "path", "link_to", "file", "folder_path");
            List<Favorite> gone = new ArrayList<>();
            for (String p : paths) {
                // The tab's remove (DialogChoiceListener 11) names the favourite as listed
                Favorite f = favorite(acct, p);
                for (Favorite n : favorites) if (f == null && n.account.equals(acct) && n.name.equals(p)) f = n;
                if (f == null) {
                    r.error(5041, "no such favourite: " + p);
                    return;
                }
                gone.add(f);
            }
            favorites.removeAll(gone);
        }
        r.ok();
    }

    // ----- recycle bin -----

    /** Moves items out of "<share>/#recycle/..." back to "<share>/..."; option 1 overwrites, else keeps both. */
    private void restore(Req r, String acct) throws IOException {
        int option = r.i("option", 1);
        for (String n : list(r, "file", "path")) {
            File f = s.resolve(n, acct);
            if (f == null || !f.exists() || !disk.inRecycle(f)) {
                r.error(5016, "unable to restore " + n);
                return;
            }
            File share = disk.shareOf(f);
            File bin = new File(share, Disk.RECYCLE);
            File back = new File(share, bin.toPath().relativize(f.toPath()).toString());
            if (back.exists()) back = option == 1 ? Disk.target(back.getParentFile(), back.getName(), 1)
                    : Disk.unique(back.getParentFile(), back.getName());
            Disk.move(f, back);
        }
        r.ok();
    }

    /** Empties the recycle bin of the share named by name/path (or of "home"). */
    private void empty(Req r, String share) throws IOException {
        String name = share != null ? share : r.p("name", "path", "share");
        File sh = name == null ? null : disk.file(name);
        if (sh != null) sh = disk.shareOf(sh) == null ? sh : disk.shareOf(sh);
        if (sh == null || !sh.isDirectory()) {
            r.error(5015, "no such share");
            return;
        }
        File bin = new File(sh, Disk.RECYCLE);
        for (File f : Disk.children(bin, true)) Disk.delete(f);
        r.ok();
    }

    /** settings/recyclebin.cgi: act=empty with the share's name. */
    void recycleBinCgi(Req r) throws IOException {
        if (s.session(r) == null) return;
        if ("empty".equals(r.p("act"))) empty(r, null); else r.error(5301, "unexpected act");
    }

    private void checkPath(Req r, String acct) throws IOException {
        File f = s.resolve(r.p("path", "pathname", "file_path"), acct);
        r.ok("exist", f != null && f.exists(), "is_dir", f != null && f.isDirectory());
    }

    // ----- share links -----

    private void addLinks(Req r, String acct) throws IOException {
        List<File> files = new ArrayList<>();
        for (String n : list(r, "path", "file_path", "file")) {
            File f = s.resolve(n, acct);
            if (f == null || !f.exists()) {
                r.error(5028, "path does not exist: " + n);
                return;
            }
            files.add(f);
        }
        if (files.isEmpty()) {
            r.error(5028, "nothing to share");
            return;
        }
        String token = s.token().substring(0, 16);
        String pw = r.p("password");
        long expires = expiry(r.i("datetype", 2), r.p("end_date"));
        links.put(token, new Link(files, pw == null || pw.isEmpty() ? null : pw, expires));
        String base = "http://" + r.ex.getLocalAddress().getAddress().getHostAddress() + ":" + s.port();
        List<Object> data = new ArrayList<>();
        for (File f : files) data.add(Json.obj("url_link", base + "/share/" + token, "file_path", disk.pathOf(f)));
        String until = expires == Long.MAX_VALUE ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(expires));
        r.ok("data", data, "expiration", until, "expiration_date", until);
    }

    /** datetype 0: "days-hours" from now; 1: "month-day-year-hh-mm"; other: never. */
    private static long expiry(int type, String end) {
        try {
            String[] p = end == null ? new String[0] : end.split("-");
            if (type == 0 && p.length >= 2) {
                return System.currentTimeMillis() + (Long.parseLong(p[0]) * 24 + Long.parseLong(p[1])) * 3600_000L;
            }
            if (type == 1 && p.length >= 3) {
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.set(Integer.parseInt(p[2]), Integer.parseInt(p[0]) - 1, Integer.parseInt(p[1]),
                        p.length > 3 ? Integer.parseInt(p[3]) : 23, p.length > 4 ? Integer.parseInt(p[4]) : 59, 59);
                return c.getTimeInMillis();
            }
        } catch (NumberFormatException ignored) {
            // fall through: no expiry
        }
        return Long.MAX_VALUE;
    }

    // ----- task monitor -----

    /** A job's name in the task list, as the app's task monitor labels it (Copy, Move, Decompress, ...). */
    static String monitorName(String kind) {
        switch (kind) {
            case "extract": return "Decompress";
            case "copy": case "move": case "compress": case "delete":
                return Character.toUpperCase(kind.charAt(0)) + kind.substring(1);
            default: return kind;
        }
    }

    /**
     * taskMonitor/taskmonitor.cgi: task_list and remove_task over this box's jobs. A job's status
     * is "ended" or "canceled", the words the app's task monitor sorts by (running, ended,
     * canceled, warning, error).
     */
    void taskMonitor(Req r) throws IOException {
        NasServer.Session ses = s.session(r);
        if (ses == null) return;
        String act = r.p("act");
        if ("task_list".equals(act)) {
            List<Object> data = new ArrayList<>();
            for (NasServer.Job j : new ArrayList<>(s.jobs.values())) {
                if (!j.account.equals(ses.account) || j.kind.equals("search") || j.kind.equals("properties")) continue;
                data.add(Json.obj("app_name", "fileExplorer", "task", monitorName(j.kind), "pid", (int) j.pid, "unique_id", (int) j.pid,
                        "status", j.canceled ? "canceled" : "ended", "progress", 100, "byte_rate", 0, "can_cancel", false,
                        "src_dir", j.src, "dest_dir", j.dest, "error", j.error, "has_error_list", false,
                        "msg", j.file, "event_time", (int) j.time, "user", j.account));
            }
            data.sort(Comparator.comparing(m -> -((Number) ((Map<?, ?>) m).get("pid")).intValue()));
            r.ok("total", data.size(), "data", data);
        } else if ("remove_task".equals(act)) {
            List<String> ids = new ArrayList<>();
            for (String k : new String[]{"pid", "pids", "unique_id", "unique_ids"}) {
                for (String v : r.all(k)) for (String x : v.split(",")) if (!x.isBlank()) ids.add(x.trim());
            }
            int removed = 0;
            for (String id : ids) {
                try {
                    if (s.jobs.remove(Long.parseLong(id)) != null) removed++;
                } catch (NumberFormatException ignored) {
                    // not a job id
                }
            }
            r.ok("removed", removed);
        } else {
            r.error(5301, "unexpected act");
        }
    }
}
