package com.velveza.aidata.plus.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toolbar;

import androidx.activity.ComponentActivity;

import com.velveza.aidata.plus.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The open-source licences screen (the first commit keeps only its pieces: a bar with the back icon
 * that goes back through the back-pressed dispatcher, and a list of the libraries with their
 * licence names, read from the "aboutlibraries" raw resource in AboutLibraries' format). A tap on
 * a library opens its licence's (else its own) web page.
 */
public final class OpenSourceLicensesActivity extends ComponentActivity {
    private final List<String> names = new ArrayList<>();
    private final List<String> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_source_licenses);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        readLibraries();
        ListView list = findViewById(R.id.license_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            String page = pages.get(position);
            if (!page.isEmpty()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
            }
        });
    }

    /** Each library as "name\nlicence names"; a missing or unreadable file leaves the list empty. */
    private void readLibraries() {
        int identifier = getResources().getIdentifier("aboutlibraries", "raw", getPackageName());
        if (identifier == 0) {
            return;
        }
        try (InputStream in = getResources().openRawResource(identifier);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StringWriter text = new StringWriter();
            char[] buffer = new char[8192];
            for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                text.write(buffer, 0, read);
            }
            JSONObject json = new JSONObject(text.toString());
            JSONObject licenses = json.optJSONObject("licenses");
            JSONArray libraries = json.getJSONArray("libraries");
            for (int i = 0; i < libraries.length(); i++) {
                JSONObject library = libraries.getJSONObject(i);
                StringBuilder licenseNames = new StringBuilder();
                String page = library.optString("website", "");
                JSONArray ids = library.optJSONArray("licenses");
                for (int j = 0; ids != null && j < ids.length(); j++) {
                    JSONObject license = licenses != null ? licenses.optJSONObject(ids.getString(j)) : null;
                    if (license != null) {
                        licenseNames.append(licenseNames.length() > 0 ? ", " : "").append(license.optString("name"));
                        page = license.optString("url", page);
                    }
                }
                names.add(library.optString("name", library.optString("uniqueId")) + "\n" + licenseNames);
                pages.add(page);
            }
        } catch (Exception e) {
            Log.e("AboutLibraries", "Failed to read the library list: " + e);
        }
    }
}
