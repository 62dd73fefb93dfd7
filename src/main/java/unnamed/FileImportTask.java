/*
 * Copies a batch of content or file uris into a "receiver" folder under the app cache, then saves
 * each copy as a waiting share-task row in the file access database. importFiles loops over the
 * uris and calls importFile for each one. importFile uses buildLocalFile to get the name, size and
 * time, checks free space and the running totalSize, streams the bytes, and then stamps the copy
 * with the time from getFileRevision. errorCode, totalSize and cancelled are instance state shared
 * by these calls: importFile writes the first two, and cancelled, a public flag, stops both the
 * copy loop and the batch. clearReceiverCache empties the folder and resets all three.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.ShareTaskEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public final class FileImportTask {
	/**
	 * Failure code left by importFile; importFiles turns it into an error result only when it is
	 * above zero, and clearReceiverCache sets it to -1.
	 */
	public int errorCode;
	/**
	 * Sum of the sizes counted for each copied file in this batch; reaching Integer.MAX_VALUE
	 * makes importFile fail with 9010.
	 */
	public long totalSize;
	/**
	 * Read after each uri in importFiles and after each read in importFile's copy loop.
	 */
	public boolean cancelled;
	public Object listener;

	/**
	 * Stops at the first file over Integer.MAX_VALUE bytes, or at the first null with a positive
	 * errorCode, and returns ErrorResult2 with that code and its message. A null with errorCode
	 * zero or below just skips the uri. Otherwise it returns ActionSuccess with the built task
	 * entities.
	 */
	public final ActionResult importFiles(
			Application app,
			List<Uri> uriList,
			boolean overwrite
	) {
		List<LocalFile> localFiles = new ArrayList<>();
		// A cancel stops only the batch it comes in, so each batch starts uncancelled.
		cancelled = false;
		totalSize = 0L;

		if (!uriList.isEmpty()) {
			for (Uri uri : uriList) {
                LocalFile localFile = importFile(app, uri);

				// A cancel seen here drops the current uri and every later one; files collected
				// earlier still go on to become entities.
				if (cancelled) {
					break;
				}

				if (localFile != null) {
					// The size here is the copy's byte length, which importFile sets after a
					// completed copy.
					if (localFile.getSize() > (long) Integer.MAX_VALUE) {
						int code = 9010;
						String errorText = ErrorMessages.getErrorMessage(app, code);

						return new ErrorResult2(code, errorText);
					} else {
						localFiles.add(localFile);
					}
				} else if (errorCode > 0) {
                    int code = errorCode;
                    String errorText = ErrorMessages.getErrorMessage(app, code);

                    return new ErrorResult2(code, errorText);
                }
			}
		}

		// An empty target path means no rows are built or written, and success carries an empty
		// list, even though the copies stay in the cache.
		String savePath = ShareSession.filePath;

		List tasks;

		if (savePath.length() == 0) {
			tasks = new ArrayList<>();
		} else {
			List<ShareTaskEntity> entityList = new ArrayList<>();

			for (int i = 0, size = localFiles.size(); i < size; i++) {
				LocalFile localFile = localFiles.get(i);
				ShareTaskEntity entity = new ShareTaskEntity(0);

				// Host id and account come from the current ShareSession login and stay null when
				// none is held.
				NasLoginInfoEntity entry = ShareSession.loginInfo;

				String value = null;

				if (entry != null) {
					value = entry.getHostId();
				}

				entity.hostId = value;

				entry = ShareSession.loginInfo;
				value = null;
				if (entry != null) {
					value = entry.getAccount();
				}

				entity.account = value;

				entity.path = localFile.getPath();
				entity.fileName = localFile.getName();
				entity.fileSize = String.valueOf(localFile.getSize());
				// Each row starts with nothing uploaded and status wait; overwrite is stored as
				// the string 1 or 0.
				entity.uploadLength = String.valueOf(0);

				entity.overwrite = overwrite ? String.valueOf(1) : String.valueOf(0);
				entity.targetPath = savePath;
				entity.cloudType = "AiData";
				entity.status = "wait";

				// After a completed copy this time is in seconds (lastModified / 1000), while
				// accessTime is in milliseconds.
				entity.fileModifyTime = String.valueOf(localFile.getModifyTime());
				entity.accessTime = String.valueOf(System.currentTimeMillis());

				entityList.add(entity);
			}

			// Rows are written only when there is at least one and the batch was not cancelled;
			// either way the built entities are returned below.
			if (!entityList.isEmpty() && !cancelled) {
				entityList.size();
				// Both jobs run in one transaction: the earlier share's rows go, the new ones come
				FileAccessDatabase database = FileAccessDatabase.getDatabase(app);
				database.runInTransaction(() -> {
					database.shareDao().deleteAll();
					database.shareDao().insert(new ArrayList(entityList));
				});
			}

			tasks = CollectionUtils.toList(entityList);
		}

		return new ActionSuccess(tasks);
	}

	/**
	 * Resets the shared state and deletes every regular file directly inside the receiver folder;
	 * subfolders are left alone. importFile calls this on cancel, so a cancel removes every file
	 * copied so far in the batch, not just the partial one.
	 */
	public final void clearReceiverCache(Application app) {
		this.cancelled = false;
		this.errorCode = -1;
		this.totalSize = 0L;
		Context applicationContext = app.getApplicationContext();

		if (applicationContext != null) {
			String cachedReceiverDir = getReceiverCacheDir(applicationContext);

			if (cachedReceiverDir != null) {
				File receiverDir = new File(cachedReceiverDir);
				File[] fileArray;

				if (receiverDir.exists() && (fileArray = receiverDir.listFiles()) != null) {
					if (fileArray.length != 0) {
						for (File file : fileArray) {
							if (file.exists() && file.isFile()) {
								String path = file.getPath();
								DiskCacheUtils.deleteFile(applicationContext, path);
							}
						}
					}
				}
			}
		}
	}

	// Copies the content behind the uri into the receiver cache directory
	private LocalFile importFile(Application app, Uri uri) {
		// Returns the LocalFile pointed at the cached copy, or null after setting errorCode: 9009
		// for a null uri or a name that cannot be found, 9002 for stream or copy failures, 9006
		// for too little space, and 9010 for the size limit. After a cancel it returns null with
		// errorCode reset to -1.
		if (uri != null) {
			InputStream inputStream = null;
			FileOutputStream fileOutputStream = null;
			LocalFile localFile;
			File file2;
			long available;

			try {
				inputStream = app.getContentResolver().openInputStream(uri);
			} catch (Exception e) {
				e.printStackTrace();
				errorCode = 9002;
				return null;
			}

			if (inputStream == null) {
				errorCode = 9002;
				return null;
			}

			try {
				localFile = buildLocalFile(app, uri);

				if (localFile == null) {
					errorCode = 9009;
					return null;
				} else if (localFile.getSize() != 0L && localFile.getSize() > (long) Integer.MAX_VALUE) {
					errorCode = 9010;
					return null;
				}

				String sub = getReceiverCacheDir(app);
				// available() is only an estimate of the remaining bytes, so the larger of it and
				// the reported size drives the space check, the batch total and the buffer size.
				available = Math.max(inputStream.available(), localFile.getSize());
				boolean hasEnoughSpace = DiskCacheUtils.hasFreeSpace(app, available, sub);

				if (!hasEnoughSpace) {
					errorCode = 9006;
					return null;
				}

				// The running total grows before the limit test. For example, two sources of
				// 1,200,000,000 bytes reach 2,400,000,000 on the second call, which is at least
				// 2,147,483,647, so the second fails with 9010.
				long newSize = totalSize + available;
				totalSize = newSize;
				if (totalSize >= (long) Integer.MAX_VALUE) {
					errorCode = 9010;
					return null;
				}

				// Characters listed in the pattern are stripped before the unique name is chosen.
				String fileName = Pattern.compile("[/:*?<>|\"\n\t+=`]").matcher(localFile.getName()).replaceAll("");
				fileName = DiskCacheUtils.resolveUniqueName(fileName, sub);
				file2 = new File(sub, fileName);
				fileOutputStream = new FileOutputStream(file2);
			} catch (Exception e) {
				e.printStackTrace();
				errorCode = 9002;
				return null;
			} finally {
				// Until the output file is open only the input stream needs closing
				if (fileOutputStream == null) {
					try {
						inputStream.close();
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
			}

			// flag stays true only when the stream ended without a cancel or an exception. last
			// holds the source's modification time in milliseconds, or 0 when it is unknown.
			boolean flag = true;

			long last = 0;
			String revision;

			try {
				byte[] buffers;

				// Streams of 1 MiB or more read in chunks of about 1% of their size: 52,428,800
				// bytes gives 524,288-byte reads. Sizes of Integer.MAX_VALUE or more use 24 MiB,
				// and smaller streams use 10,240 bytes.
				if (available >= 1048576L) {
					if (available < (long) Integer.MAX_VALUE) {
						buffers = new byte[(int) available / 100];
					} else {
						buffers = new byte[24 * 0x100000];
					}
				} else {
					buffers = new byte[10240];
				}

				while (true) {
					int bytesRead = inputStream.read(buffers);

					if (bytesRead == -1) {
						// The source time is looked up only once the whole stream is copied. An
						// empty or unparsable value leaves last at 0, so the copy keeps its write
						// time. A query exception lands in the catch below as 9002.
						revision = getFileRevision(app, uri);
						if (revision != null) {
							if (revision.length() <= 0) {
								break;
							}

							try {
								last = Long.parseLong(revision);
							} catch (Exception e) {
								// an unparsable value leaves the modification time untouched
							}
						}

						break;
					}

					// The check comes after a read, so the chunk just read is not written.
					if (cancelled) {
						clearReceiverCache(app);
						// clearReceiverCache cleared the flag, so it is set again for importFiles
						// to see and end the batch.
						cancelled = true;
						flag = false;
						break;
					}

					fileOutputStream.write(buffers, 0, bytesRead);
					fileOutputStream.flush();
				}

				if (flag && last > 0L) {
					file2.setLastModified(last);
				}
			} catch (Exception e) {
				e.printStackTrace();
				this.errorCode = 9002;
				flag = false;
			} finally {
				try {
					inputStream.close();
					fileOutputStream.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}

			if (!flag) {
				return null;
			}

			// Afterwards the LocalFile describes the cached copy: its length, absolute path and
			// time in whole seconds, so 12,345 ms becomes 12.
			if (file2.exists()) {
				localFile.setSize(file2.length());
				localFile.setPath(file2.getAbsolutePath());
				localFile.setModifyTime(file2.lastModified() / 1000);
			}

			return localFile;
		} else {
			errorCode = 9009;
			return null;
		}
	}

	/**
	 * Describes the uri without reading its bytes. For content uris, name, time and size come from
	 * a MediaStore query, and query errors are only printed so the fallbacks can fill the gaps. It
	 * returns null for a null uri, or when the name must come from the path and no '/' is found
	 * past index 0. The time is in milliseconds when the query supplies it but in seconds in both
	 * fallbacks.
	 */
	public static LocalFile buildLocalFile(Application application, Uri uri) {
		if (uri == null) {
			return null;
		}

		String[] col = new String[]{MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.SIZE};
		String uriStr = uri.toString();
		Intrinsics.checkNotNullExpressionValue(uriStr, "toString(...)");

		LocalFile localFile = new LocalFile(uriStr);
		localFile.setType("file");

		if (uri.getScheme() != null && Intrinsics.areEqual(uri.getScheme(), "content")){
			Cursor queryCursor = null;

			try {
				try {
					queryCursor = application.getContentResolver().query(uri, col, null, null, null);

					if (queryCursor != null && queryCursor.moveToFirst()) {
						int displayNameIndex = queryCursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
						int dateAddedIndex = queryCursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED);
						int sizeIndex = queryCursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
						String fileDisplayName = queryCursor.getString(displayNameIndex);
						localFile.setName(fileDisplayName);
						// DATE_MODIFIED holds seconds, so it is scaled to milliseconds; when the
						// column is absent the time fallback below applies while the time is 0.
						if (dateAddedIndex >= 0) {
							localFile.setModifyTime(queryCursor.getLong(dateAddedIndex) * 1000L);
						}
						localFile.setSize(queryCursor.getLong(sizeIndex));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} finally {
				if (queryCursor != null) {
					queryCursor.close();
				}
			}
		}

		String uriPath = uri.getPath();

		// With no queried name, the part of the path after the '/' found by
		// StringUtils.lastIndexOf becomes the name.
		if (uriPath != null && localFile.getName().length() == 0) {
			uriPath = uri.getPath();
			Intrinsics.checkNotNull(uriPath);
			int idx = StringUtils.lastIndexOf(uriPath,'/',  0, 6);

			if (idx <= 0) {
				return null;
			}

			uriPath = uri.getPath();
			Intrinsics.checkNotNull(uriPath);

			String fileName = uriPath.substring(idx + 1);
			Intrinsics.checkNotNullExpressionValue(fileName, "substring(...)");

			localFile.setName(fileName);

			if (fileName.length() > 0) {
				// The type becomes the text after the '.' found by StringUtils.indexOf; a name
				// with no '.' keeps the type file.
				if (StringUtils.contains(fileName, ".", false)) {
					idx = StringUtils.indexOf(fileName, ".", 0, false, 6);
					idx += 1;
					String temp = fileName.substring(idx);
					Intrinsics.checkNotNullExpressionValue(temp, "substring(...)");
					localFile.setType(temp);
				}
			}
		}

		uriPath = uri.getPath();
		if (uriPath != null) {
			// Content uris fall back to the current time, and other schemes to the file's
			// lastModified, which is 0 for a missing file; both are in seconds.
			if (localFile.getModifyTime() == 0L) {
				long lastModifyTime;
				if (uri.getScheme() != null && Intrinsics.areEqual(uri.getScheme(), "content")){
					lastModifyTime = System.currentTimeMillis() / 1000;
				} else {
					uriPath = uri.getPath();
					if (uriPath == null) {
						uriPath = "";
					}

					File f2 = new File(uriPath);
					lastModifyTime = f2.lastModified() / 1000;
				}

				localFile.setModifyTime(lastModifyTime);
			}
		}

		uriPath = uri.getPath();

		// Only file uris fall back to File.length, which gives 0 for a missing file.
		if (uriPath != null && localFile.getSize() == 0L && uri.getScheme() != null && Intrinsics.areEqual(uri.getScheme(), "file")){
			uriPath = uri.getPath();
			uriPath = uriPath == null ? "" : uriPath;
			File f2 = new File(uriPath);
			localFile.setSize(f2.length());
		}

		return localFile;
	}

	/**
	 * Returns the source's modification time as a decimal string of milliseconds, or null. The
	 * scheme test here ignores case. A content uri first tries the path column as a local file and
	 * then DATE_MODIFIED.
	 */
	public static String getFileRevision(Application app, Uri uri) {
		String uriScheme = uri.getScheme();

		if (uriScheme != null && uriScheme.equalsIgnoreCase("file")) {
			String filePath = uri.getPath();
			if (filePath != null) {
				File f = new File(filePath);
				String finalFilePath = null;
				if (f.exists()) {
					finalFilePath = String.valueOf(f.lastModified());
				}

				if (finalFilePath != null) {
					return finalFilePath;
				}
			}
		} else if (uriScheme != null && uriScheme.equalsIgnoreCase("content")) {
			// Above API level 30 the relative path column is queried instead of the data column
			final String[] cols = Build.VERSION.SDK_INT > Build.VERSION_CODES.R ?
					new String[] { MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_MODIFIED }
					: new String[] { MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_MODIFIED };

			String modTime = null;
			int pathRelColIdx = -1;
			Cursor cursor = null;

			// There is no catch here, so a query exception reaches the caller; the cursor is still
			// closed.
			try {
				ContentResolver resolver = app.getContentResolver();
				cursor = resolver.query(uri, cols, null, null, null);

				if (cursor != null) {
					if (cursor.getCount() > 0) {
						pathRelColIdx = Build.VERSION.SDK_INT > Build.VERSION_CODES.R ? cursor.getColumnIndex(MediaStore.MediaColumns.RELATIVE_PATH) : cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
						int lastModColIdx = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED);
						cursor.moveToFirst();

						String filePath;
						if (pathRelColIdx >= 0) {
							filePath = cursor.getString(pathRelColIdx);

							if (filePath != null && filePath.length() > 0) {
								File f = new File(filePath);
								if (f.exists()) {
									modTime = String.valueOf(f.lastModified());
								}
							}
						}

						// DATE_MODIFIED is in seconds, so 1,234 becomes "1234000".
						if (modTime == null && lastModColIdx > 0) {
							modTime = String.valueOf(cursor.getLong(lastModColIdx) * 1000L);
						}
					}
				}

			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

			return modTime;
		}

		return null;
	}

	/**
	 * Returns the "receiver" folder under the app cache and creates it if needed; it gives null
	 * when the folder is missing and mkdirs fails.
	 */
	public static String getReceiverCacheDir(Context context) {
		String cachePath = context.getCacheDir().getPath();
		File dir = new File(String.format("%s/%s", Arrays.copyOf(new Object[] { cachePath, "receiver" }, 2)));
		return !dir.exists() && !dir.mkdirs() ? null : dir.getPath();
	}
}
