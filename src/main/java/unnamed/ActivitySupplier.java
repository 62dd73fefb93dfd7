package unnamed;

import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity;

public final class ActivitySupplier implements o12
{
	public final int kind;
	public final MediaFolderManagerActivity activity;
	
	public ActivitySupplier(MediaFolderManagerActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public final Object a()
	{
		// Kind 0 selects provideMainValue and kind 1 provideSecondaryValue; any other kind falls
		// back to provideDefaultValue.
		switch (kind) {
			default:
				return activity.provideDefaultValue();
			case 1:
				return activity.provideSecondaryValue();
			case 0:
				break;
		}
		return activity.provideMainValue();
	}
}
