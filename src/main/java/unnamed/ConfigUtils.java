/*
 * Holds two helpers. One lists a directory's entries into a list and closes the stream on both the
 * success and failure paths. The other builds a camera2 InputConfiguration from one or more
 * InputConfigData records.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public abstract class ConfigUtils {
    public static List listEntries(Path path) throws IOException {
        // The "*" glob matches every entry name directly inside the directory; subdirectories are
        // listed but not entered.
        DirectoryStream<Path> stream = Files.newDirectoryStream(path, "*");
        List entries;
        try {
            Intrinsics.checkNotNull(stream);
            entries = CollectionFilter.toList(stream);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseUtils.closeFinally(stream, th);
            }
        }
        // On success the stream is closed only after the entries have been copied into the list.
        stream.close();
        return entries;
    }

    public static final InputConfiguration createInputConfiguration(String cameraId, List inputConfigData) {
        Intrinsics.checkNotNullParameter(inputConfigData, "inputConfigData");
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        if (inputConfigData.isEmpty()) {
            throw new IllegalStateException("Call to create InputConfiguration but list of InputConfigData is empty.");
        }
        // A single record maps straight onto the InputConfiguration constructor that takes width,
        // height and format.
        if (inputConfigData.size() == 1) {
            InputConfigData data = (InputConfigData) CollectionFilter.first(inputConfigData);
            return new InputConfiguration(data.width, data.height, data.format);
        }
        List<InputConfigData> list = inputConfigData;
        // For several records, one stream info is collected per record; collectionSizeOrDefault
        // supplies the initial capacity, with 10 as its fallback.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (InputConfigData data2 : list) {
            InputConfigFactory.prepareStreamInfo();
            arrayList.add(InputConfigFactory.createStreamInfo(data2.width, data2.height, cameraId));
        }
        // The first record's format is used for the whole configuration; the other records
        // contribute only width and height.
        return InputConfigFactory.createInputConfiguration(((InputConfigData) CollectionFilter.first(inputConfigData)).format, arrayList);
    }
}
