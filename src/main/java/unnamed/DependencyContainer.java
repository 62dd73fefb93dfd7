/*
 * Builds and holds the application's provider graph. Most fields are providers made by
 * ApiServiceFactory with an integer id. Two of them are SwitchingProviders wrapped in a
 * LazyProvider, so their value is made once on first access. Every provider is given this
 * container, so it can reach the module, the context holder and the other fields. Because they are
 * created in sequence inside the constructor, fields assigned after a given provider are still
 * null at the moment that provider is created. getContext returns the application context kept by
 * the context holder.
 */
package unnamed;

import android.content.Context;

public final class DependencyContainer {
    /**
     * Always this container itself, assigned first in the constructor.
     */
    public final DependencyContainer root;
    public final ContextHolder contextHolder;
    public final ContainerModule module;
    public final InstanceProvider primaryProvider;
    public final InstanceProvider secondaryProvider;
    public final InstanceProvider cacheProvider;
    public final InstanceProvider listFactory;
    public final InstanceProvider sortProvider;
    public final InstanceProvider filterProvider;
    public final InstanceProvider selectionProvider;
    public final InstanceProvider scrollProvider;
    public final InstanceProvider layoutProvider;
    public final InstanceProvider pagerProvider;
    public final InstanceProvider titleProvider;
    public final InstanceProvider menuProvider;
    public final InstanceProvider toolbarProvider;
    public final InstanceProvider detailFactory;
    public final InstanceProvider shareProvider;
    public final InstanceProvider sliderProvider;
    public final InstanceProvider gestureProvider;
    public final InstanceProvider animatorProvider;
    public final SwitchingProvider pageCache;
    public final InstanceProvider themeProvider;
    public final InstanceProvider errorProvider;
    public final InstanceProvider provider21;
    public final InstanceProvider provider22;
    public final InstanceProvider provider23;

    public DependencyContainer(ContextHolder holder, ContainerModule module) {
        // Shared sentinel that marks a LazyProvider as not yet computed.
        Object uninitialized = LazyProvider.UNINITIALIZED;
        this.root = this;
        this.contextHolder = holder;
        this.module = module;
        // The second argument selects which dependency the provider builds, and the ids are not in
        // field order.
        this.primaryProvider = ApiServiceFactory.create(this, 1);
        this.secondaryProvider = ApiServiceFactory.create(this, 0);
        this.cacheProvider = ApiServiceFactory.create(this, 5);
        // created lazily on first access
        SwitchingProvider collectionsCache = new SwitchingProvider(7, 4, this);
        // Both fields are assigned directly rather than through a constructor, so the instance
        // must start at the sentinel before the holder is read.
        LazyProvider lazyHolder = new LazyProvider();
        lazyHolder.instance = uninitialized;
        lazyHolder.provider = collectionsCache;
        this.listFactory = lazyHolder;
        this.sortProvider = ApiServiceFactory.create(this, 8);
        this.filterProvider = ApiServiceFactory.create(this, 9);
        this.selectionProvider = ApiServiceFactory.create(this, 10);
        this.scrollProvider = ApiServiceFactory.create(this, 6);
        this.layoutProvider = ApiServiceFactory.create(this, 12);
        this.pagerProvider = ApiServiceFactory.create(this, 13);
        this.titleProvider = ApiServiceFactory.create(this, 11);
        this.menuProvider = ApiServiceFactory.create(this, 17);
        this.toolbarProvider = ApiServiceFactory.create(this, 16);
        // Same lazy pattern as listFactory, here for the dependency with id 18.
        SwitchingProvider cache = new SwitchingProvider(18, 4, this);
        LazyProvider detailHolder = new LazyProvider();
        detailHolder.instance = uninitialized;
        detailHolder.provider = cache;
        this.detailFactory = detailHolder;
        this.shareProvider = ApiServiceFactory.create(this, 19);
        this.sliderProvider = ApiServiceFactory.create(this, 15);
        this.gestureProvider = ApiServiceFactory.create(this, 20);
        this.animatorProvider = ApiServiceFactory.create(this, 14);
        // Unlike listFactory and detailFactory, this SwitchingProvider is kept as it is, without a
        // LazyProvider wrapper.
        this.pageCache = new SwitchingProvider(4, 4, this);
        this.themeProvider = ApiServiceFactory.create(this, 3);
        this.errorProvider = ApiServiceFactory.create(this, 2);
        this.provider21 = ApiServiceFactory.create(this, 21);
        this.provider22 = ApiServiceFactory.create(this, 22);
        this.provider23 = ApiServiceFactory.create(this, 23);
    }

    public final Context getContext() {
        // The cast fails if the holder is not an ApplicationContextModule, and requireNonNull
        // fails when it has no context.
        Context context = ((ApplicationContextModule)this.contextHolder.holder).context;
        ProvisionChecks.requireNonNull(context);
        return context;
    }
}
