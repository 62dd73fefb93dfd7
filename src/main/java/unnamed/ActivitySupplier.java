package unnamed;

import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity;
import kotlin.jvm.functions.Function0;

public final class ActivitySupplier implements Function0
{
	public final int kind;
	public final MediaFolderManagerActivity activity;
	
	public ActivitySupplier(MediaFolderManagerActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public final Object invoke()
	{
		// The screen's view-model lazy: kind 0 gives the factory, 1 the store, any other kind the
		// creation extras.
		switch (kind) {
			default:
				return activity.getDefaultViewModelCreationExtras();
			case 1:
				return activity.getViewModelStore();
			case 0:
				break;
		}
		return activity.getDefaultViewModelProviderFactory();
	}
}
