/*
 * Shows one share-folder file's details in a fragment. onCreateView inflates the binding, starts
 * the thumbnail load, fills a RecyclerView with information rows from ShareFolderInfoViewModel,
 * wires two buttons to openPlaceInMaps, observes three LiveData values and starts a background
 * task on the IO dispatcher. loadThumbnail chooses between the whole AVIF stream, a transcoded
 * server thumbnail or a static placeholder, based on platform level, firmware version, path and
 * encryption. onMapReady runs when the map is ready: it marks the image's coordinate, or hides the
 * map when none is known. Both view models are created lazily in this fragment's own
 * ViewModelStore, and binding must be set by onCreateView before any other method touches a view.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.utilities.media.ImageInformation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.text.StringsKt;

/**
 * The information page of a share-folder image (ShareFolderInformationPagerAdapter): the NAS's image of it, its rows
 * (ShareFolderInfoViewModel) built again once the NAS has told its size, camera and place
 * (get_basic, AppSuspendLambda 22), and that place on the map.
 */
public final class FilePreviewFragment extends ContentFragment implements OnMapReadyCallback {
    /**
     * Set only in onCreateView. Every read checks it for null and throws an uninitialized-property
     * exception, so reaching a view before onCreateView fails with a named error instead of a bare
     * NullPointerException.
     */
    public FilePreviewBinding binding;
    public final ViewModelLazy fileInfoViewModel;
    public final ViewModelLazy thumbnailViewModel;
    /**
     * Stays null when onCreateView finds no context or no folder file, and the list is then left
     * without an adapter.
     */
    public ShareFolderInformationAdapter adapter;

    /**
     * Both lazies resolve against this fragment's own store, default factory and creation extras,
     * so each model is created on its first getValue and is shared by every later call in this
     * fragment.
     */
    public FilePreviewFragment() {
        this.fileInfoViewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ShareFolderInfoViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
        this.thumbnailViewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ShareFolderImageViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FilePreviewBinding.inflate(inflater, container);
        // 2 is Configuration.ORIENTATION_LANDSCAPE, so inset listeners are attached only in
        // landscape.
        if (this.getResources().getConfiguration().orientation == 2) {
            FilePreviewBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = binding.recyclerView;
            WindowInsetsHelper.setOnApplyWindowInsetsListener(recyclerView, new InsetsListener(14, 1));
            FilePreviewBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout mapContainer = binding2.mapContainer;
            // The binding's mapContainer can be null, so its listener is added only when the
            // container exists.
            if (mapContainer != null) {
                WindowInsetsHelper.setOnApplyWindowInsetsListener(mapContainer, new InsetsListener(4, 1));
            }
        }
        // Runs after binding is assigned above, because loadThumbnail reads the thumbnail and
        // placeholder views from it.
        this.loadThumbnail();
        Context context = this.getContext();
        if (context != null) {
            ShareFolderInformationAdapter listAdapter = new ShareFolderInformationAdapter();
            ShareFolderFile shareFile = this.folderFile;
            if (shareFile != null) {
                // The rows are built synchronously from the file as it is known now; nothing here
                // waits for the background task launched further down.
                listAdapter.setItems(this.getFileInfoViewModel().buildInformationItems(context, shareFile));
                this.adapter = listAdapter;
                FilePreviewBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ApiServiceFactory.applyLinearLayout(1, binding3.recyclerView);
                FilePreviewBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.recyclerView.setAdapter(this.adapter);
                FilePreviewBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null item animator disables RecyclerView change animations, so replaced rows
                // appear without cross-fades.
                binding5.recyclerView.setItemAnimator(null);
            }
        }

        FilePreviewBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The back button and the toolbar icon both call openPlaceInMaps, which does nothing when
        // no coordinate is known.
        binding6.backButton.setOnClickListener(v -> openPlaceInMaps());

        FilePreviewBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding7.toolbarHolder.actionIcon.setOnClickListener(v -> openPlaceInMaps());

        // Observers are bound to the view lifecycle owner, so they stop receiving values when this
        // view is destroyed, even if the fragment itself lives on.
        this.getFileInfoViewModel().cameraInfo.observe(this.getViewLifecycleOwner(), new ObserverAdapter(11, new ObserverListener(this, 0)));
        this.getFileInfoViewModel().settingsInfo.observe(this.getViewLifecycleOwner(), new ObserverAdapter(11, new ObserverListener(this, 1)));
        this.getThumbnailViewModel().loadState.observe(this.getViewLifecycleOwner(), new ObserverAdapter(11, new ObserverListener(this, 2)));

        ShareFolderFile shareFile = this.folderFile;
        if (shareFile != null) {
            ShareFolderInfoViewModel fileInfoViewModel = this.getFileInfoViewModel();
            // Launched in a scope taken from fileInfoViewModel, not from this view, and only when
            // a folder file exists; with no file, no background work starts.
            CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(fileInfoViewModel), IoDispatcher.INSTANCE, null, new AppSuspendLambda(fileInfoViewModel, shareFile, null, 22), 2);
        }
        FilePreviewBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root = binding8.root;
        return root;
    }

    public final ShareFolderImageViewModel getThumbnailViewModel() {
        return (ShareFolderImageViewModel) this.thumbnailViewModel.getValue();
    }

    public final ShareFolderInfoViewModel getFileInfoViewModel() {
        return (ShareFolderInfoViewModel) this.fileInfoViewModel.getValue();
    }

    /** Opens the image's place in a maps app (the map's button, the location row's). */
    public final void openPlaceInMaps() {
        FragmentActivity activity = getActivity();
        ImageInformation imageInformation = this.getFileInfoViewModel().imageInformation;
        LatLng place = imageInformation != null ? imageInformation.getGeoCoordinate() : null;
        // Both values must be present. For example, an attached activity with imageInformation
        // still null gives place null, and nothing is opened.
        if (activity != null && place != null) {
            FileUtils.Companion.openLocationInMaps(activity, place.latitude, place.longitude);
        }
    }

    /**
     * Returns without loading anything when there is no folder file or no context.
     */
    public final void loadThumbnail() {
        ShareFolderFile shareFile = this.folderFile;
        if (shareFile != null) {
            Context context = this.getContext();
            if (context != null) {
                String extensionType = shareFile.getExtensionType();
                List avifExtensions = Arrays.asList(new String[]{"avif", "avifs", "avis"});
                // The extension is lowercased with Locale.ROOT, so "AVIF" or "Avifs" match and
                // locale-specific case rules cannot change the result.
                boolean isAvifType = avifExtensions.contains(extensionType.toLowerCase(Locale.ROOT));
                // The same AUTOMATIC strategy is used on both request paths; the ObjectKey
                // signature below makes each file's cache entry distinct.
                DiskCacheStrategy strategy = DiskCacheStrategy.AUTOMATIC;
                // AVIF loads whole where the platform decodes it (API 31, as FileUtils' AVIF icon).
                if (isAvifType && Build.VERSION.SDK_INT >= 31) {
                    String streamUrl = this.getThumbnailViewModel().getStreamUrl(shareFile);
                    RequestManager requestManager = com.bumptech.glide.Glide.with(context.getApplicationContext());
                    FilePreviewBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Clearing the view first cancels any earlier request aimed at it, so an older
                    // image cannot arrive after this one.
                    requestManager.clear(binding.thumbnailView);
                    RequestBuilder requestOptions = ((RequestBuilder) com.bumptech.glide.Glide.with(context.getApplicationContext()).load(streamUrl).dontTransform())
                            .listener(new ImageRequestListener(9, this));
                    this.getThumbnailViewModel();
                    String fileKey = ShareFolderImageViewModel.computeFileKey(shareFile);
                    // The signature adds computeFileKey's value to Glide's cache key, so a
                    // different key for the same URL loads again instead of reusing a cached
                    // image.
                    RequestBuilder apply = (RequestBuilder) ((RequestBuilder) requestOptions.signature(new ObjectKey(fileKey))).diskCacheStrategy(strategy);
                    FilePreviewBinding binding1 = this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    apply.into(binding1.thumbnailView);
                    // The AVIF path ends here and never sets placeholderImage.
                    return;
                }
                FilePreviewBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The placeholder resource is set before the decision below, so it is already in
                // place if the server thumbnail is refused.
                binding.placeholderImage.setImageResource(shareFile.getThumbnail());
                // Decide whether a server-side thumbnail can be requested for this file
                boolean cond = true;
                AppConfig appConfig = AppConfig.instance;
                appConfig.refresh();
                String version = AppConfig.firmwareVersion();
                // Worked cases: when isNewerVersion("4.0.0.A000", version) is false, only the path
                // decides, and a null path or one starting with /share/MyArchive in any letter
                // case (for example /SHARE/myarchive/a.jpg) is refused. When it is true and the
                // 4.2.7.BSA1 check is also true, a non-image file is refused only if it is
                // encrypted. Images, and versions where only the first check is true, keep cond
                // true.
                if (!AppUtils.isNewerVersion("4.0.0.A000", version)) {
                    String physicalPath = shareFile.getPhysicalPath();
                    if (physicalPath == null || StringsKt.startsWith(physicalPath, "/share/MyArchive", true)) {
                        cond = false;
                    }
                } else if (AppUtils.isNewerVersion("4.2.7.BSA1", version)) {
                    if (!Intrinsics.areEqual(shareFile.getFileType(), "FILE_TYPE_IMAGE")) {
                        cond = !shareFile.isEncryptedShareFolderFile();
                    }
                }
                // Refused: the placeholder is shown (0 is VISIBLE), the thumbnail and progress bar
                // are set to GONE (8), and no request is made.
                if (!cond) {
                    FilePreviewBinding binding0 = this.binding;
                    if (binding0 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding0.placeholderImage.setVisibility(0);
                    FilePreviewBinding binding1 = this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.thumbnailView.setVisibility(8);
                    FilePreviewBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.progressBar.setVisibility(8);
                    return;
                }
                String transcodedUrl = this.getThumbnailViewModel().getTranscodedUrl(shareFile);
                // Held as Object so it can be either the plain URL string or the ShareFolderUrl
                // wrapper below; Glide's load accepts both.
                Object resolvedUrl = transcodedUrl;
                RequestManager requestManager = com.bumptech.glide.Glide.with(context.getApplicationContext());
                FilePreviewBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                requestManager.clear(binding3.thumbnailView);
                if (shareFile.isEncryptedShareFolderFile()) {
                    // Encrypted files load through a ShareFolderUrl that carries the file along
                    // with the URL, instead of the bare string.
                    resolvedUrl = new ShareFolderUrl(transcodedUrl, shareFile, 1440);
                }
                RequestBuilder requestOptions = ((RequestBuilder) com.bumptech.glide.Glide.with(context.getApplicationContext()).load(resolvedUrl).dontTransform())
                        .listener(new ImageRequestListener(9, this));
                this.getThumbnailViewModel();
                String fileKey = ShareFolderImageViewModel.computeFileKey(shareFile);
                RequestBuilder apply = (RequestBuilder) ((RequestBuilder) requestOptions.signature(new ObjectKey(fileKey))).diskCacheStrategy(strategy);
                FilePreviewBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                apply.into(binding4.thumbnailView);
            }
        }
    }

    public static final GoogleMapOptions DEFAULT_MAP_OPTIONS;

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Reads imageInformation as it stands at the moment the map is ready; if it is still null
        // then, the map stays hidden.
        ImageInformation imageInformation = this.getFileInfoViewModel().imageInformation;
        LatLng geoCoordinate = imageInformation != null ? imageInformation.getGeoCoordinate() : null;

        if (geoCoordinate == null) {
            FilePreviewBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The back button is hidden together with the map, because openPlaceInMaps would find
            // no coordinate to open.
            binding.mapFragment.setVisibility(8);
            FilePreviewBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding1.backButton.setVisibility(8);
        } else {
            googleMap.setOnMapClickListener(new FinalListener(9));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(geoCoordinate);

            googleMap.addMarker(markerOptions);
            // newLatLng centres the camera on the marker and leaves the zoom level unchanged.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(geoCoordinate));
        }
    }

    static {
        GoogleMapOptions options = new GoogleMapOptions();
        options.f0 = Boolean.TRUE;
        options.g0 = options.a0 = Boolean.FALSE;
        // Built once for the class, so every instance refers to the same options object.
        DEFAULT_MAP_OPTIONS = options;
    }
}
