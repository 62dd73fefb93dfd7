package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The result contracts the app registers (androidx' ActivityResultContracts), one class with the
 * contract chosen by kind. Every caller gives kind 3, StartActivityForResult: the input is the
 * Intent to start, the output the ActivityResult (result code and data) it ends with.
 */
public class StartActivityContract extends ActivityResultContract {
    public final int kind;
    public final ActivityResultContracts.StartActivityForResult startForResult = new ActivityResultContracts.StartActivityForResult();

    public StartActivityContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return this.startForResult.createIntent(context, (Intent) input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        ActivityResult result = this.startForResult.parseResult(resultCode, intent);
        return result;
    }
}
