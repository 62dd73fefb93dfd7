package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.utilities.media.ImageInformation;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;
import java.util.Locale;

public final class FilePreviewFragment extends BaseFragment implements OnMapReadyCallback {
    public FilePreviewBinding binding;
    public final LazyViewModel fileInfoViewModel;
    public final LazyViewModel thumbnailViewModel;
    public FileListAdapter adapter;

    public FilePreviewFragment() {
        final ProviderLambda p = new ProviderLambda(this, 0);
        final LazyValue lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FactoryLambda(18, p));
        this.fileInfoViewModel = new LazyViewModel(
                ClassRefs.kotlinClass(ShareFolderInfoViewModel.class),
                new LazyProvider(lazyValue, 8),
                new ViewModelStoreProvider(this, lazyValue, 1),
                new LazyProvider(lazyValue, 9)
        );
        ProviderLambda thumbnailProvider = new ProviderLambda(this, 1);
        final LazyValue thumbnailLazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FactoryLambda(19, thumbnailProvider));
        this.thumbnailViewModel = new LazyViewModel(
                ClassRefs.kotlinClass(FilePreviewViewModel2.class),
                new LazyProvider(thumbnailLazyValue, 10),
                new ViewModelStoreProvider(this, thumbnailLazyValue, 0),
                new LazyProvider(thumbnailLazyValue, 11)
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FilePreviewBinding.inflate(inflater, container);
        if (this.getResources().getConfiguration().orientation == 2) {
            FilePreviewBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
            ViewInsets.setListener(recyclerView, new InsetsListener(14, 1));
            FilePreviewBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout mapContainer = (ConstraintLayout) binding2.mapContainer;
            if (mapContainer != null) {
                ViewInsets.setListener(mapContainer, new InsetsListener(4, 1));
            }
        }
        this.loadThumbnail();
        Context context = this.getContext();
        if (context != null) {
            FileListAdapter listAdapter = new FileListAdapter(1);
            ShareFolderFile shareFile = this.shareFile;
            if (shareFile != null) {
                listAdapter.setItems(this.getFileInfoViewModel().buildInformationItems(context, shareFile));
                this.adapter = listAdapter;
                FilePreviewBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                UrlBuilder.configureGrid(1, (RecyclerView) binding3.recyclerView);
                FilePreviewBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) binding4.recyclerView).setAdapter(this.adapter);
                FilePreviewBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) binding5.recyclerView).setItemAnimator(null);
            }
        }

        FilePreviewBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding6.backButton).setOnClickListener(new ClickListener(this, 0));

        FilePreviewBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) ((LazyViewModel) binding7.toolbarHolder).menuButton).setOnClickListener(new ClickListener(this, 1));

        this.getFileInfoViewModel().cameraInfo.observe(this.getViewLifecycleOwner(), new ObserverWrapper(20, new ObserverListener(this, 0)));
        this.getFileInfoViewModel().settingsInfo.observe(this.getViewLifecycleOwner(), new ObserverWrapper(20, new ObserverListener(this, 1)));
        this.getThumbnailViewModel().loadState.observe(this.getViewLifecycleOwner(), new ObserverWrapper(20, new ObserverListener(this, 2)));

        ShareFolderFile shareFile = this.shareFile;
        if (shareFile != null) {
            ShareFolderInfoViewModel fileInfoViewModel = this.getFileInfoViewModel();
            final Object dispatchResult = DispatchResult.INSTANCE;
            CoroutineBuilders.launch(ViewModelScopes.of(fileInfoViewModel), LaunchContext.INSTANCE, null, new AppSuspendLambda(fileInfoViewModel, shareFile, null, 22), 2);
        }
        FilePreviewBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root = (ConstraintLayout) binding8.root;
        return root;
    }

    public final FilePreviewViewModel2 getThumbnailViewModel() {
        return (FilePreviewViewModel2) this.thumbnailViewModel.getValue();
    }

    public final ShareFolderInfoViewModel getFileInfoViewModel() {
        return (ShareFolderInfoViewModel) this.fileInfoViewModel.getValue();
    }

    public final void loadThumbnail() {
        ShareFolderFile shareFile = this.shareFile;
        if (shareFile != null) {
            Context context = this.getContext();
            if (context != null) {
                String extensionType = shareFile.getExtensionType();
                List avifExtensions = ArrayUtils.asList(new String[]{"avif", "avifs", "avis"});
                boolean isAvifType = avifExtensions.contains(extensionType.toLowerCase(Locale.ROOT));
                DiskCacheStrategy strategy = DiskCacheStrategy.d;
                if (isAvifType && LoginStore.isAvifEnabled()) {
                    String streamUrl = this.getThumbnailViewModel().getStreamUrl(shareFile);
                    RequestManager requestManager = com.bumptech.glide.Glide.with(context.getApplicationContext());
                    FilePreviewBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    requestManager.clear((ImageView) binding.thumbnailView);
                    BaseRequestOptions requestOptions = ((RequestBuilder) com.bumptech.glide.Glide.with(context.getApplicationContext()).load(streamUrl).b())
                            .I(new ImageRequestListener(9, this));
                    this.getThumbnailViewModel();
                    String fileKey = FilePreviewViewModel2.computeFileKey(shareFile);
                    RequestBuilder apply = (RequestBuilder) ((RequestBuilder) requestOptions.signature(new ObjectKey(fileKey))).diskCacheStrategy(strategy);
                    FilePreviewBinding binding1 = this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    apply.into((ImageView) binding1.thumbnailView);
                    return;
                }
                FilePreviewBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) binding.placeholderImage).setImageResource(shareFile.getThumbnail());
                // Decide whether a server-side thumbnail can be requested for this file
                boolean cond = true;
                AppConfig appConfig = AppConfig.instance;
                appConfig.refresh();
                String version = AppConfig.getAppVersion();
                if (!AppUtils.isVersionNewer("4.0.0.A000", version)) {
                    String physicalPath = shareFile.getPhysicalPath();
                    if (physicalPath == null || PathUtils.matchesPath(physicalPath, "/share/MyArchive", true)) {
                        cond = false;
                    }
                } else if (AppUtils.isVersionNewer("4.2.7.BSA1", version)) {
                    if (!Intrinsics.areEqual(shareFile.getFileType(), "FILE_TYPE_IMAGE")) {
                        cond = !shareFile.isEncryptedShareFolderFile();
                    }
                }
                if (!cond) {
                    FilePreviewBinding binding0 = this.binding;
                    if (binding0 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) binding0.placeholderImage).setVisibility(0);
                    FilePreviewBinding binding1 = this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) binding1.thumbnailView).setVisibility(8);
                    FilePreviewBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ProgressBar) binding2.progressBar).setVisibility(8);
                    return;
                }
                String transcodedUrl = this.getThumbnailViewModel().getTranscodedUrl(shareFile);
                Object resolvedUrl = transcodedUrl;
                RequestManager requestManager = com.bumptech.glide.Glide.with(context.getApplicationContext());
                FilePreviewBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                requestManager.clear((ImageView) binding3.thumbnailView);
                if (shareFile.isEncryptedShareFolderFile()) {
                    resolvedUrl = new ShareFolderUrl(transcodedUrl, shareFile, 1440);
                }
                BaseRequestOptions requestOptions = ((RequestBuilder) com.bumptech.glide.Glide.with(context.getApplicationContext()).load(resolvedUrl).b())
                        .I(new ThumbnailRequestListener(6, shareFile, this));
                this.getThumbnailViewModel();
                String fileKey = FilePreviewViewModel2.computeFileKey(shareFile);
                RequestBuilder apply = (RequestBuilder) ((RequestBuilder) requestOptions.signature(new ObjectKey(fileKey))).diskCacheStrategy(strategy);
                FilePreviewBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                apply.into((ImageView) binding4.thumbnailView);
            }
        }
    }

    public static final GoogleMapOptions DEFAULT_MAP_OPTIONS;

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        ImageInformation imageInformation = this.getFileInfoViewModel().imageInformation;
        LatLng geoCoordinate = imageInformation != null ? imageInformation.getGeoCoordinate() : null;

        if (geoCoordinate == null) {
            FilePreviewBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FragmentContainerView) binding.mapFragment).setVisibility(8);
            FilePreviewBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) binding1.backButton).setVisibility(8);
        } else {
            googleMap.u(new FinalListener(26));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.V = geoCoordinate;

            googleMap.addMarker(markerOptions);
            googleMap.m(CameraUpdateFactory.newLatLng(geoCoordinate));
        }
    }

    static {
        GoogleMapOptions options = new GoogleMapOptions();
        options.f0 = Boolean.TRUE;
        options.g0 = options.a0 = Boolean.FALSE;
        DEFAULT_MAP_OPTIONS = options;
    }
}
