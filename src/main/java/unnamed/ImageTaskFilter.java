/*
 * Decides whether an upload item may go ahead. Its file name must match one of
 * ImageFormats.ALL_IMAGE_EXTENSIONS. Its path must not match a path registered for the same
 * account/target pair. The NAS version must pass AppUtils.isVersionNewer against 4.2.6.A000, and
 * AVIF-type names also need 5.1.3.R000. registerTask and addEntry fill the static taskMap that
 * checkCompatibility reads, so a path is blocked only after it has been registered; nothing here
 * removes entries.
 */
package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class ImageTaskFilter {
    /**
     * Key is the length of accountKey, a colon, accountKey and then targetKey, so different
     * account/target pairs never share a key.
     */
    public static final HashMap taskMap = new HashMap();

    /**
     * The item must be non-null. entity may be null, which sends a null version into every version
     * test.
     */
    public static final boolean isTaskAllowed(NasInfoEntity entity, UploadItem task) {
        ni2.f(task, "task");
        return checkCompatibility(entity, task.getFileName(), task.getAccountKey(), task.getTargetKey(), task.getPath());
    }

    public static final boolean checkCompatibility(NasInfoEntity entity, String fileName, String accountKey, String targetKey, String path) {
        ArrayList extensions = ImageFormats.ALL_IMAGE_EXTENSIONS;
        Iterator extensionIterator = extensions.iterator();
        String matchedExtension;
        // A null file name fails the test on every pass, so the loop runs out, matchedExtension
        // stays null and the result is false.
        do {
            if (!extensionIterator.hasNext()) {
                matchedExtension = null;
                break;
            }

            matchedExtension = (String)extensionIterator.next();
        } while(fileName == null || !gk5.g(fileName, matchedExtension, true));

        boolean allowed;
        result: {
            if (matchedExtension != null) {
                StringBuilder builder;
                blocked: {
                    builder = new StringBuilder();
                    // String.valueOf turns a null account key into "null", giving a key such as
                    // "4:null" plus the target. addEntry never stores such a key, so a null
                    // account is never blocked.
                    builder.append(String.valueOf(accountKey).length());
                    builder.append(':');
                    builder.append(accountKey);
                    builder.append(targetKey);
                    ArrayList registeredPaths = (ArrayList)taskMap.get(builder.toString());
                    if (registeredPaths != null) {
                        for(Iterator pathIterator = registeredPaths.iterator(); pathIterator.hasNext(); ) {
                            String registeredPath = (String)pathIterator.next();
                            // One matching registered path is enough to leave the block with
                            // allowed false. A null path never matches.
                            if (path != null && gk5.m(path, registeredPath, false)) {
                                break blocked;
                            }
                        }
                    }

                    // When this check is false, control falls out of the block to allowed = false,
                    // the same result as a blocked path.
                    if (AppUtils.isVersionNewer("4.2.6.A000", entity != null ? entity.getVersion() : null)) {
                        builder = new StringBuilder();
                        int dotIndex = zj5.z(fileName, '.', 0, 6);
                        // A negative index leaves the name empty, so the AVIF test is skipped and
                        // the result is true.
                        if (dotIndex >= 0 && dotIndex + 1 <= fileName.length()) {
                            fileName = fileName.substring(dotIndex + 1);
                            ni2.e(fileName, "substring(...)");
                        } else {
                            fileName = "";
                        }

                        builder.append(fileName);
                        if (builder.length() > 0) {
                            // AVIF files additionally need the newer firmware version
                            List avifExtensions = bn.a(new String[]{"avif", "avifs", "avis"});
                            fileName = builder.toString();
                            fileName = fileName.toLowerCase(Locale.ROOT);
                            ni2.e(fileName, "toLowerCase(...)");
                            // Example: if the index is the dot of "photo.AVIF", the tail "AVIF"
                            // lowers to "avif". That is in the list, so the item is allowed only
                            // when the 5.1.3.R000 check is true.
                            if (avifExtensions.contains(fileName) && !AppUtils.isVersionNewer("5.1.3.R000", entity != null ? entity.getVersion() : null)) {
                                allowed = false;
                                break result;
                            }
                        }

                        allowed = true;
                        break result;
                    }
                }

                allowed = false;
            } else {
                allowed = false;
            }
        }

        return allowed;
    }

    public static final void registerTask(UploadItem task) {
        ni2.f(task, "task");
        addEntry(task.getAccountKey(), task.getTargetKey(), task.getPath());
    }

    /**
     * Stores nothing if any argument is null or empty. Repeated calls append, so one path can be
     * listed twice; this only repeats matches in checkCompatibility.
     */
    public static final void addEntry(String accountKey, String targetKey, String path) {
        if (accountKey != null && accountKey.length() != 0 && targetKey != null && targetKey.length() != 0 && path != null && path.length() != 0) {
            StringBuilder keyBuilder = new StringBuilder();
            keyBuilder.append(accountKey.length());
            keyBuilder.append(':');
            keyBuilder.append(accountKey);
            keyBuilder.append(targetKey);
            HashMap map = taskMap;
            // The stored value is read as an ArrayList, so the list from zl0.a must be one for
            // this cast and for later adds.
            ArrayList paths = (ArrayList)map.get(keyBuilder.toString());
            if (paths != null) {
                paths.add(path);
            } else {
                map.put(keyBuilder.toString(), zl0.a(new String[]{path}));
            }
        }

    }
}
