package com.velveza.aidata.plus.sharefolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderVideoInformationData;
import com.velveza.aidata.plus.sharelink.data.ShareLinkSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The share-folder data classes are read from and written to the NAS's JSON under its own key
 * names (video_codec, savetozip, ...), not the Kotlin property names: the annotations must be the
 * ones Gson honours.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFolderJsonKeysTest {

    @Test
    public void videoInformationIsReadUnderTheBoxKeys() {
        ShareFolderVideoInformationData data = new Gson().fromJson(
                "{\"width\":1920,\"height\":1080,\"duration\":90,\"audio_codec\":\"aac\",\"video_codec\":\"h264\"}",
                ShareFolderVideoInformationData.class);

        assertEquals("h264", data.getVideoCodec());
        assertEquals("aac", data.getAudioCodec());
        // The box gives seconds; the information screen gets milliseconds.
        assertEquals(90000L, data.getVideoInformation().getDurationMilliseconds());
    }

    @Test
    public void shareLinkSettingsKeepTheirKeysThroughClone() {
        ShareLinkSettings settings = new ShareLinkSettings();
        settings.setShareLinkType(0);
        settings.setInternetType(2);
        settings.setPassword("pw");

        JsonObject json = new Gson().toJsonTree(settings).getAsJsonObject();
        assertTrue(json.has("savetozip"));
        assertTrue(json.has("permission"));
        assertTrue(json.has("datetype"));

        ShareLinkSettings copy = settings.clone();
        assertEquals(settings, copy);
        assertEquals(0, copy.getShareLinkType());
        assertEquals(2, copy.getInternetType());
    }
}
