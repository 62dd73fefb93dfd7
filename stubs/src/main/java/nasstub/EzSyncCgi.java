// Part of the stand-in for the NAS box's CGI API: backupRestore/ezsync.cgi and ezsync_upload.cgi,
// the per-account EzSync folder (kept under <root>/.ezsync/<account>) with its recycle bin.
package nasstub;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Serves the EzSync acts for each account from a folder tree on the stub's disk. Each account has
 * a Store that hands out numeric uids by path relative to its folder: "1" is the top of the tree
 * and new uids count up from 101. Store.moved keeps each uid on its item through renames and
 * moves. handle() runs device_login before anything else, then checks the setUp flag, then finds
 * the account from a signed-in device's client_id or else from the session, and dispatches by act.
 * A delete moves the item into a fresh numbered slot under recycle and records in origin the
 * folder it came from, which restore reads to put it back. Emptying the bin creates a job whose
 * data holds the slots still left, and each progress request for that job deletes one more.
 */
final class EzSyncCgi {
    static final String ROOT = "1";

    /** One account's EzSync folder: files/ (the tree) and recycle/<id>/<item> (deleted items). */
    final class Store {
        final File dir;
        final File files;
        final File recycle;
        final Map<String, String> relByUid = new ConcurrentHashMap<>();
        final Map<String, String> uidByRel = new ConcurrentHashMap<>();
        /** recycle/<id> -> the files/... folder the item was deleted from. */
        final Map<String, String> origin = new ConcurrentHashMap<>();

        Store(String account) {
            dir = new File(new File(s.disk.root, ".ezsync"), account);
            files = new File(dir, "files");
            recycle = new File(dir, "recycle");
            files.mkdirs();
            recycle.mkdirs();
            relByUid.put(ROOT, "files");
            uidByRel.put("files", ROOT);
        }

        String rel(File f) {
            return dir.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
        }

        synchronized String uid(File f) {
            String rel = rel(f);
            if (rel.equals("recycle")) return ROOT;
            return uidByRel.computeIfAbsent(rel, k -> {
                String id = String.valueOf(ids.incrementAndGet());
                relByUid.put(id, k);
                return id;
            });
        }

        /** The file of a uid; the root for "1", "root", "0" or empty; null when unknown. */
        File file(String uid) {
            if (uid == null || uid.isEmpty() || uid.equals("root") || uid.equals("0")) uid = ROOT;
            String rel = relByUid.get(uid);
            return rel == null ? null : new File(dir, rel);
        }

        boolean inRecycle(File f) {
            return Disk.within(recycle, f) && !f.equals(recycle);
        }

        /** Keeps uids on their items after a rename or move. */
        synchronized void moved(File from, File to) {
            String a = rel(from), b = rel(to);
            for (String rel : new ArrayList<>(uidByRel.keySet())) {
                if (rel.equals(a) || rel.startsWith(a + "/")) {
                    String id = uidByRel.remove(rel);
                    String nr = b + rel.substring(a.length());
                    uidByRel.put(nr, id);
                    relByUid.put(id, nr);
                }
            }
        }

        void move(File from, File to) throws IOException {
            Disk.move(from, to);
            moved(from, to);
        }

        /** The parent's uid: the root for the top of the tree and for recycle/<id>/<item>. */
        String parentUid(File f) {
            File p = f.getParentFile();
            if (p.equals(files) || (p.getParentFile() != null && p.getParentFile().equals(recycle))) return ROOT;
            return uid(p);
        }

        /** The items in a folder of the tree, or, for the recycle root, the deleted items. */
        List<File> children(File folder) {
            if (!folder.equals(recycle)) return Disk.children(folder, false);
            List<File> l = new ArrayList<>();
            for (File slot : Disk.children(recycle, true)) l.addAll(Disk.children(slot, true));
            return l;
        }

        Map<String, Object> entry(File f, Device d) {
            boolean dir = f.isDirectory();
            String ext = Disk.ext(f.getName()); // sent with its dot, as EzSyncFile.getFileExtension reads it
            long[] t = Disk.times(f);
            return Json.obj("uid", uid(f), "name", f.getName(), "createdtime", t[1] / 1000,
                    "modifiedtime", t[2] / 1000, "parent", parentUid(f), "size", dir ? 0 : f.length(),
                    "deleted", inRecycle(f), "type", dir ? "folder" : "file", "version", 1,
                    "version_time", t[2] / 1000, "hash", dir ? "" : NasServer.sha(f.length() + "/" + f.lastModified()).substring(0, 32),
                    "extension", ext.isEmpty() ? "" : "." + ext, "device_uid", d == null ? 0 : d.uid, "device_name", d == null ? "" : d.name,
                    "device_type", d == null ? "" : d.type, "device_ip", d == null ? "" : d.ip);
        }
    }

    /** A device signed in with device_login. */
    static final class Device {
        final String clientId;
        final String account;
        final int uid;
        final String name;
        final String type;
        final String ip;
        final long time = System.currentTimeMillis() / 1000;

        Device(String clientId, String account, int uid, String name, String type, String ip) {
            this.clientId = clientId;
            this.account = account;
            this.uid = uid;
            this.name = name;
            this.type = type;
            this.ip = ip;
        }
    }

    private final NasServer s;
    private final AtomicLong ids = new AtomicLong(100);
    private final AtomicLong slots = new AtomicLong();
    private final Map<String, Store> stores = new ConcurrentHashMap<>();
    private final Map<String, Device> devices = new ConcurrentHashMap<>();

    /** False while EzSync is not set up on the box (NasServer.setEzSyncSetUp). */
    volatile boolean setUp = true;

    EzSyncCgi(NasServer s) {
        this.s = s;
    }

    Store store(String account) {
        return stores.computeIfAbsent(account, Store::new);
    }

    /** The account of a request: by client_id (device_login) or by sid; else an error 5000 reply. */
    private String account(Req r) throws IOException {
        String cid = r.p("client_id");
        if (cid != null && !cid.isEmpty()) {
            Device d = devices.get(cid);
            if (d == null || !s.passwords.containsKey(d.account)) {
                r.error(5000, "device is not signed in");
                return null;
            }
            return d.account;
        }
        NasServer.Session ses = s.session(r);
        return ses == null ? null : ses.account;
    }

    void handle(Req r) throws IOException {
        String act = r.p("act");
        if (act == null) act = "";
        if (act.equals("device_login")) {
            deviceLogin(r);
            return;
        }
        if (!setUp) {
            r.error(5015, "EzSync is not set up");
            return;
        }
        String acct = account(r);
        if (acct == null) return;
        Store st = store(acct);
        Device dev = devices.get(r.p("client_id") == null ? "" : r.p("client_id"));
        switch (act) {
            case "device_logout":
                devices.remove(r.p("client_id"));
                r.ok();
                return;
            case "list_folder": list(r, st, dev, false); return;
            case "list_recycle_bin_folder": list(r, st, dev, true); return;
            case "list_parent": case "list_recycle_bin_parent": parents(r, st, dev); return;
            case "create_folder": createFolder(r, st, dev); return;
            case "delete": delete(r, st); return;
            case "move_and_merge": moveAndMerge(r, st); return;
            case "update_matadata": updateMetadata(r, st, dev); return;
            case "restore_file_from_recycle_bin": restore(r, st); return;
            case "remove_file_from_recycle_bin": {
                File f = st.file(r.p("uid"));
                if (f == null || !st.inRecycle(f)) {
                    r.error(5028, "not in the recycle bin");
                    return;
                }
                Disk.delete(f);
                r.ok();
                return;
            }
            case "remove_all_file_from_recycle_bin": case "clean_recycle_bin": {
                // The emptying runs as a task: each progress request removes one more deleted
                // item, so a client sees it advance and can stop it part way.
                List<File> left = new ArrayList<>(Disk.children(st.recycle, true));
                NasServer.Job job = s.newJob("clean_recycle_bin", acct);
                job.data = new Object[] {left, left.size()};
                r.ok("task_id", job.pid, "total_count", left.size());
                return;
            }
            case "get_clean_recycle_bin_progress": {
                NasServer.Job job = s.job(r.p("uid") != null ? withPid(r, r.p("uid")) : r);
                if (job == null || !(job.data instanceof Object[])) {
                    r.error(5005, "task does not exist");
                    return;
                }
                Object[] state = (Object[]) job.data;
                @SuppressWarnings("unchecked") List<File> left = (List<File>) state[0];
                int n = (Integer) state[1];
                synchronized (left) {
                    if (!job.canceled && !left.isEmpty()) {
                        File slot = left.remove(0);
                        Disk.delete(slot);
                        st.origin.remove(st.rel(slot));
                    }
                }
                r.ok("total_count", n, "deleted", n - left.size(), "start_time", job.time, "spend_time", 0,
                        "remaining_time", left.size(), "running", !job.canceled && !left.isEmpty(), "errno", false);
                return;
            }
            case "cancel_clean_recycle_bin": {
                // Only an emptying this account started can be stopped; anything else is no task.
                NasServer.Job job = r.p("uid") != null ? s.job(withPid(r, r.p("uid"))) : null;
                if (job == null || !job.kind.equals("clean_recycle_bin") || !job.account.equals(acct)) {
                    r.error(5005, "task does not exist");
                    return;
                }
                job.canceled = true;
                r.ok("task_id", job.pid);
                return;
            }
            case "get_setting": setting(r, st); return;
            case "download": download(r, st); return;
            default: r.error(5301, "unexpected act");
        }
    }

    /** Lets a uid parameter name a job, for the progress acts that send the task id as uid. */
    private static Req withPid(Req r, String pid) {
        r.params.put("pid", List.of(pid));
        return r;
    }

    private void deviceLogin(Req r) throws IOException {
        NasServer.Session ses = s.session(r);
        if (ses == null) return;
        String name = r.p("device_name");
        String type = r.p("device_type");
        Device d = new Device(s.token(), ses.account, devices.size() + 1, name == null ? "" : name,
                type == null ? "" : type, r.ex.getRemoteAddress().getAddress().getHostAddress());
        devices.put(d.clientId, d);
        Map<String, Object> info = Json.obj("client_id", d.clientId, "user", d.account, "time", d.time, "valid", true,
                "device_name", d.name, "device_uid", String.valueOf(d.uid), "device_type", d.type, "device_ip", d.ip);
        r.ok("client_id", d.clientId, "device_id", String.valueOf(d.uid), "user_id", d.account, "user", d.account,
                "display_user_name", d.account, "device_info", info);
    }

    private File folder(Req r, Store st, boolean recycle) {
        String uid = r.p("uid", "parent", "folder");
        if (recycle && (uid == null || uid.isEmpty() || uid.equals(ROOT) || uid.equals("root") || uid.equals("0"))) return st.recycle;
        return st.file(uid);
    }

    private void list(Req r, Store st, Device dev, boolean recycle) throws IOException {
        File dir = folder(r, st, recycle);
        if (dir == null || !dir.isDirectory()) {
            r.error(5028, "folder does not exist");
            return;
        }
        String key = r.p("search_key", "keyword", "filter");
        List<File> items = new ArrayList<>();
        if (key != null && !key.isEmpty() && r.b("recursive", false)) walk(st, dir, key.toLowerCase(), items);
        else items.addAll(st.children(dir));
        if (key != null && !key.isEmpty()) items.removeIf(f -> !f.getName().toLowerCase().contains(key.toLowerCase()));
        if ("folder".equals(r.p("type"))) items.removeIf(f -> !f.isDirectory());
        items.sort(Disk.sorter(r.p("sort_by", "sort"), r.p("order_by", "order")));
        int limit = Math.max(0, r.i("limit", 1000));
        int start = r.p("start") != null ? r.i("start", 0) : Math.max(0, r.i("page", 1) - 1) * limit;
        List<Object> data = new ArrayList<>();
        for (int i = start; i < Math.min(items.size(), start + limit); i++) data.add(st.entry(items.get(i), dev));
        r.ok("data", data, "total_count", items.size(), "has_more", start + limit < items.size());
    }

    private static void walk(Store st, File dir, String key, List<File> out) {
        for (File f : st.children(dir)) {
            if (f.getName().toLowerCase().contains(key)) out.add(f);
            if (f.isDirectory()) walk(st, f, key, out);
        }
    }

    /** The chain from the top of the tree (root excluded) down to the item itself. */
    private void parents(Req r, Store st, Device dev) throws IOException {
        File f = st.file(r.p("uid"));
        if (f == null || !f.exists()) {
            r.error(5028, "item does not exist");
            return;
        }
        List<Object> chain = new ArrayList<>();
        for (File p = f; p != null && !p.equals(st.files) && !p.equals(st.recycle)
                && !(p.getParentFile() != null && p.getParentFile().equals(st.recycle)); p = p.getParentFile()) {
            chain.add(0, st.entry(p, dev));
        }
        r.ok("data", chain, "total_count", chain.size());
    }

    private void createFolder(Req r, Store st, Device dev) throws IOException {
        File parent = st.file(r.p("parent", "uid"));
        String name = r.p("name");
        if (parent == null || !parent.isDirectory() || st.inRecycle(parent)) {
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
        d.mkdir();
        Map<String, Object> e = st.entry(d, dev);
        r.ok("uid", e.get("uid"), "data", e);
    }

    /**
     * To the recycle bin, which this box keeps (get_setting's recycle_bin_enable); an item already
     * there is removed for good. real_delete=true is what every delete sends (the app's, and the
     * older app's under its recycle-bin setting too), so it does not pass the recycle bin by.
     */
    private void delete(Req r, Store st) throws IOException {
        for (String uid : ids(r, "uid")) {
            File f = st.file(uid);
            if (f == null || !f.exists() || f.equals(st.files)) {
                r.error(5028, "item does not exist");
                return;
            }
            if (st.inRecycle(f)) {
                Disk.delete(f);
                continue;
            }
            File slot;
            do slot = new File(st.recycle, String.valueOf(slots.incrementAndGet())); while (slot.exists());
            st.origin.put(st.rel(slot), st.rel(f.getParentFile()));
            st.move(f, new File(slot, f.getName()));
        }
        r.ok();
    }

    private static List<String> ids(Req r, String... names) {
        List<String> out = new ArrayList<>();
        for (String n : names) for (String v : r.all(n)) for (String x : v.split("[,;]|///")) if (!x.isBlank()) out.add(x.trim());
        return out;
    }

    /** Moves items into a folder; folders of the same name are merged, files of the same name kept apart. */
    private void moveAndMerge(Req r, Store st) throws IOException {
        File target = st.file(r.p("target", "target_uid", "dest", "parent"));
        if (target == null || !target.isDirectory() || st.inRecycle(target)) {
            r.error(5028, "target folder does not exist");
            return;
        }
        List<String> uids = ids(r, "move_list", "uid_list", "uids", "uid", "file");
        for (String uid : uids) {
            File f = st.file(uid);
            if (f == null || !f.exists()) {
                r.error(5028, "item does not exist");
                return;
            }
            if (Disk.within(f, target)) {
                r.error(5019, "target lies in the source");
                return;
            }
        }
        for (String uid : uids) merge(st, st.file(uid), target);
        r.ok();
    }

    private void merge(Store st, File f, File target) throws IOException {
        if (f.getParentFile().equals(target)) return;
        File t = new File(target, f.getName());
        if (t.isDirectory() && f.isDirectory()) {
            for (File c : Disk.children(f, true)) merge(st, c, t);
            Disk.delete(f);
        } else {
            st.move(f, t.exists() ? Disk.unique(target, f.getName()) : t);
        }
    }

    /** Body {"file": {uid, name, parent, modifiedtime}}: renames, moves or retimes one item. */
    @SuppressWarnings("unchecked")
    private void updateMetadata(Req r, Store st, Device dev) throws IOException {
        Map<String, Object> m = null;
        for (String text : new String[]{r.p("file", "data", "json"), r.bodyText()}) {
            if (text == null || !text.trim().startsWith("{")) continue;
            Object o = Json.parse(text);
            if (o instanceof Map) {
                m = (Map<String, Object>) o;
                if (m.get("file") instanceof Map) m = (Map<String, Object>) m.get("file");
                break;
            }
        }
        File f = m == null ? null : st.file(String.valueOf(m.get("uid")));
        if (f == null || !f.exists()) {
            r.error(5028, "item does not exist");
            return;
        }
        String name = m.get("name") == null ? f.getName() : String.valueOf(m.get("name"));
        File parent = m.get("parent") == null ? f.getParentFile() : st.file(String.valueOf(m.get("parent")));
        if (parent == null || !parent.isDirectory() || name.isEmpty() || name.contains("/")) {
            r.error(5028, "target does not exist");
            return;
        }
        File to = new File(parent, name);
        if (!to.equals(f)) {
            if (to.exists() && !to.getName().equalsIgnoreCase(f.getName())) {
                String c = r.p("conflict_act");
                if ("overwrite".equals(c) || "replace".equals(c)) Disk.delete(to);
                else if ("rename".equals(c) || "keep_both".equals(c)) to = Disk.unique(parent, name);
                else {
                    r.error(5008, "name already exists");
                    return;
                }
            }
            st.move(f, to);
        }
        Object mt = m.get("modifiedtime");
        if (mt instanceof Number && ((Number) mt).longValue() > 0) to.setLastModified(((Number) mt).longValue() * 1000);
        r.ok("data", st.entry(to, dev));
    }

    private void restore(Req r, Store st) throws IOException {
        for (String uid : ids(r, "uid")) {
            File f = st.file(uid);
            if (f == null || !st.inRecycle(f)) {
                r.error(5016, "not in the recycle bin");
                return;
            }
            // recycle/<id>/<item>/<rest...> goes back to <origin of id>/<item>/<rest...>
            String rel = st.rel(f);
            String[] seg = rel.split("/", 3);
            String slot = seg[0] + "/" + seg[1];
            String orig = st.origin.getOrDefault(slot, "files");
            File back = new File(new File(st.dir, orig), rel.substring(slot.length() + 1));
            back.getParentFile().mkdirs();
            if (back.exists()) {
                if ("replace".equals(r.p("conflict_act"))) Disk.delete(back);
                else back = Disk.unique(back.getParentFile(), back.getName());
            }
            st.move(f, back);
            File slotDir = new File(st.dir, slot);
            if (Disk.children(slotDir, true).isEmpty()) {
                Disk.delete(slotDir);
                st.origin.remove(slot);
            }
        }
        r.ok();
    }

    private void setting(Req r, Store st) throws IOException {
        File root = s.disk.root;
        long free = Math.min(Integer.MAX_VALUE, root.getUsableSpace());
        long total = Math.min(Integer.MAX_VALUE, root.getTotalSpace());
        Map<String, Object> progress = Json.obj("task_id", 0, "size", 0, "total_size", 0, "count", 0, "total_count", 0,
                "start_time", 0, "spend_time", 0, "remaining_time", 0, "running", false, "error_code", 0, "status", "done");
        Map<String, Object> m = new LinkedHashMap<>(Json.obj("success", true, "volume", 1, "volume_list", List.of(1),
                "max_file_version", 32, "file_version_keep_time", 0, "log_max_number", 10000, "log_keep_time", 0,
                "log_number", 0, "recycle_bin_enable", true, "recycle_bin_keep_time", 30,
                "volume_progress", progress, "welcome", false,
                "mountPath", List.of(Json.obj("path", "/volume1", "availableBytes", free, "totalBytes", total)),
                "used_size", Disk.size(st.files)));
        r.json(m);
    }

    /**
     * download=false with a preferred short side gives a thumbnail; otherwise the file (a folder as
     * zip). An item of the recycle bin is served only to a request that says so (recycle_bin=true).
     */
    private void download(Req r, Store st) throws IOException {
        File f = st.file(r.p("uid"));
        if (f == null || !f.exists() || (st.inRecycle(f) && !r.b("recycle_bin", false))) {
            r.error(5028, "item does not exist");
            return;
        }
        if (!r.b("download", true) && r.p("preferred_short_side_length") != null) {
            s.transfer.thumbnail(r, f, Disk.side(r.p("preferred_short_side_length"), 128));
            return;
        }
        s.transfer.send(r, List.of(f));
    }

    /** ezsync_upload.cgi act=ui_upload: stores the part as name in the folder parent (a uid). */
    void upload(Req r) throws IOException {
        String acct = account(r);
        if (acct == null) return;
        Store st = store(acct);
        File dir = st.file(r.p("parent"));
        if (dir == null && r.p("parent") != null) {
            File byPath = new File(st.files, r.p("parent"));
            dir = Disk.within(st.files, byPath) ? byPath : null;
            if (dir != null) dir.mkdirs();
        }
        if (dir == null || !dir.isDirectory() || st.inRecycle(dir)) {
            r.error(5028, "folder does not exist");
            return;
        }
        Req.Part p = TransferCgi.pick(r);
        String name = p == null ? null : TransferCgi.partName(r, p, "name");
        if (name == null || name.isEmpty()) {
            r.error(5005, "no file in the request");
            return;
        }
        File t = TransferCgi.store(dir, name, p.data, 1, r.l("modifiedtime", 0));
        Map<String, Object> e = st.entry(t, devices.get(r.p("client_id") == null ? "" : r.p("client_id")));
        r.ok("uid", e.get("uid"), "data", e);
    }
}
