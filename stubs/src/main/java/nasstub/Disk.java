// Part of the stand-in for the NAS box's CGI API: the served folder (each top-level folder is one
// share), file entries as the app reads them, and the copy, delete, zip and thumbnail work.
package nasstub;

import javax.imageio.ImageIO;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

final class Disk {
    /** Name of the recycle bin folder kept at the top of each share. */
    static final String RECYCLE = "#recycle";

    final File root;

    Disk(File root) {
        this.root = root;
    }

    /** "/Public/a/b", "Public/a/b/" -> the file under the root; null for "..", empty or hidden top. */
    File file(String path) {
        if (path == null) return null;
        List<String> segs = new ArrayList<>();
        for (String s : path.replace('\\', '/').split("/")) {
            if (s.isEmpty() || s.equals(".")) continue;
            if (s.equals("..")) return null;
            segs.add(s);
        }
        if (segs.isEmpty() || segs.get(0).startsWith(".")) return null;
        File f = root;
        for (String s : segs) f = new File(f, s);
        return f;
    }

    /** The share-relative path of a file: "/Public/a/b". */
    String pathOf(File f) {
        String rel = root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
        return "/" + rel;
    }

    /** The share (top-level folder) a file lives in, or null for the root itself. */
    File shareOf(File f) {
        File p = f;
        while (p != null && p.getParentFile() != null && !p.getParentFile().equals(root)) p = p.getParentFile();
        return p != null && root.equals(p.getParentFile()) ? p : null;
    }

    boolean inRecycle(File f) {
        File share = shareOf(f);
        return share != null && f.toPath().startsWith(new File(share, RECYCLE).toPath());
    }

    /** Top-level folders not starting with a dot, by name. */
    List<File> shares() {
        File[] fs = root.listFiles(f -> f.isDirectory() && !f.getName().startsWith("."));
        List<File> l = new ArrayList<>(fs == null ? List.of() : Arrays.asList(fs));
        l.sort(Comparator.comparing(f -> f.getName().toLowerCase()));
        return l;
    }

    static List<File> children(File dir, boolean hidden) {
        File[] fs = dir.listFiles();
        List<File> l = new ArrayList<>();
        if (fs != null) for (File f : fs) if (hidden || !f.getName().startsWith(".")) l.add(f);
        return l;
    }

    /** Folders first, then by the field the app names (name, type/filetype, size/filesize, mt). */
    static Comparator<File> sorter(String field, String dir) {
        String f = field == null ? "name" : field.toLowerCase();
        Comparator<File> c;
        if (f.contains("size")) c = Comparator.comparingLong(Disk::size);
        else if (f.equals("mt") || f.contains("time") || f.contains("date")) c = Comparator.comparingLong(File::lastModified);
        else if (f.contains("type")) c = Comparator.comparing((File x) -> ext(x.getName())).thenComparing(x -> x.getName().toLowerCase());
        else c = Comparator.comparing(x -> x.getName().toLowerCase());
        if ("desc".equalsIgnoreCase(dir)) c = c.reversed();
        return Comparator.comparing((File x) -> x.isDirectory() ? 0 : 1).thenComparing(c);
    }

    static String ext(String name) {
        int i = name.lastIndexOf('.');
        return i <= 0 ? "" : name.substring(i + 1).toLowerCase();
    }

    static String hex(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(ms));
    }

    static long[] times(File f) {
        try {
            BasicFileAttributes a = Files.readAttributes(f.toPath(), BasicFileAttributes.class);
            return new long[]{a.lastAccessTime().toMillis(), a.creationTime().toMillis(), a.lastModifiedTime().toMillis()};
        } catch (IOException e) {
            return new long[]{f.lastModified(), f.lastModified(), f.lastModified()};
        }
    }

    static long size(File f) {
        if (f.isFile()) return f.length();
        long n = 0;
        for (File c : children(f, true)) n += size(c);
        return n;
    }

    /** One entry as the share-folder screens read it (ShareFolderFile's keys). */
    Map<String, Object> info(File f, String owner) {
        boolean dir = f.isDirectory();
        long[] t = times(f);
        String path = pathOf(f);
        boolean shareRoot = root.equals(f.getParentFile());
        boolean recycleRoot = f.getName().equals(RECYCLE) && f.getParentFile() != null && root.equals(f.getParentFile().getParentFile());
        boolean subdirs = dir && children(f, false).stream().anyMatch(File::isDirectory);
        return Json.obj(
                "filename", f.getName(), "filename_hex", hex(f.getName()),
                "file_path", path, "file_path_hex", hex(path),
                "physical_path", "/volume1" + path, "is_dir", dir ? 1 : 0,
                "file_size", dir ? 0 : f.length(), "extension_type", dir ? "dir" : ext(f.getName()),
                "modify_time", time(t[2]), "modify_time_second", t[2] / 1000,
                "access_time", time(t[0]), "access_time_second", t[0] / 1000,
                "change_time", time(t[1]), "change_time_second", t[1] / 1000,
                "owner", owner, "group", "users",
                "file_permission", (f.canRead() ? "r" : "-") + (f.canWrite() ? "w" : "-") + (dir || f.canExecute() ? "x" : "-"),
                "access_permission", f.canWrite() ? 8191 : 1, "exist_subdir", subdirs ? 1 : 0,
                "enabled_acl", false, "item_type", recycleRoot ? 8 : 1,
                "share_folder_type", shareRoot ? "share" : "", "alias", shareRoot ? f.getName() : "",
                "status", 0, "volume", 1, "recycled", inRecycle(f), "file_system", "ext4",
                "is_under_cifs_drive", false, "is_under_encrypted_share", 0,
                "enable_worm", 0, "worm_lock_state", 0);
    }

    // ----- changes -----

    /**
     * Where an item named name lands in dir under an overwrite choice: 1 replaces, 3 picks a free
     * name, and 0 or 2 skip (null) when the name is taken.
     */
    static File target(File dir, String name, int overwrite) throws IOException {
        File t = new File(dir, name);
        if (!t.exists()) return t;
        if (overwrite == 1) {
            delete(t);
            return t;
        }
        if (overwrite == 3) return unique(dir, name);
        return null;
    }

    /** "a.txt" -> "a (1).txt", "a (2).txt", ... the first name not taken in dir. */
    static File unique(File dir, String name) {
        File t = new File(dir, name);
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; t.exists(); i++) t = new File(dir, base + " (" + i + ")" + ext);
        return t;
    }

    static void copy(File src, File dst) throws IOException {
        if (src.isDirectory()) {
            if (!dst.isDirectory() && !dst.mkdirs()) throw new IOException("mkdir " + dst);
            for (File c : children(src, true)) copy(c, new File(dst, c.getName()));
        } else {
            File p = dst.getParentFile();
            if (p != null) p.mkdirs();
            Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        }
    }

    static void move(File src, File dst) throws IOException {
        File p = dst.getParentFile();
        if (p != null) p.mkdirs();
        try {
            Files.move(src.toPath(), dst.toPath());
        } catch (IOException e) {
            copy(src, dst);
            delete(src);
        }
    }

    static void delete(File f) throws IOException {
        if (f.isDirectory()) for (File c : children(f, true)) delete(c);
        Files.deleteIfExists(f.toPath());
    }

    /** True when b is a or lies under a. */
    static boolean within(File a, File b) {
        return b.toPath().normalize().startsWith(a.toPath().normalize());
    }

    // ----- zip -----

    static void zip(List<File> sources, OutputStream out) throws IOException {
        try (ZipOutputStream z = new ZipOutputStream(out, StandardCharsets.UTF_8)) {
            for (File s : sources) zipAdd(z, s, s.getName());
        }
    }

    private static void zipAdd(ZipOutputStream z, File f, String name) throws IOException {
        if (f.isDirectory()) {
            z.putNextEntry(new ZipEntry(name + "/"));
            z.closeEntry();
            for (File c : children(f, true)) zipAdd(z, c, name + "/" + c.getName());
            return;
        }
        ZipEntry e = new ZipEntry(name);
        e.setTime(f.lastModified());
        z.putNextEntry(e);
        try (InputStream in = new FileInputStream(f)) {
            in.transferTo(z);
        }
        z.closeEntry();
    }

    /**
     * Unpacks a zip's entry named only (every entry when only is null) into dir; returns the number
     * of entries written. Names leaving dir are refused.
     */
    static int unzip(File zipFile, File dir, boolean overwrite, String only) throws IOException {
        int n = 0;
        try (ZipInputStream z = new ZipInputStream(new FileInputStream(zipFile), StandardCharsets.UTF_8)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (only != null && !only.equals(e.getName())) continue;
                File out = new File(dir, e.getName());
                if (!within(dir, out)) throw new IOException("bad entry " + e.getName());
                if (e.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                if (out.exists() && !overwrite) continue;
                out.getParentFile().mkdirs();
                try (OutputStream o = new FileOutputStream(out)) {
                    z.transferTo(o);
                }
                if (e.getTime() > 0) out.setLastModified(e.getTime());
                n++;
            }
        }
        return n;
    }

    // ----- images -----

    static boolean isImage(String name) {
        return List.of("jpg", "jpeg", "jpe", "png", "gif", "bmp", "wbmp").contains(ext(name));
    }

    /** A JPEG whose short side is at most shortSide pixels, or null when the file is no image. */
    static byte[] thumbnail(File f, int shortSide) {
        if (f == null || !f.isFile() || !isImage(f.getName())) return null;
        try {
            BufferedImage img = ImageIO.read(f);
            if (img == null) return null;
            int w = img.getWidth(), h = img.getHeight();
            double scale = Math.min(1.0, shortSide / (double) Math.max(1, Math.min(w, h)));
            int tw = Math.max(1, (int) Math.round(w * scale)), th = Math.max(1, (int) Math.round(h * scale));
            BufferedImage out = new BufferedImage(tw, th, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(img, 0, 0, tw, th, null);
            g.dispose();
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ImageIO.write(out, "jpg", bo);
            return bo.toByteArray();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** "le128" -> 128, "1080" -> 1080; def when absent or unreadable. */
    static int side(String s, int def) {
        if (s == null) return def;
        String d = s.replaceAll("[^0-9]", "");
        return d.isEmpty() ? def : Integer.parseInt(d);
    }
}
