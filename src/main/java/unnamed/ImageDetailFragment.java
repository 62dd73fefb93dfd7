/*
 * Shows one local image file: it loads the picture, lists its information rows, and places its
 * geographic coordinate on a map. onCreateView inflates the binding, adds window-inset handling in
 * landscape, starts the image load, fills the list from the view model, hooks up the location
 * clicks and the two observers, and then starts a background fetch for the file. onMapReady reads
 * the view model's imageInformation and the binding. It either hides the map area or adds a marker
 * and moves the camera. It therefore needs onCreateView to have set the binding first.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.utilities.media.ImageInformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.Dispatchers;

public final class ImageDetailFragment extends OfflineFileFragment implements OnMapReadyCallback {

    public static final GoogleMapOptions MAP_OPTIONS;

    public ImageDetailBinding binding;
    public final ViewModelLazy viewModel;
    public InformationItemAdapter adapter;

    static {
        // Builds one shared options object for the whole class, with one flag set TRUE and two set
        // FALSE.
        GoogleMapOptions options = new GoogleMapOptions();
        options.f0 = Boolean.TRUE;
        options.g0 = options.a0 = Boolean.FALSE;
        MAP_OPTIONS = options;
    }

    public ImageDetailFragment() {
        // The view model is created on the first getValue call, from the fragment's own store,
        // factory and creation extras. It survives view recreation for as long as that store does.
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ImageDetailViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        this.binding = ImageDetailBinding.inflate(inflater, container);
        // Inset listeners are added only in landscape; portrait layouts keep the default inset
        // handling.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RecyclerView rvFileList = binding.fileList;
            WindowInsetsHelper.setOnApplyWindowInsetsListener(rvFileList, new InsetsListener(14, 1));
            ConstraintLayout cfInfo = binding.infoLayout;
            // infoLayout can be null because the layout being inflated may not contain it, so it
            // is checked before use.
            if (cfInfo != null) {
                WindowInsetsHelper.setOnApplyWindowInsetsListener(cfInfo, new InsetsListener(4, 1));
            }
        }

        LocalFile file = localFile;
        if (file != null) {
            Context context = getContext();
            if (context != null) {
                // Clearing first cancels any earlier request still aimed at the same ImageView.
                Glide.with(context.getApplicationContext()).clear(binding.imageView);
                // The file is loaded from its path with no transformation. Only the source data is
                // cached on disk, and the listener is told the outcome for this file.
                RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext())
                        .load(file.getPath())
                        .dontTransform())
                        .listener(new FileLoadListener(3, this, file))
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                request.into(binding.imageView);
            }
        }

        Context context = getContext();
        if (context != null) {
            InformationItemAdapter adapter = new InformationItemAdapter();
            // The adapter is stored only when a file exists, so without one this.adapter keeps its
            // old value and the list gets no adapter.
            LocalFile file2 = localFile;
            if (file2 != null) {
                adapter.setItems(getViewModel().buildItems(context, file2));
                this.adapter = adapter;
                RecyclerView rv = binding.fileList;
                UrlBuilder.applyLinearLayout(1, rv);
                binding.fileList.setAdapter(adapter);
                // Removing the item animator means rows change without change animations.
                binding.fileList.setItemAnimator(null);
            }
        }

        binding.locationButton.setOnClickListener(new MapLocationClickListener(this, 0));
        binding.locationInfo.actionIcon.setOnClickListener(new MapLocationClickListener(this, 1));

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed,
        // even if the fragment itself lives on.
        getViewModel().information.observe(getViewLifecycleOwner(), new ObserverAdapter(11, new LocationInfoCallback(this, 0)));
        getViewModel().address.observe(getViewLifecycleOwner(), new ObserverAdapter(11, new LocationInfoCallback(this, 1)));

        LocalFile file3 = localFile;
        if (file3 != null) {
            ImageDetailViewModel viewModel = getViewModel();
            // The fetch runs on the IO dispatcher in the view model's scope. It continues across
            // view recreation and is cancelled when the view model is cleared.
            CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new FetchTask(viewModel, file3, null, 15), 2);
        }

        ConstraintLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public final ImageDetailViewModel getViewModel() {
        return (ImageDetailViewModel) viewModel.getValue();
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        ImageInformation information = getViewModel().imageInformation;
        LatLng coord = information != null ? information.getGeoCoordinate() : null;
        // Either a missing imageInformation or a missing coordinate hides both the map container
        // and the location button, and the map is left untouched.
        if (coord == null) {
            binding.mapContainer.setVisibility(View.GONE);
            binding.locationButton.setVisibility(View.GONE);
            return;
        }

        googleMap.setOnMapClickListener(new FinalListener(9));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(coord);
        googleMap.addMarker(markerOptions);
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(coord));
    }
}
